/*
 * Lists each entry of the shared KY_Comm.equipments list with its name, model, an expiry time and
 * a day count. The static recharges list holds recharge entries matched to equipment by id. When a
 * row's equipment has a match, that entry's time and days are shown. Otherwise the row shows the
 * equipment's lease expiry and "0". Rows are recycled through an Item holder kept in the view tag.
 * Code that edits either list must notify the adapter before visible rows change.
 */
package com.jalvezo.slcustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_Recharge;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Recharge extends BaseAdapter {
    /**
     * Static, so one list is shared by every instance. Entries match equipment when
     * KY_Recharge.getId equals the equipment id.
     */
    public static List<KY_Recharge>recharges=new ArrayList<>();
    private LayoutInflater listContainer;
    private Context context;

    public Adapter_Recharge(Context context) {
        this.context = context;

        listContainer = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count comes from the equipment list only; recharges changes what a row shows,
        // never how many rows there are.
        return KY_Comm.equipments == null ? 0 : KY_Comm.equipments.size();
    }

    @Override
    public Object getItem(int position) {
        return KY_Comm.equipments == null ? null : KY_Comm.equipments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, not the equipment id.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = null;
        // A new row is inflated and its views are cached in an Item tag. A recycled row reuses the
        // tag, so the bind code below must reset every field it shows.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.item_recharge, null);
            item = new Item();
            item.icon = (ImageView) convertView.findViewById(R.id.icon);
            item.name = (TextView) convertView.findViewById(R.id.name);//名称
            item.model = (TextView) convertView.findViewById(R.id.model);//型号
            item.img1 = (ImageView) convertView.findViewById(R.id.img1);//到期时间图标
            item.time = (TextView) convertView.findViewById(R.id.time);//到期时间
            item.days = (EditText) convertView.findViewById(R.id.days);//天数
            item.img2 = (ImageView) convertView.findViewById(R.id.img2);//充抵图标
            convertView.setTag(item);
        } else {
            item = (Item) convertView.getTag();
        }

        // getView is only asked for positions below getCount, so a null list never gets this far.
        KY_Equipment equipmentInfo = KY_Comm.equipments.get(position);
        item.name.setText(equipmentInfo.getName());
        item.model.setText(equipmentInfo.getEquipmentModelName());
        item.name.setText(equipmentInfo.getName());

        // A linear search per bound row. With duplicate ids, the first matching entry wins.
        KY_Recharge recharge = findInRecharges(equipmentInfo.getId());
        if (recharge != null) {
            item.time.setText(recharge.getDatetime());
            // The days field is editable, but it is rewritten on every bind, so typed text is
            // replaced when the row is rebound or recycled.
            item.days.setText(String.valueOf(recharge.getDays()));
        } else {
            item.time.setText(equipmentInfo.getLeaseExpireDateTime());
            // With no matching recharge, the equipment's own lease expiry is shown and the day
            // count resets to "0".
            item.days.setText("0");
        }

        return convertView;
    }

    /**
     * Returns the first entry whose id equals equipmentId, or null when none matches or the list
     * is empty.
     */
    private KY_Recharge findInRecharges(long equipmentId) {
        for (KY_Recharge recharge : recharges) {
            if (recharge.getId() == equipmentId) {
                return recharge;
            }
        }
        return null;
    }

    private class Item {
        private ImageView icon;
        private TextView name;
        private TextView model;
        private ImageView img1;
        private TextView time;
        private EditText days;
        private ImageView img2;
    }
}
