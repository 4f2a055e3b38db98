/*
 * Adapter for picking one equipment model from the shared KY_Comm.equipmentModels list. It shows
 * each model's name, with a mark on the selected row. Clicking a row only records its position in
 * nowSelect and redraws the list. There is no callback, so callers read the choice with
 * getNowSelect. Count and binding both read the shared list directly, so the adapter has to be
 * notified after that list changes.
 */
package com.jalvezo.slcustomer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.bean.KY_EquipmentModel;
import com.jalvezo.slcustomer.databinding.ItemListSelect1Binding;

public class A2018A_Model extends RecyclerView.Adapter<A2018A_Model.Ho>
{
    private ViewGroup recyclerView;

    /**
     * -1 marks no row. setNowSelect can restore an earlier choice before the list is shown.
     */
    private int nowSelect   = -1; // 当前选中的位置


    @NonNull
    @Override
    public Ho onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ItemListSelect1Binding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_list_select1, recyclerView, false);

        return new Ho(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull Ho holder, int position) {
        // The position indexes the shared list directly, so row order follows that list.
        holder.serData(position, KY_Comm.equipmentModels.get(position));
    }

    @Override
    public int getItemCount() {
        return KY_Comm.equipmentModels == null ? 0 : KY_Comm.equipmentModels.size();
    }

    public int getNowSelect() {return nowSelect;}
    public void setNowSelect(int nowSelect) {this.nowSelect = nowSelect;}

    public void setParent(RecyclerView recyclerView) {this.recyclerView = recyclerView;}



    public class Ho extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ItemListSelect1Binding binding;
        private int pos;

        public Ho(ItemListSelect1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
        }

        public void serData(int p, KY_EquipmentModel mModel) {
            pos = p;
            binding.tvModelname.setText(mModel.getName());

            // Compares against the adapter-wide nowSelect, so at most one position can be marked.
            binding.imgSelect.setVisibility(pos == nowSelect ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            nowSelect = pos;

            // Redraws every row so the old mark hides and the new one shows.
            notifyDataSetChanged();
        }

    }
}
