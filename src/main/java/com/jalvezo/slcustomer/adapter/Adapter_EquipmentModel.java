/*
 * Lists the equipment models held in the shared KY_Comm.equipmentModels list, one row per model
 * with its name, factory model and remark. Rows are inflated once, their views cached in an Item
 * tag and reused; each bind overwrites all three texts from the model at that position.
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
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;

public class Adapter_EquipmentModel extends BaseAdapter {

    private LayoutInflater listContainer;

    public Adapter_EquipmentModel(Context context) {
        listContainer = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list reads as zero rows and getItem returns null, while getView indexes the list
        // directly.
        if (KY_Comm.equipmentModels == null)
            return 0;
        return KY_Comm.equipmentModels.size();
    }

    public Object getItem(int position) {
        if (KY_Comm.equipmentModels == null)
            return null;
        return KY_Comm.equipmentModels.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so they change when the shared list is reordered.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        Item item;
        if (convertView == null) {
            convertView = listContainer.inflate(
                    R.layout.item_equipmentmodel, null);
            item = new Item();
            item.icon = (ImageView) convertView.findViewById(R.id.icon);
            item.name = (TextView) convertView.findViewById(R.id.name);
            item.type = (TextView) convertView.findViewById(R.id.type);
            item.remark = (TextView) convertView.findViewById(R.id.remark);
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }

        // The shared list is read again on every bind, so a change to it appears when the adapter
        // is notified and rows are rebound.
        KY_EquipmentModel model = KY_Comm.equipmentModels.get(position);

        item.name.setText(model.getName());
        item.type.setText(model.getFactoryModel());
        item.remark.setText(model.getRemark());


        return convertView;
    }

    private class Item {
        private ImageView icon;
        private TextView name;
        private TextView type;
        private TextView remark;
    }

}
