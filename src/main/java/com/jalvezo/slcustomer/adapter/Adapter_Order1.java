/*
 * Binds either the running orders (KY_Comm.orders) or the finished ones (KY_Comm.orders_over) into
 * a swipe-menu RecyclerView, chosen once by the isEnd constructor argument. Each bind copies isEnd
 * into the holder before setData, which uses it to choose between a start time alone and a start →
 * end range. The holder fills the order texts, builds a step bar from the order's steps and
 * current index, picks an icon by order type, and forwards row clicks as the bound position to the
 * fragment's listener.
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
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.StepBean;
import com.jalvezo.slcustomer.ui.Fragment_Order;
import com.jalvezo.slcustomer.ui.HorizontalStepView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Order1 extends SwipeMenuAdapter<Adapter_Order1.DefaultViewHolder> {

    /**
     * Per instance; it is copied to each holder on bind so the holder uses the same date format.
     */
    private boolean isEnd = false;
    private Fragment_Order.OnItemClickListener mOnItemClickListener;

    public Adapter_Order1(boolean isEnd){
        this.isEnd = isEnd;
    }

    public void setOnItemClickListener(Fragment_Order.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // 这里要返回一个Item布局的View。
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // 这里读出SwipeMenuRecyclerView的onCreateViewHolder中的View，即ContentView。
        ((ViewGroup) realContentView).getChildAt(0);
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        // Must come before setData, which reads holder.isEnd to format the date.
        holder.isEnd = isEnd;
        if (isEnd){
            // getItemCount picks the same list by the same flag, so positions line up with it.
            KY_Order order = KY_Comm.orders_over.get(position);
            holder.setData(position,order);
        }
        else{
            KY_Order order = KY_Comm.orders.get(position);
            holder.setData(position,order);
        }
        // The holder keeps its old listener when this one is null.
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
        private ImageView icon;
        private TextView datetime;
        private TextView typeName;
        private TextView number;
        private TextView status;
        private HorizontalStepView stepView;
        /**
         * Position of the last bind, reported on click.
         */
        private int pos;
        private boolean isEnd;

        public DefaultViewHolder(View itemView) {
            super(itemView);

            // The whole row is clickable; onClick forwards pos, not a live adapter position.
            itemView.setOnClickListener(this);
            icon = itemView.findViewById(R.id.icon);
            datetime = itemView.findViewById(R.id.datetime);
            typeName = itemView.findViewById(R.id.typename);
            number = itemView.findViewById(R.id.number);
            status = itemView.findViewById(R.id.status);

            stepView =  itemView.findViewById(R.id.stepView);


        }


        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(pos);
        }

        public void setData(int position,KY_Order order) {
            pos = position;
            if (!isEnd){
                datetime.setText(order.getStartDateTime().replaceAll("T"," "));
            }
            else{
                // Finished orders also read getEndDateTime, so it must be non-null for them.
                datetime.setText(order.getStartDateTime().replaceAll("T"," ")+" → "+order.getEndDateTime().replaceAll("T"," "));
            }

            typeName.setText(order.getTypeName());
            number.setText("订单号："+order.getNumber());
            status.setText(order.getStepRemark());

            String steps = order.getSteps();
            int currentIndex = order.getStepIndex();
            // The step labels come from getXwh_steps, but both it and the steps string must be
            // non-null. Otherwise the step view is hidden.
            stepView.setVisibility(steps != null && order.getXwh_steps() != null ? View.VISIBLE : View.GONE);
            if (steps!=null) {
                if (order.getXwh_steps()!=null) {
                    List<StepBean> stepBeanList = new ArrayList<>();

                    int index = 0;
                    // Steps before the current index get state 1, the current one 0, later ones
                    // -1; with index 2 and four steps the states are 1, 1, 0, -1, and an index
                    // past the end marks every step 1.
                    for (KY_Step step : order.getXwh_steps()) {
                        StepBean bean = null;
                        if (index < currentIndex)
                            bean = new StepBean(step.getName(), 1);
                        else if (index == currentIndex)
                            bean = new StepBean(step.getName(), 0);
                        else
                            bean = new StepBean(step.getName(), -1);
                        stepBeanList.add(bean);
                        index++;
                    }
                    // The step bar gets a freshly built list on every bind.
                    stepView.setStepViewTexts(stepBeanList);
                }
            }
            // Only types 1 to 4 set an image; any other type leaves the icon the row already
            // showed.
            if (order.getType()==1)
                icon.setImageResource(R.mipmap.step1);
            if (order.getType()==2)
                icon.setImageResource(R.mipmap.step2);
            if (order.getType()==3)
                icon.setImageResource(R.mipmap.step3);
            if (order.getType()==4)
                icon.setImageResource(R.mipmap.step4);
        }

        public void setOnItemClickListener(Fragment_Order.OnItemClickListener onItemClickListener) {
            // A null argument is ignored, so passing null cannot clear a listener set earlier.
            if (onItemClickListener != null)
                this.mOnItemClickListener = onItemClickListener;
        }


    }


}
