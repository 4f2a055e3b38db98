/*
 * Gives typed access to the a_order_createremove layout: one button, the included title binding
 * and five text views, stored as public final fields. The inflate overloads all end in
 * inflateInternal with that layout resource, and the bind overloads cast what the base class
 * returns for an existing view. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class AOrderCreateremoveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final LayoutTitleBinding layTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter order here fixes the order in which a subclass must pass the views.
   * _localFieldCount is the number of fields the subclass observes.
   */
  protected AOrderCreateremoveBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo, LayoutTitleBinding layTitle, TextView tvAddress, TextView tvArea, TextView tvMobile, TextView tvModel, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.layTitle = layTitle;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvMobile = tvMobile;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned view.
   */
  @NonNull
  public static AOrderCreateremoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AOrderCreateremoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal with the same layout resource, so the result
    // always carries these fields.
    return ViewDataBinding.<AOrderCreateremoveBinding>inflateInternal(inflater, R.layout.a_order_createremove, root, attachToRoot, component);
  }

  /**
   * No parent is involved, so the new tree gets no layout parameters from a container.
   */
  @NonNull
  public static AOrderCreateremoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AOrderCreateremoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not yet in any
    // hierarchy.
    return ViewDataBinding.<AOrderCreateremoveBinding>inflateInternal(inflater, R.layout.a_order_createremove, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of creating one.
   */
  public static AOrderCreateremoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AOrderCreateremoveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a_order_createremove for this cast to match.
    return (AOrderCreateremoveBinding)bind(component, view, R.layout.a_order_createremove);
  }
}
