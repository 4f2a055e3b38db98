/*
 * Binds the same running or finished order lists as Adapter_Order1 into a swipe-menu RecyclerView,
 * but each row is three lines of text: type with current step name, area and start time, and step
 * remark. The holder reads the first step's JSON args for the area and the order's own isEnd flag
 * for whether a current step is shown. Row clicks forward the bound position to the fragment's
 * listener.
 */
package com.jalvezo.slcustomer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.ui.Fragment_Order;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same list selection as Adapter_Order1. isEnd is held per instance, as passed to the constructor.
 */
public class Adapter_Order2 extends SwipeMenuAdapter<Adapter_Order2.DefaultViewHolder> {

    private boolean isEnd = false;
    private Fragment_Order.OnItemClickListener mOnItemClickListener;

    public Adapter_Order2(boolean isEnd){
        this.isEnd = isEnd;
    }

    public void setOnItemClickListener(Fragment_Order.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // 这里要返回一个Item布局的View。
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order2, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // 这里读出SwipeMenuRecyclerView的onCreateViewHolder中的View，即ContentView。
        ((ViewGroup) realContentView).getChildAt(0);
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {

        if (isEnd){
            KY_Order order = KY_Comm.orders_over.get(position);
            holder.setData(position,order);
        }
        else{
            KY_Order order = KY_Comm.orders.get(position);
            holder.setData(position,order);
        }
        // A null listener leaves the holder's earlier one in place.
        holder.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        if (isEnd)
            return KY_Comm.orders_over == null ? 0 : KY_Comm.orders_over.size();
        else
            return KY_Comm.orders == null ? 0 : KY_Comm.orders.size();
    }

    /**
     * RecyclerView的Item的布局。
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private Fragment_Order.OnItemClickListener mOnItemClickListener;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        /**
         * Position from the last bind, passed to the listener on click.
         */
        private int pos;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv1 = itemView.findViewById(R.id.tv_tv1);
            tv2 = itemView.findViewById(R.id.tv_tv2);
            tv3 = itemView.findViewById(R.id.tv_tv3);

        }


        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(pos);
        }

        public void setData(int position,KY_Order order) {
            pos = position;

            // Requires a non-empty step list; the first step carries the location args.
            KY_Step xwh_step = order.getXwh_steps().get(0);//第一步

            KY_Step currentStep = null;
            // Ended orders skip this lookup, so their step index need not be valid; for others it
            // must index into the step list.
            if (!order.isEnd()) {
                currentStep = order.getXwh_steps().get(order.getStepIndex());
            }
            String location = null;
            try {
                // Types 1, 3 and 4 take areaname, type 2 takes oldareaname, and only the part
                // before the first hyphen is kept, so X-Y-Z gives X and a name with no hyphen is
                // kept whole.
                if (order.getType() == 1 || order.getType() == 3 || order.getType() == 4) {
                    location = new JSONObject(xwh_step.getArgs()).getString("areaname").split("-")[0];
                }
                if (order.getType() == 2) {
                    location = new JSONObject(xwh_step.getArgs()).getString("oldareaname").split("-")[0];
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

           // Finished orders show the type name alone.
           if (!order.isEnd()) {
                tv1.setText(order.getTypeName() + "[" + currentStep.getName() + "]");
            } else {
                tv1.setText(order.getTypeName());
            }
            // Every T in the start time becomes a space, then KY_Comm.strToDate parses it and
            // datetimeToStr2 reformats it after the location.
            Date date =   KY_Comm.strToDate(order.getStartDateTime().replaceAll("T"," "));
            tv2.setText(location + " " + KY_Comm.datetimeToStr2(date));
            tv3.setText(order.getStepRemark());

        }

        public void setOnItemClickListener(Fragment_Order.OnItemClickListener onItemClickListener) {
            if (onItemClickListener != null)
                this.mOnItemClickListener = onItemClickListener;
        }
    }


}
