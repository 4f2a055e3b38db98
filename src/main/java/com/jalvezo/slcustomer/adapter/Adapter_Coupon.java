/*
 * Shows a list of customer coupons, one text row each, from the public coupons list that the owner
 * fills and then refreshes. getView reuses row views through a tag holder and colours each remark
 * by the coupon's id and enabled flag.
 */
package com.jalvezo.slcustomer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_CustomerCoupon;

import java.util.ArrayList;

public class Adapter_Coupon extends BaseAdapter {

    private Context context;

    /**
     * Filled and replaced by the caller; getCount treats null as empty, but getItem, getItemId and
     * getView index it directly.
     */
    public ArrayList<KY_CustomerCoupon> coupons = new ArrayList<>();

    public Adapter_Coupon(Context context) {
        this.context = context;
    }
    public int getCount() {
        if (coupons == null)
            return 0;
        return coupons.size();
    }

    public Object getItem(int position) {
        return coupons.get(position);
    }

    public long getItemId(int position) {
        return coupons.get(position).getId();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Adapter_Coupon.Item item;
        if (convertView == null) {
            // With a non-null root and no attach flag, inflate attaches the row layout to the new
            // LinearLayout and returns that wrapper, so convertView is the wrapper and not the row
            // layout itself.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_coupon, new LinearLayout(context));
            item = new Adapter_Coupon.Item();
            item.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            convertView.setTag(item);
        } else {
            item = (Adapter_Coupon.Item) convertView.getTag();
        }
        KY_CustomerCoupon coupon = coupons.get(position);
        item.tv_remark.setText(coupon.getRemark());
        // A disabled coupon with a non-negative id keeps the unselected-tab colour set here; the
        // checks below override it in the other cases.
        item.tv_remark.setTextColor(coupon.isEnable() ? context.getResources().getColor(R.color.slTextColor) : context.getResources().getColor(R.color.slTabTextColor_unselected_new));
        // A negative coupon id shows in blue; an enabled one with any other id shows in slTextColor.
        if (coupon.getId()<0){
            item.tv_remark.setTextColor(Color.BLUE);
        }
        else if (coupon.isEnable()){
            item.tv_remark.setTextColor( parent.getResources().getColor( R.color.slTextColor ) );
        }
        return convertView;
    }

    private class Item {
        private TextView tv_remark;
    }
}
