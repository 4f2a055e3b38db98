/*
 * Gives typed access to the a_sysm layout, whose only exposed member is the binding of its
 * included title layout. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.a_sysm, and the bind overloads attach to a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class ASysmBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding layTitle;

  /**
   * Protected, so only a subclass builds it; layTitle arrives already cast from the array of
   * mapped views.
   */
  protected ASysmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding layTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layTitle = layTitle;
  }

  @NonNull
  public static ASysmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASysmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ASysmBinding>inflateInternal(inflater, R.layout.a_sysm, root, attachToRoot, component);
  }

  @NonNull
  public static ASysmBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the root comes back unattached and without
    // layout params from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ASysmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ASysmBinding>inflateInternal(inflater, R.layout.a_sysm, null, false, component);
  }

  public static ASysmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ASysmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.a_sysm; the layout id passed here
    // selects the matching binding class.
    return (ASysmBinding)bind(component, view, R.layout.a_sysm);
  }
}
