/*
 * Adapter for order cards, built in one of two modes: isEnd true lists KY_Comm.orders_over, and
 * false lists KY_Comm.orders. Both the count and the binding pick the list by that flag. Each card
 * shows the type name, order number, time and step remark. Its action button is styled by mode and
 * by the order's current step. Only the button is clickable; it forwards the row position and the
 * mode to the A2018_Order.OnItemClickListener set on the adapter, which is handed to each holder
 * at bind time.
 */
package com.jalvezo.slcustomer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.databinding.ItemOrder4Binding;

import java.util.List;

public class A2018A_Order extends RecyclerView.Adapter<A2018A_Order.Holder>  {

    private A2018_Order.OnItemClickListener onItemClickListener;

    /**
     * Chooses the source list and the button style. Count, bind and click all read it, so they
     * agree only while it stays unchanged between refreshes.
     */
    public boolean isEnd = false;

    A2018A_Order(boolean isEnd) {
        this.isEnd = isEnd;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrder4Binding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_order4,parent,false);

        return new Holder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (isEnd)
            holder.setData(position, KY_Comm.orders_over.get(position));
        else
            holder.setData(position, KY_Comm.orders.get(position));
        // Passed on every bind so a recycled holder always carries the adapter's current listener.
        holder.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        if(isEnd)return KY_Comm.orders_over == null ? 0 : KY_Comm.orders_over.size();
        else return KY_Comm.orders == null ? 0 : KY_Comm.orders.size();
    }

    public void setOnItemClickListener(A2018_Order.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // ***************************************************************************************************************** Holder
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ItemOrder4Binding binding;

        private int pos;
        private A2018_Order.OnItemClickListener onItemClickListener;

        Holder(ItemOrder4Binding binding) {
            super(binding.getRoot());

            // Only the button listens, not the whole card, so taps elsewhere on the card do
            // nothing.
            binding.btnLook.setOnClickListener(this);
            this.binding = binding;
        }

        public void setData(int position, KY_Order order) {
            pos = position;

            binding.tvName.setText(order.getTypeName());

            KY_Order nowOrder = order;
            String start_time = "";

            // Ongoing orders show only the start time. Ended ones show a range, with the start and
            // end joined as "start → end".
            if (!isEnd)  start_time = nowOrder.getStartDateTime();
            else         start_time = String.format("%s → %s", nowOrder.getStartDateTime(), nowOrder.getEndDateTime());

            binding.tvNo.setText(String.format("订单号：%s", nowOrder.getNumber()));
            binding.tvDatatime.setText(String.format("时\u3000间：%s", start_time));
            binding.tvStep.setText(nowOrder.getStepRemark());

            // Resets to the default label, blue colour and unselected state on every bind, because
            // a recycled holder may still carry the rate style from another order.
            binding.btnLook.setText("查看详细");
            binding.btnLook.setTextColor(KY_Comm.getInstance().getResources().getColor(R.color.color_blue_2699fb));
            binding.btnLook.setSelected(false);

            if (!isEnd) {
                String steps = nowOrder.getSteps();
                int stepCount = nowOrder.getStepCount();
                int stepIndex = nowOrder.getStepIndex();
                List<KY_Step> xwh_steps = nowOrder.getXwh_steps();
                // The bounds check keeps get(stepIndex) from throwing. With 3 steps, a stepIndex
                // of 3 or more leaves the default button.
                if (!TextUtils.isEmpty(steps) && xwh_steps != null && xwh_steps.size() > stepIndex) {
                    KY_Step nowStep = xwh_steps.get(stepIndex);
                    int startType = nowStep.getType();
                    // Only a current step of type 6 switches the button to the rate label and
                    // selected style; other types keep the default.
                    if (startType == 6) {//评价
                        binding.btnLook.setText("评价");

                        binding.btnLook.setTextColor(KY_Comm.getInstance().getResources().getColor(R.color.color_66));
                        binding.btnLook.setSelected(true);
                    }
                }
            } else {
                // Ended orders keep the default label but always take the grey, selected style.
                binding.btnLook.setTextColor(KY_Comm.getInstance().getResources().getColor(R.color.color_66));
                binding.btnLook.setSelected(true);
            }
        }

        public void setOnItemClickListener(A2018_Order.OnItemClickListener onItemClickListener) {this.onItemClickListener = onItemClickListener;}

        @Override
        public void onClick(View v) {
            // isEnd is passed so the receiver knows which list pos indexes.
            onItemClickListener.onItemClick(pos, isEnd);
        }
    }
}
