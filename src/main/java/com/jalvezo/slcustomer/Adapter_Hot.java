/*
 * Shows a single swipeable row from the item_hot layout and forwards a tap on it to a
 * Msg.OnItemClickListener. The count is fixed at 1, so binding always asks for
 * KY_Comm.msgs.get(0), which needs the shared message list to hold at least one entry. The bound
 * message is not drawn, and the holder keeps only its position for the click callback.
 */
package com.jalvezo.slcustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.bean.KY_Msg;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

public class Adapter_Hot extends SwipeMenuAdapter<Adapter_Hot.DefaultViewHolder> {

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tv_info;
        private ImageView icon;
        private int pos;
        private Msg.OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable, so any tap reports the stored position.
            itemView.setOnClickListener(this);
            icon = itemView.findViewById(R.id.img_hot);
            tv_info = itemView.findViewById(R.id.tv_msg);
        }

        public void setData(int position, KY_Msg msg) {
            this.pos = position;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(pos);
            }
        }

        public void setOnItemClickListener(Msg.OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
    }

    private Msg.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(Msg.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        ViewGroup viewGroup = (ViewGroup) realContentView;
        viewGroup.getChildAt(0);
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(position, KY_Comm.msgs.get(position));
        // Holders copy the adapter's listener on each bind. A listener set later reaches a row
        // only when that row is rebound.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        // The count is fixed regardless of how many messages exist.
        return 1;
    }
}
