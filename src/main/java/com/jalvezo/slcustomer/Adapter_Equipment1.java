/*
 * Lists the equipment held in the shared KY_Comm.equipments as swipeable rows, each showing name,
 * online status, factory model, rent or lease-expiry text and an icon. The count and each bind
 * read the same static list, so it must not change between them without the adapter being told.
 * Each bound holder gets the adapter's listener, and a tap on a row's look or change text reports
 * its position and a type code to that listener. Set the listener before rows bind, because
 * holders copy it only when bound.
 */
package com.jalvezo.slcustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.bean.KY_Equipment;
import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.math.BigDecimal;

public class Adapter_Equipment1 extends SwipeMenuAdapter<Adapter_Equipment1.DefaultViewHolder> {
    private ViewGroup root;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is requested.
        return KY_Comm.equipments == null ? 0 : KY_Comm.equipments.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment1, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        root = (ViewGroup) realContentView;
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Holders are reused, so each bind rewrites the row's texts and its stored position.
        holder.setData(position, KY_Comm.equipments.get(position));
        // This is re-set on every bind so that a recycled holder reports to the current listener.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        private TextView tv_name, tv_status,tv_model,tv_date,tv_change,tv_look;
        private ImageView icon;
        private int pos;
        private OnItemClickListener mOnItemClickListener;

        DefaultViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            tv_name = itemView.findViewById(R.id.name);
            tv_status = itemView.findViewById(R.id.status);
            tv_model = itemView.findViewById(R.id.tv_model);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_change = itemView.findViewById(R.id.tv_change);
            tv_look = itemView.findViewById(R.id.tv_look);

            // Only these two texts react to clicks, not the whole row.
            tv_change.setOnClickListener(this);
            tv_look.setOnClickListener(this);
        }

        public void setData(int pos, KY_Equipment e) {
            this.pos = pos;
            // 设置标题
            tv_name.setText(e.getName());
            //设置状态
            int status = e.getStatus();
            // Status 0 shows the offline label and dims both name and status to the lighter grey.
            // Statuses 1 and 2 both show the online label in the darker grey.
            if (status == 0) {//离线
                tv_status.setText("设备状态：离线");
                tv_status.setTextColor(0xFF999999);
                tv_name.setTextColor(0xFF999999);
            }
            if (status == 1) {//在线
                tv_status.setText("设备状态：在线");
                tv_status.setTextColor(0xFF666666);
                tv_name.setTextColor(0xFF666666);
            }
            if (status == 2) {//在线
                tv_status.setText("设备状态：在线");
                tv_status.setTextColor(0xFF666666);
                tv_name.setTextColor(0xFF666666);
            }
            tv_model.setText(String.format("设备型号：%s",e.getEquipmentFactoryModel()));
            // The model is looked up by id. If none is found, the row falls through to the lease
            // branch.
            KY_EquipmentModel model = KY_Comm.findEquipmentModelById(e.getEquipmentModelId());
            // BigDecimal.equals also compares scale, so a rent of "0" matches here while "0.00"
            // does not and shows the lease text instead.
            if (model != null && model.getLeaseRent().equals(new BigDecimal("0"))) {
                tv_date.setText("此设备已买断");
            } else {
                // With no expiry the row shows the not-recharged label. Otherwise the stored
                // string is parsed and reformatted through KY_Comm before display.
                if (e.getLeaseExpireDateTime() == null)
                    tv_date.setText("未充值");
                else
                    tv_date.setText(String.format("有效时间：%s",KY_Comm.dateToStr(KY_Comm.strToDate(e.getLeaseExpireDateTime()))));
            }
            icon.setImageResource(KY_Comm.getIcon(e));
        }


        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // A position of -1 is ignored. Otherwise tapping look sends type 0 and tapping
                // change sends type 1, so tapping change on row 3 calls onItemClick(3, 1).
                if (pos != -1) {
                    if (v == tv_look) mOnItemClickListener.onItemClick(pos,0);//查看
                    if (v == tv_change) mOnItemClickListener.onItemClick(pos,1);//更换
                }
            }
        }
    }

    private OnItemClickListener mOnItemClickListener;

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * type is 0 for look and 1 for change.
         */
        void onItemClick(int position,int type);
    }
}
