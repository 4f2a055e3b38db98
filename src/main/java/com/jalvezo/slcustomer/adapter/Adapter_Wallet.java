/*
 * Lists the shared KY_Comm.wallets entries in the item_wallet layout, one row each with the
 * remark, type name and date-time text. Views are cached in an Item holder kept in the tag, so
 * recycled rows are refilled instead of being looked up again.
 */
package com.jalvezo.slcustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Wallet;

public class Adapter_Wallet extends BaseAdapter {
    private LayoutInflater listContainer;

    public Adapter_Wallet(Context context) {
        listContainer = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so getView is never called for it.
        return KY_Comm.wallets == null ? 0 : KY_Comm.wallets.size();
    }

    @Override
    public Object getItem(int position) {
        return KY_Comm.wallets == null ? null : KY_Comm.wallets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = null;
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.item_wallet, null);
            item = new Item();
            item.msg = (TextView) convertView.findViewById(R.id.msg);//说明
            // This view receives the entry's type name, not an amount.
            item.wallet = (TextView) convertView.findViewById(R.id.wallet);
            item.time = (TextView) convertView.findViewById(R.id.time);//时间
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }

        // Each of the three fields is rewritten on every bind, so recycled rows keep nothing from
        // the previous entry.
        KY_Wallet wallet = KY_Comm.wallets.get(position);
        item.msg.setText(wallet.getRemark());
        item.wallet.setText(wallet.getTypeName());
        item.time.setText(wallet.getDateTime());
        return convertView;
    }

    private class Item {
        private TextView msg;
        private TextView wallet;
        private TextView time;
    }
}
