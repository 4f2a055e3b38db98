/*
 * Shows a ranked list of health entries from the shared KY_Comm.healths list, each row with a rank
 * and content text. Ranks 1 to 3 are shown as an image in place of the number; every other rank
 * shows the number. Rows are recycled through an Item tag.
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
import com.jalvezo.slcustomer.bean.KY_Health;

public class Adapter_Health extends BaseAdapter {

    private LayoutInflater listContainer;

    public Adapter_Health(Context context) {
        listContainer = LayoutInflater.from(context);
    }

    public int getCount() {
        if (KY_Comm.healths == null)
            return 0;
        return KY_Comm.healths.size();
    }

    public Object getItem(int position) {
        if (KY_Comm.healths == null)
            return null;
        return KY_Comm.healths.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        Item item;
        if (convertView == null) {
            convertView = listContainer.inflate(
                    R.layout.item_top, null);
            item = new Item();
            item.icon = (ImageView) convertView.findViewById(R.id.icon);
            item.position = (TextView) convertView.findViewById(R.id.position);
            item.content = (TextView) convertView.findViewById(R.id.content);

            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }

        KY_Health health = KY_Comm.healths.get(position);

        // The rank goes through String.valueOf because setText with a bare int would be taken as a
        // string resource id.
        item.position.setText(String.valueOf(health.getPosition()));
        item.content.setText(health.getContent());

        // Each branch sets both the icon and the number's visibility because a recycled row may
        // come from the other case; a row first bound to rank 2 and then reused for rank 7 must
        // hide the icon and show 7 again.
        switch (health.getPosition()){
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
                // Clearing the drawable drops the image left over from a top-three row.
                item.icon.setImageDrawable(null);
                item.icon.setVisibility(View.GONE);
                item.position.setVisibility(View.VISIBLE);
                break;
        }

        return convertView;
    }

    private class Item {
        private ImageView icon;
        private TextView content;
        private TextView position;
    }

}
