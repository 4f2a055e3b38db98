/*
 * Shows the shared KY_Comm.rewards list as a ranking in the item_top layout, one row per reward
 * with its position and content. Positions 1 to 3 replace the number with the top_1, top_2 or
 * top_3 image. Any other position hides the icon and shows the number. Views are recycled through
 * an Item holder in the view tag. Each branch sets the visibility of both the icon and the number,
 * so a reused row never keeps the previous row's state.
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
import com.jalvezo.slcustomer.bean.KY_Reward;

public class Adapter_Reward extends BaseAdapter {
    private LayoutInflater listContainer;

    public Adapter_Reward(Context context) {
        listContainer = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never called for it.
        return KY_Comm.rewards == null ? 0 : KY_Comm.rewards.size();
    }

    @Override
    public Object getItem(int position) {
        return KY_Comm.rewards == null ? null : KY_Comm.rewards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not a field of the reward.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = null;
        // Inflate and cache the views on first use; a recycled row reuses its tagged Item.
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

        KY_Reward reward = KY_Comm.rewards.get(position);
        // The number is always written, even when hidden, so a later rebind to a rank above 3 only
        // has to change visibility.
        item.position.setText(String.valueOf(reward.getPosition()));
        item.content.setText(reward.getContent());
        // For example, position 2 shows top_2 and hides the number. Position 4 clears the icon and
        // shows "4". Position 0 or a negative value also falls to default.
        switch (reward.getPosition()) {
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
                // Clearing the drawable as well as hiding the icon stops a recycled top-three row
                // from keeping its old image.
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
