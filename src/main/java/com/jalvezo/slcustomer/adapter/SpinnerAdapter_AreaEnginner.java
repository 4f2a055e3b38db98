/*
 * Supplies the shared KY_Comm.areaEngineers list to an adapter view, one item_areaenginner row per
 * engineer. Each row shows the surname, a fixed label only when isIsOwner is true, the area name,
 * the price followed by 元, the equipment order count, and the surname returned by
 * getEngineerRootSalesSurname. getItemId returns the engineer's id, so selection and click
 * callbacks receive that id alongside the position. Views are recycled through an Item holder
 * stored in the tag.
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
import com.jalvezo.slcustomer.bean.KY_AreaEngineer;

public class SpinnerAdapter_AreaEnginner extends BaseAdapter {
    private LayoutInflater listContainer;

    public SpinnerAdapter_AreaEnginner(Context context) {
        listContainer = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero items, so no position is ever requested from it.
        return (KY_Comm.areaEngineers == null) ? 0 : KY_Comm.areaEngineers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the KY_AreaEngineer itself; callers pass positions below getCount.
        return KY_Comm.areaEngineers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Yields the engineer's id instead of the position, so the id argument of an item callback
        // identifies the engineer.
        return KY_Comm.areaEngineers.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = null;
        // The first use inflates the row and tags the holder; recycled rows reuse it, so every
        // field below is reset on each bind.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.item_areaenginner, null);
            item = new Item();
            item.tv_surname = (TextView) convertView.findViewById(R.id.tv_surname);
            item.tv_isowner = (TextView) convertView.findViewById(R.id.tv_isowner);
            item.tv_areaName = (TextView) convertView.findViewById(R.id.tv_areaName);
            item.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            item.tv_equipmentordercount = (TextView) convertView.findViewById(R.id.tv_equipmentordercount);
            item.tv_engineerrootsalessurname = (TextView) convertView.findViewById(R.id.tv_engineerrootsalessurname);
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }

        KY_AreaEngineer areaEngineer = KY_Comm.areaEngineers.get(position);
        item.tv_surname.setText(areaEngineer.getSurname());
        // The label text and its visibility are both set, so a recycled row from an owner does not
        // keep the label.
        item.tv_isowner.setText((areaEngineer.isIsOwner()) ? "推荐" : "");
        // INVISIBLE keeps the label's space in the layout when it is hidden.
        item.tv_isowner.setVisibility((areaEngineer.isIsOwner()) ? View.VISIBLE:View.INVISIBLE);
        item.tv_areaName.setText(areaEngineer.getAreaName());
        // Shows the String.valueOf form of the price followed by 元.
        item.tv_price.setText(String.valueOf(areaEngineer.getPrice()) + "元");
        item.tv_equipmentordercount.setText(String.valueOf(areaEngineer.getEquipmentOrderCount()));
        item.tv_engineerrootsalessurname.setText(areaEngineer.getEngineerRootSalesSurname());

        return convertView;
    }

    private class Item {
        private TextView tv_surname,
                tv_isowner,
                tv_areaName,
                tv_price,
                tv_equipmentordercount,
                tv_engineerrootsalessurname;
    }
}
