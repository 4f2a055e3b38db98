/*
 * Holds typed references to the item_coupon_new layout's two image views and two text views. Each
 * inflate or bind overload without a component argument uses DataBindingUtil's default component
 * and delegates to its counterpart. That counterpart passes R.layout.item_coupon_new to
 * ViewDataBinding to inflate or attach the view tree and returns the binding cast to this type.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class ItemCouponNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAa;

  @NonNull
  public final ImageView imgBb;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvInfo;

  /**
   * Views are stored as given; the two ImageViews and the two TextViews each share a type, so a
   * subclass that swaps them still compiles.
   */
  protected ItemCouponNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAa, ImageView imgBb, TextView tvIndex, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAa = imgAa;
    this.imgBb = imgBb;
    this.tvIndex = tvIndex;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ItemCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponNewBinding>inflateInternal(inflater, R.layout.item_coupon_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view is not yet in any layout.
    return ViewDataBinding.<ItemCouponNewBinding>inflateInternal(inflater, R.layout.item_coupon_new, null, false, component);
  }

  public static ItemCouponNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast expects the binding for item_coupon_new.
    return (ItemCouponNewBinding)bind(component, view, R.layout.item_coupon_new);
  }
}
