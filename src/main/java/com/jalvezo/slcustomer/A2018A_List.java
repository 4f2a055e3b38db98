/*
 * Adapter for a single-choice list of strings. Each row shows one string and a mark image, and the
 * mark is visible only on the row whose position equals nowSelect. A row click stores its position
 * in nowSelect, reports it through OnItemClickListener, and refreshes the whole list so the mark
 * moves. Binding reads the list given to setList, inflation uses the parent given to setP, and a
 * click calls the listener given to setOnItemClickListener.
 */
package com.jalvezo.slcustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.databinding.ItemListSelect1Binding;

import java.util.ArrayList;

public class A2018A_List extends RecyclerView.Adapter<A2018A_List.VH>
{
    private ViewGroup recyclerView;

    /**
     * -1 matches no position, so no row shows the mark until a click or setNowSelect picks one.
     */
    private int nowSelect   = -1; // 当前选中的位置
    private boolean showJg = true;

    private OnItemClickListener onItemClickListener;

    private ArrayList<String> strings;

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ItemListSelect1Binding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_list_select1, recyclerView, false);

        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.serData(position, strings.get(position));
    }

    @Override
    public int getItemCount() {
        // A list not yet given through setList counts as empty rather than failing.
        return strings == null ? 0 : strings.size();
    }

    public int getNowSelect() {return nowSelect;}
    public void setNowSelect(int nowSelect) {this.nowSelect = nowSelect;}

    public void setP(RecyclerView recyclerView) {this.recyclerView = recyclerView;}

    public void setList(ArrayList<String> strings) {this.strings = strings;}

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {this.onItemClickListener = onItemClickListener;}

    public void setShowJG(boolean isShow) {showJg = isShow;}


    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ItemListSelect1Binding binding;
        /**
         * Position captured at bind time. onClick reports this value, so it is only as current as
         * the last bind.
         */
        private int pos;

        public VH(ItemListSelect1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
        }

        public void serData(int p, String mName) {
            pos = p;
            binding.tvModelname.setText(mName);

            // INVISIBLE rather than GONE keeps the mark's space, so row layout does not shift when
            // the selection moves.
            binding.imgSelect.setVisibility(pos == nowSelect ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            nowSelect = pos;

            onItemClickListener.onItemClick(pos);

            // Rebinds every row, because the previously marked row has to hide its mark and its
            // position is not kept anywhere else.
            notifyDataSetChanged();
        }

    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
