/*
 * Lists wallet records from the shared KY_Comm.wallets as swipeable rows, each showing the
 * record's remark, type name and time. The count and each bind read the same static list, and a
 * null list counts as empty. Tapping anywhere on a row reports its position to an
 * activity_Wallet.OnItemClickListener, which holders copy from the adapter at each bind.
 */
package com.jalvezo.slcustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.bean.KY_Wallet;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

public class Adapter_Wallet1 extends SwipeMenuAdapter<Adapter_Wallet1.DefaultViewHolder> {

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView msg,time,wallet;
        private int pos;
        private activity_Wallet.OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            msg = itemView.findViewById(R.id.msg);
            wallet = itemView.findViewById(R.id.wallet);
            time = itemView.findViewById(R.id.time);
        }

        public void setData(int position, KY_Wallet e) {
            this.pos = position;
            // Values are shown as stored with no formatting, so the time string appears unchanged.
            msg.setText(e.getRemark());
            wallet.setText(e.getTypeName());
            time.setText(e.getDateTime());
        }

        @Override
        public void onClick(View v) {
            // Without a listener a tap does nothing.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(pos);
            }
        }

        public void setOnItemClickListener(activity_Wallet.OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
    }

    private activity_Wallet.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(activity_Wallet.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return KY_Comm.wallets == null ? 0 : KY_Comm.wallets.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        ViewGroup viewGroup = (ViewGroup) realContentView;
        viewGroup.getChildAt(0);
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(position, KY_Comm.wallets.get(position));
        // This is re-set on every bind so that a recycled holder reports to the current listener
        // rather than one it held before.
        holder.setOnItemClickListener(mOnItemClickListener);
    }
}
