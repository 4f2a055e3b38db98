/*
 * Entry points to inflate or bind a layout that has no views with ids. Every inflate overload ends
 * in inflateInternal with R.layout.a_customerlinksale, and bind resolves an existing view through
 * the same layout id.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

/**
 * Has no view fields because the layout gives no view an id.
 */
public abstract class ACustomerlinksaleBinding extends ViewDataBinding {
  protected ACustomerlinksaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ACustomerlinksaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the parent supplies layout params and, when
    // attachToRoot is true, receives the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ACustomerlinksaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ACustomerlinksaleBinding>inflateInternal(inflater, R.layout.a_customerlinksale, root, attachToRoot, component);
  }

  @NonNull
  public static ACustomerlinksaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ACustomerlinksaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is not attached and gets no parent layout params.
    return ViewDataBinding.<ACustomerlinksaleBinding>inflateInternal(inflater, R.layout.a_customerlinksale, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ACustomerlinksaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ACustomerlinksaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ACustomerlinksaleBinding)bind(component, view, R.layout.a_customerlinksale);
  }
}
