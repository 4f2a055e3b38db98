/*
 * Alert dialog that shows a RecyclerView list from the d_list_select layout, with transparent gaps
 * between rows. Callers construct it, then pass an A2018A_Model adapter to setAdapter to fill the
 * list. onClick cancels the dialog when the close image is the clicked view.
 */
package com.jalvezo.slcustomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvezo.slcustomer.databinding.DListSelectBinding;
import com.jalvezo.slcustomer.ui.A2018_ListViewDecoration;

public class A2018_ListSelectDialog extends AlertDialog implements View.OnClickListener {

    private DListSelectBinding binding;

    protected A2018_ListSelectDialog(Context context) {
        super(context);

        // Inflated with a null parent and attached through setView, so the dialog owns the whole
        // layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.d_list_select, null, false);

        binding.lv.setLayoutManager(new LinearLayoutManager(context));
        binding.lv.setHasFixedSize(true);
        binding.lv.setItemAnimator(new DefaultItemAnimator());
        binding.lv.addItemDecoration(new A2018_ListViewDecoration(R.dimen.px20, R.color.color_transparent));

        setView(binding.getRoot());
    }

    /**
     * Attaches the adapter, gives it the RecyclerView through setParent, then refreshes it so rows
     * appear even if data was set earlier.
     */
    public void setAdapter(A2018A_Model adapter) {
        binding.lv.setAdapter(adapter);
        adapter.setParent(binding.lv);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Cancelling rather than dismissing also runs any cancel listener set on the dialog.
        if (v == binding.imgClose)
            cancel();
        if (v == binding.btnGo) {

        }
    }
}
