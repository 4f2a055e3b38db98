/*
 * Holds typed references to the a_order layout's list, its SwipeRefreshLayout and three text
 * views. It creates instances by inflating that layout or by binding to an existing view from it.
 * Every field is final and assigned once in the protected constructor, which the framework reaches
 * through the concrete subclass. Overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated overloads that pass R.layout.a_order to
 * ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvezo.slcustomer.R;

public abstract class AOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final SwipeRefreshLayout rf1;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvWwc;

  @NonNull
  public final TextView tvYwc;

  /**
   * Parameters are in alphabetical field order (lv, rf1, tvAdd, tvWwc, tvYwc). The subclass passes
   * its mapped slots in this order, so changing the list means changing that call too.
   */
  protected AOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView lv, SwipeRefreshLayout rf1, TextView tvAdd, TextView tvWwc, TextView tvYwc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv = lv;
    this.rf1 = rf1;
    this.tvAdd = tvAdd;
    this.tvWwc = tvWwc;
    this.tvYwc = tvYwc;
  }

  @NonNull
  public static AOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AOrderBinding>inflateInternal(inflater, R.layout.a_order, root, attachToRoot, component);
  }

  @NonNull
  public static AOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<AOrderBinding>inflateInternal(inflater, R.layout.a_order, null, false, component);
  }

  public static AOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an a_order hierarchy and casts the framework's result to this type.
    return (AOrderBinding)bind(component, view, R.layout.a_order);
  }
}
