/*
 * Public handle to a layout with two TextViews that have ids, tvNo and tvYes. All the inflate
 * overloads reach inflateInternal with R.layout.a_del, and bind wraps a view already inflated from
 * that layout.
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

public abstract class ADelBinding extends ViewDataBinding {
  /**
   * Final, so it is assigned once in the constructor from the views the subclass found.
   */
  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * The subclass passes the views in this parameter order, tvNo before tvYes.
   */
  protected ADelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNo, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static ADelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the parent receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ADelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ADelBinding>inflateInternal(inflater, R.layout.a_del, root, attachToRoot, component);
  }

  @NonNull
  public static ADelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ADelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the view is neither attached nor given the parent's layout params.
    return ViewDataBinding.<ADelBinding>inflateInternal(inflater, R.layout.a_del, null, false, component);
  }

  public static ADelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ADelBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the a_del layout id.
    return (ADelBinding)bind(component, view, R.layout.a_del);
  }
}
