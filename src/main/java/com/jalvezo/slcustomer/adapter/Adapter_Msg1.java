/*
 * Binds the shared KY_Comm.msgs list into a swipe-menu RecyclerView, one row per message showing
 * its date, content and a read or unread icon. The swipe library asks for the content view first
 * and then wraps it in a holder; binding reads the message at the given position each time.
 */
package com.jalvezo.slcustomer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Msg;
import com.jalvezo.slcustomer.ui.Fragment_Msg;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

public class Adapter_Msg1 extends SwipeMenuAdapter<Adapter_Msg1.DefaultViewHolder> {

    private Fragment_Msg.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(Fragment_Msg.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return KY_Comm.msgs == null ? 0 : KY_Comm.msgs.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // 这里要返回一个Item布局的View。
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // 这里读出SwipeMenuRecyclerView的onCreateViewHolder中的View，即ContentView。
        ((ViewGroup) realContentView).getChildAt(0);
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        KY_Msg msg = KY_Comm.msgs.get(position);
        holder.setData(msg);
    }

    /**
     * RecyclerView的Item的布局。
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_date;
        private ImageView icon;
        private TextView name;
        public DefaultViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            tv_date = itemView.findViewById(R.id.tv_date);
            name = itemView.findViewById(R.id.name);
        }

        public void setData(KY_Msg msg) {
           // replaceAll treats T as a regex and replaces every T, turning a date text like
           // yyyy-MM-ddTHH:mm:ss into yyyy-MM-dd HH:mm:ss.
           tv_date.setText(msg.getCreatDateTime().replaceAll("T"," "));
            name.setText(msg.getContent());
           // One of the two icons is set on every bind, so a recycled holder never keeps the
           // previous message's read state.
           icon.setImageResource(msg.isIsRead()?R.drawable.ic_message_has_been_read:R.drawable.ic_message_unread);



        }


    }


}
