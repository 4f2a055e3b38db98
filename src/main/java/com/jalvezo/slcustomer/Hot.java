/*
 * Lists items in a vertical RecyclerView filled by Adapter_Hot1, with a divider decoration between
 * rows. Key presses are passed to the parent activity.
 */
package com.jalvezo.slcustomer;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvezo.slcustomer.bean.KY_Activity;
import com.jalvezo.slcustomer.databinding.AHotBinding;

public class Hot extends KY_Activity
{
	private AHotBinding binding;
	private Adapter_Hot1 adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.a_hot);
		
		LinearLayoutManager manager = new LinearLayoutManager(this);
		binding.lv1.setLayoutManager(manager);
		// Tells the RecyclerView that changes in adapter content do not change its own size, which
		// saves layout passes.
		binding.lv1.setHasFixedSize(true);
		binding.lv1.setItemAnimator(new DefaultItemAnimator());
		binding.lv1.addItemDecoration(new ListViewDecoration30(R.drawable.divider_recyler_px26_f5));
		adapter = new Adapter_Hot1(this);
		binding.lv1.setAdapter(adapter);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// This depends on a host activity, because getParent() is null without one.
		return getParent().onKeyDown(keyCode, event);
	}
}
