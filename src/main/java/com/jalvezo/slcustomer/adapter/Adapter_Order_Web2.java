/*
 * Supplies rows for a swipe-menu RecyclerView from the shared KY_Comm.orders_web list, which is
 * read on every count and bind. onCreateContentView inflates the row content,
 * onCompatCreateViewHolder wraps the view the swipe library hands back in a DefaultViewHolder, and
 * onBindViewHolder fills that holder and gives it the current listener. A click on a row reports
 * the position it was last bound to. Set the listener before rows are bound, because holders
 * receive it only during binding.
 */
package com.jalvezo.slcustomer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Order_Web;
import com.jalvezo.slcustomer.ui.Fragment_Order_Web;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

public class Adapter_Order_Web2 extends SwipeMenuAdapter<Adapter_Order_Web2.DefaultViewHolder> {

    /**
     * Overwritten on every onCreateContentView call, so it holds the most recent parent.
     */
    private ViewGroup parent;
    private Fragment_Order_Web.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(Fragment_Order_Web.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateContentView(final ViewGroup parent, int viewType) {
        this.parent = parent;
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the XML root's layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_web2, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        ViewGroup parent = (ViewGroup) realContentView;
        int i = 0;
        View impl = parent.getChildAt(i++);
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // The position indexes KY_Comm.orders_web directly, so the list must not shrink after
        // getItemCount unless the adapter is notified.
        holder.setData(position, KY_Comm.orders_web.get(position));
        // The listener is handed over again on every bind; a null listener leaves the holder's
        // earlier one in place.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return (KY_Comm.orders_web == null) ? 0 : KY_Comm.orders_web.size();
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv1, tv2;

        private Fragment_Order_Web.OnItemClickListener mOnItemClickListener;
        /**
         * Position from the last setData call; onClick reports it, so it stays stale until the row
         * is rebound.
         */
        private int pos;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv1 = (TextView) itemView.findViewById(R.id.tv_tv1);
            tv2 = (TextView) itemView.findViewById(R.id.tv_tv2);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(pos);
            }
        }

        public void setData(int position, KY_Order_Web order) {
            this.pos = position;
            // Keeps the text before the first dash: "A-B-C" gives "A", and an area with no dash is
            // kept whole.
            String tmp = order.getArea().split("-")[0];
            // Shows the area part and a space, then the date formatted by KY_Comm.datetimeToStr2.
            tv1.setText(tmp + " " + KY_Comm.datetimeToStr2(order.getDate()));
            tv2.setText(order.getEquipmentModelName());
        }

        public void setOnItemClickListener(Fragment_Order_Web.OnItemClickListener onItemClickListener) {
            // A null argument is ignored, so the holder keeps its last non-null listener.
            if (onItemClickListener != null) {
                this.mOnItemClickListener = onItemClickListener;
            }

        }
    }
}
