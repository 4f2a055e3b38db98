/*
 * Lists the messages in the shared KY_Comm.msgs using data-binding inflation, showing each
 * message's creation time and content and reporting row taps to a Msg.OnItemClickListener. The
 * count and each bind read the same static list, and a null list counts as empty. The adapter's
 * listener is copied into a holder on every bind, so one set after binding reaches a row only when
 * it is rebound.
 */
package com.jalvezo.slcustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.bean.KY_Msg;
import com.jalvezo.slcustomer.databinding.ItemMsg1Binding;

public class Adapter_Msg1 extends RecyclerView.Adapter<Adapter_Msg1.MsgView> {

    static class MsgView extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView icon;
        private TextView tv_date, tv_msg;
        private int pos;
        private KY_Msg msg;
        private Msg.OnItemClickListener mOnItemClickListener;
        ItemMsg1Binding binding;
        public MsgView(ItemMsg1Binding binding) {
            super(binding.getRoot());
            // Views are found by id on the binding's root rather than through the binding's own
            // fields.
            View view = binding.getRoot();
            view.setOnClickListener(this);
            icon = view.findViewById(R.id.icon);
            tv_date = view.findViewById(R.id.tv_date);
            tv_msg = view.findViewById(R.id.tv_msg);
        }

        public void setData(int position, KY_Msg msg) {
            this.pos = position;
            this.msg = msg;
            // A null message leaves the texts as they were, while the position and the message
            // reference are still updated.
            if (msg != null) {
                // replaceAll treats "T" as a pattern and swaps every T in the string, not just the
                // first, so an ISO-style value shows its date and time separated by a space
                // instead of T.
                tv_date.setText(msg.getCreatDateTime().replaceAll("T"," "));
                tv_msg.setText(msg.getContent());
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position sent is the one stored at the last bind.
                mOnItemClickListener.onItemClick(pos);
            }
        }

        public void setOnItemClickListener(Msg.OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
    }

    @Override
    public int getItemCount() {
        return KY_Comm.msgs == null ? 0 : KY_Comm.msgs.size();
    }

    private Msg.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(Msg.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MsgView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMsg1Binding binding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_msg1,parent,false);
        return new MsgView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgView holder, int position) {
        holder.setData(position, KY_Comm.msgs.get(position));
        holder.setOnItemClickListener(mOnItemClickListener);
    }
}
