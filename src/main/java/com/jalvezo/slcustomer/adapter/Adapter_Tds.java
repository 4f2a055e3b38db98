/*
 * Shows the shared KY_Comm.tdss list as a ranking, using the same item_top layout and rules as the
 * reward ranking. Each row shows its position and content. Positions 1 to 3 swap the number for
 * the top_1, top_2 or top_3 image, and other positions show the number with no icon. Views are
 * cached in an Item holder in the tag. Every bind sets both visibilities, because recycled rows
 * carry over the last state.
 */
package com.jalvezo.slcustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Tds;

public class Adapter_Tds extends BaseAdapter {
    private LayoutInflater listContainer;

    public Adapter_Tds(Context context) {
        listContainer = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so getView never runs against it.
        return KY_Comm.tdss == null ? 0 : KY_Comm.tdss.size();
    }

    @Override
    public Object getItem(int position) {
        return KY_Comm.tdss == null ? null : KY_Comm.tdss.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not a field of the entry.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = null;
        // Inflate once and tag the holder; recycled views go straight to the tagged Item.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.item_top, null);
            item = new Item();
            item.icon = (ImageView) convertView.findViewById(R.id.icon);
            item.position = (TextView) convertView.findViewById(R.id.position);//排名
            item.content = (TextView) convertView.findViewById(R.id.content);//内容
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }

        KY_Tds tds = KY_Comm.tdss.get(position);
        // The number is set before the switch and stays set while hidden, so only visibility
        // changes between ranks.
        item.position.setText(String.valueOf(tds.getPosition()));
        item.content.setText(tds.getContent());
        // For example, position 3 shows top_3 and hides the number. Position 7, 0 or any negative
        // value takes default and shows the number.
        switch (tds.getPosition()) {
            case 1:
                item.icon.setImageResource(R.mipmap.top_1);
                item.icon.setVisibility(View.VISIBLE);
                item.position.setVisibility(View.GONE);
                break;
            case 2:
                item.icon.setImageResource(R.mipmap.top_2);
                item.icon.setVisibility(View.VISIBLE);
                item.position.setVisibility(View.GONE);
                break;
            case 3:
                item.icon.setImageResource(R.mipmap.top_3);
                item.icon.setVisibility(View.VISIBLE);
                item.position.setVisibility(View.GONE);
                break;
            default:
                // Removing the drawable keeps a row recycled from the top three from showing its
                // old image.
                item.icon.setImageDrawable(null);
                item.icon.setVisibility(View.GONE);
                item.position.setVisibility(View.VISIBLE);
                break;
        }

        return convertView;
    }

    private class Item {
        private ImageView icon;
        private TextView position;
        private TextView content;
    }
}
