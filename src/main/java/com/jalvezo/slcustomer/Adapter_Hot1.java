/*
 * Shows eight rows of the data-bound item_hot1 layout, inflated with the context given at
 * construction. Binding does nothing, so each row keeps the layout's inflated content and has no
 * click handling.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.databinding.ItemHot1Binding;

public class Adapter_Hot1 extends RecyclerView.Adapter {
    Context context;

    public Adapter_Hot1(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHot1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_hot1,parent,false);
        return new holder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data list.
        return 8;
    }

    class holder extends RecyclerView.ViewHolder{

        public holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
