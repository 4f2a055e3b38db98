package com.jalvezo.slcustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.KY_Comm;
import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.bean.KY_Order;
import com.jalvezo.slcustomer.bean.KY_Step;
import com.jalvezo.slcustomer.bean.StepBean;
import com.jalvezo.slcustomer.ui.HorizontalStepView;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list over KY_Comm.orders. Each row shows type, number, status and a horizontal step view
 * of the order's progress.
 */
public class RecyclerAdapter_Order extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType always returns ITEM_VIEW, so every row uses the item layout.
     */
    private static final int ITEM_VIEW = 1;
    private static final int FOOT_VIEW = 2;
    private Context mContext;
    private final LayoutInflater mInflater;
    private OnItemClickListener myItemClickListener;

    public RecyclerAdapter_Order(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Return the view type of the item at position for the purposes
     * of view recycling.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at position.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_VIEW;
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent
     * an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW) {
            View view = mInflater.inflate(R.layout.item_order, parent, false);
            // The listener is attached once per created view. The click position is read from the
            // tag that onBindViewHolder sets, and myItemClickListener is read at click time, so a
            // listener set later still takes effect.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener != null) {
                        // Unboxes the Integer tag. The view must have been bound before a click
                        // can report a position.
                        myItemClickListener.onItemClick(view, (int) view.getTag());
                    }
                }
            });
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        } else if (viewType == FOOT_VIEW) {
            View foot_view = mInflater.inflate(R.layout.instance_item_loadmore, parent, false);
            FootViewHolder holder = new FootViewHolder(foot_view);
            return holder;
        }
        // Any view type other than the two constants yields null.
        return null;
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {//判断是否是item
            // Positions at or beyond the current order count leave the row untouched.
            if (position < KY_Comm.orders.size()) {
                ItemViewHolder item_holder = (ItemViewHolder) holder;
                KY_Order dataBean = KY_Comm.orders.get(position);
                item_holder.item_typename.setText(dataBean.getTypeName());
                item_holder.item_number.setText(dataBean.getNumber());
                item_holder.item_status.setText(dataBean.getStepRemark());
                // The tag is set before the step check, so rows without step data still report
                // clicks.
                holder.itemView.setTag(position);
                String steps = dataBean.getSteps();
                int stepNum = dataBean.getStepIndex();
                // When the order has no steps or no step list, the step view is hidden.
                if (steps == null || dataBean.getXwh_steps() == null) {
                    item_holder.item_step.setVisibility(View.GONE);
                    return;
                }
                item_holder.item_step.setVisibility(View.VISIBLE);

                // steps before the current index are done (1), the current one is active (0), later ones pending (-1)
                List<StepBean> list = new ArrayList<>();
                int i = 0;
                for (KY_Step step : dataBean.getXwh_steps()) {
                    // With stepNum 2 and four steps the states are 1, 1, 0, -1. A stepNum past the
                    // end marks all steps done, and a negative one marks all pending.
                    StepBean tmp = new StepBean(step.getName(), i < stepNum ? 1 : (i == stepNum ? 0 : -1));
                    list.add(tmp);
                    i++;
                }
                item_holder.item_step.setStepViewTexts(list);
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
        }
    }

    public OnItemClickListener getMyItemClickListener() {
        return myItemClickListener;
    }

    public void setMyItemClickListener(OnItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Receives the clicked row view and its adapter position taken from the row tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // A null order list counts as empty.
        int count = 0;
        if (KY_Comm.orders != null) {
            count = KY_Comm.orders.size();
        }
        return count;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView item_typename;
        private TextView item_number;
        private TextView item_status;
        private HorizontalStepView item_step;

        public ItemViewHolder(View itemView) {
            super(itemView);
            item_typename = (TextView) itemView.findViewById(R.id.typename);
            item_number = (TextView) itemView.findViewById(R.id.number);
            item_status = (TextView) itemView.findViewById(R.id.status);
            item_step = (HorizontalStepView) itemView.findViewById(R.id.stepView);
        }
    }

    /**
     * Holder for the load-more layout that the FOOT_VIEW type inflates.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView foot_view_item_tv;

        public FootViewHolder(View itemView) {
            super(itemView);
            foot_view_item_tv = (TextView) itemView.findViewById(R.id.tv00);
        }
    }
}
