/*
 * Holds typed references to the views of the d_list_select_other layout, so callers reach its
 * button, image, list and text views without looking them up by id. An instance comes from one of
 * the inflate or bind factories. The forms without a component argument pass DataBindingUtil's
 * default component on to the forms that take one. Those hand the layout resource to
 * ViewDataBinding, which builds or attaches the view tree.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.R;

public abstract class DListSelectOtherBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layS;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view exactly as passed, with no null checks; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields it should track.
   */
  protected DListSelectOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo, ImageView imgClose, LinearLayout layS, RecyclerView lv, TextView tvInfo,
      TextView tvOther, TextView tvS, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.imgClose = imgClose;
    this.layS = layS;
    this.lv = lv;
    this.tvInfo = tvInfo;
    this.tvOther = tvOther;
    this.tvS = tvS;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DListSelectOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DListSelectOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the new view tree is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<DListSelectOtherBinding>inflateInternal(inflater, R.layout.d_list_select_other, root, attachToRoot, component);
  }

  @NonNull
  public static DListSelectOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DListSelectOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DListSelectOtherBinding>inflateInternal(inflater, R.layout.d_list_select_other, null, false, component);
  }

  public static DListSelectOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DListSelectOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found for this view and d_list_select_other is a
    // DListSelectOtherBinding.
    return (DListSelectOtherBinding)bind(component, view, R.layout.d_list_select_other);
  }
}
