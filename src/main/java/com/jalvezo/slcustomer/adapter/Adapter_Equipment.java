/*
 * Lists the customer's devices from the shared KY_Comm.equipments list, one row each with name,
 * model text, online state and a model icon. getView inflates or recycles a row, caches its views
 * in an Item tag, then overwrites the fields from the device at that position. Item ids are just
 * positions.
 */
package com.jalvezo.slcustomer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Equipment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Adapter_Equipment extends BaseAdapter {

    private LayoutInflater listContainer;

    public Adapter_Equipment(Context context) {
        listContainer = LayoutInflater.from(context);
    }

    public int getCount() {
        // A null list counts as empty, while getView itself reads the list without a null check.
        if (KY_Comm.equipments == null)
            return 0;
        return KY_Comm.equipments.size();
    }

    public Object getItem(int position) {
        if (KY_Comm.equipments == null)
            return null;
        return KY_Comm.equipments.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        Item item;
        if (convertView == null) {
            convertView = listContainer.inflate(
                    R.layout.item_equipment, null);
            item = new Item();
            item.icon = (ImageView) convertView.findViewById(R.id.icon);
            // Captured right after inflation, before any model image is set, so a recycled row can
            // be put back to the layout's own image.
            item.defaultIcon = item.icon.getDrawable();
            item.name = (TextView) convertView.findViewById(R.id.name);
            item.type = (TextView) convertView.findViewById(R.id.type);
            item.status = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }

        KY_Equipment equipment = KY_Comm.equipments.get(position);

        item.name.setText(equipment.getName());
        // Factory model and model name are joined with no separator.
        item.type.setText(equipment.getEquipmentFactoryModel() + equipment.getEquipmentModelName());
        int status = equipment.getStatus();
        // Status 0 reads as offline in gray; when heartbeat data exists the heartbeat time in
        // milliseconds is formatted as yyyy-MM-dd HH:mm:ss and appended to the offline label.
        if (status == 0) {
            item.status.setText("设备离线");
            item.status.setTextColor(Color.GRAY);
            if(equipment.getHbData()!=null){
                long hbDate = equipment.getHbData().getHbDate();
                Calendar currentTime = Calendar.getInstance(Locale.CHINA);
                currentTime.setTimeInMillis(hbDate);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                item.status.setText("设备离线"+sdf.format(currentTime.getTime()));
            }
        }
        // Statuses 1 and 2 both read as online and differ only in colour, blue for 1 and green for
        // 2; any other status value leaves the text and colour the row already had.
        if (status == 1) {
            item.status.setText("设备在线");
            item.status.setTextColor(Color.BLUE);
        }
        if (status == 2) {
            item.status.setText("设备在线");
            item.status.setTextColor(Color.GREEN);
        }
        // Only SL-001 and SL-002 set a model icon; other models show the image from the layout.
        if(equipment.getEquipmentFactoryModel().equals("SL-001")){
            item.icon.setImageResource(R.mipmap.sl_001);
        } else if(equipment.getEquipmentFactoryModel().equals("SL-002")){
            item.icon.setImageResource(R.mipmap.sl_002);

        } else {
            item.icon.setImageDrawable(item.defaultIcon);
        }
        return convertView;
    }

    private class Item {
        private ImageView icon;
        private Drawable defaultIcon;
        private TextView name;
        private TextView type;
        private TextView status;
    }

}
