/*
 * Holds typed references to the views of the d_step layout, including a HorizontalStepView from
 * this app's ui package, a FrameLayout and two text views. The inflate and bind overloads without
 * a component argument use DataBindingUtil's default component. They forward to the overloads that
 * take one, which pass R.layout.d_step to ViewDataBinding to create or attach the tree.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.ui.HorizontalStepView;

public abstract class DStepBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View jg1;

  @NonNull
  public final HorizontalStepView stepView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExit;

  /**
   * Takes the views in a fixed order and stores them unchanged; tvCancel and tvExit share a type,
   * so swapping them would not be caught at compile time.
   */
  protected DStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, View jg1, HorizontalStepView stepView, TextView tvCancel, TextView tvExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.jg1 = jg1;
    this.stepView = stepView;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
  }

  @NonNull
  public static DStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DStepBinding>inflateInternal(inflater, R.layout.d_step, root, attachToRoot, component);
  }

  @NonNull
  public static DStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the returned root view.
    return ViewDataBinding.<DStepBinding>inflateInternal(inflater, R.layout.d_step, null, false, component);
  }

  public static DStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding finds for this view and layout.
    return (DStepBinding)bind(component, view, R.layout.d_step);
  }
}
