/*
 * Holds typed references to the views of the d_order_new layout: four text views and one plain
 * View field. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component and calls the matching overload that takes one. Those pass
 * R.layout.d_order_new to ViewDataBinding, which builds or attaches the tree and returns the
 * concrete binding.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class DOrderNewBinding extends ViewDataBinding {
  @NonNull
  public final View jg1;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvRelocation;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvRepair;

  /**
   * Keeps each view as given; the fields are final, so a binding cannot be pointed at a different
   * view tree later.
   */
  protected DOrderNewBinding(Object _bindingComponent, View _root, int _localFieldCount, View jg1,
      TextView tvInstall, TextView tvRelocation, TextView tvRemove, TextView tvRepair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jg1 = jg1;
    this.tvInstall = tvInstall;
    this.tvRelocation = tvRelocation;
    this.tvRemove = tvRemove;
    this.tvRepair = tvRepair;
  }

  @NonNull
  public static DOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose root is the freshly inflated view; with attachToRoot true that
    // root is also added to root.
    return ViewDataBinding.<DOrderNewBinding>inflateInternal(inflater, R.layout.d_order_new, root, attachToRoot, component);
  }

  @NonNull
  public static DOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DOrderNewBinding>inflateInternal(inflater, R.layout.d_order_new, null, false, component);
  }

  public static DOrderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DOrderNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated d_order_new tree instead of creating one.
    return (DOrderNewBinding)bind(component, view, R.layout.d_order_new);
  }
}
