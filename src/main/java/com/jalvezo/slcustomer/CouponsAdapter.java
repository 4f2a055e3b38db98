/*
 * Renders a list of KY_CustomerCoupon rows. Each row has an "n/total" index, the coupon's remark,
 * a background picked from four images and a button that reports the row position to an
 * OnItemClickListener. Rows come from the adapter's own coupons list rather than ArrayAdapter's
 * storage, so getCount, getItem and getView all read that list. setCoupons keeps the first list by
 * reference and records its size in total; later calls append to it.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvezo.slcustomer.bean.KY_CustomerCoupon;

import java.util.ArrayList;

public class CouponsAdapter extends ArrayAdapter<KY_CustomerCoupon> {
    private ArrayList<KY_CustomerCoupon> coupons;
    private LayoutInflater layoutInflater = null;
    private OnItemClickListener onItemClickListener;
    private int total;

    public CouponsAdapter(Context context) {
        // Resource -1 is never inflated, since getView here supplies its own layout.
        super(context, -1);
        layoutInflater = LayoutInflater.from(context);

    }

    public void setCoupons(ArrayList<KY_CustomerCoupon> coupons) {
        if (this.coupons == null) {
            this.coupons = coupons;
            // total is fixed by the first list only; later appends do not change it.
            total = coupons.size();
        } else {
            this.coupons.addAll(coupons);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int getCount() {
        // Zero until setCoupons has been called.
        return coupons != null ? coupons.size() : 0;
    }


    @Override
    public KY_CustomerCoupon getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        KY_CustomerCoupon coupon = coupons.get(position);

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_coupon_new, parent, false);

            Item item = new Item();

            item.img_aa = (ImageView) convertView.findViewById(R.id.img_aa);
            item.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            item.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
            item.img_bb = (ImageView) convertView.findViewById(R.id.img_bb);
            convertView.setTag(item);
        }
        // The tag holds the view lookups, so recycled rows skip findViewById.
        Item item = (Item) convertView.getTag();
        // The index wraps by the first list's size. With total 5, position 7 shows 7 % 5 + 1 = 3,
        // giving "3/5".
        item.tv_index.setText(String.format("%s/%s", String.valueOf((position % total) + 1), String.valueOf(total)));
        item.tv_info.setText(coupon.getRemark());

        // Backgrounds cycle by position mod 4. For example, position 6 gives 6 % 4 = 2 and
        // coupons3_03.
        if (position % 4 == 0) {
            item.img_aa.setBackgroundResource(R.drawable.coupons1_03);
        }
        if (position % 4 == 1) {
            item.img_aa.setBackgroundResource(R.drawable.coupons2_03);
        }
        if (position % 4 == 2) {
            item.img_aa.setBackgroundResource(R.drawable.coupons3_03);
        }
        if (position % 4 == 3) {
            item.img_aa.setBackgroundResource(R.drawable.coupons4_03);
        }

        // The listener is replaced on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        item.img_bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
        return convertView;
    }

    private class Item {
        ImageView img_aa, img_bb;
        TextView tv_index, tv_info;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
