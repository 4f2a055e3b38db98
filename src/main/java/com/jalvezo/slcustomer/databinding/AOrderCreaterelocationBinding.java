/*
 * Gives typed access to the a_order_createrelocation layout through one button, the included title
 * binding and seven text views, all public final fields set once in the constructor. Static
 * factories build instances. Each inflate overload ends in inflateInternal with that layout
 * resource, and each bind overload casts what the base class returns for an existing view.
 * Overloads without a component argument supply DataBindingUtil's default component.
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

public abstract class AOrderCreaterelocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final LayoutTitleBinding layTitle;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvArea1;

  @NonNull
  public final TextView tvArea2;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount goes straight to the base class and counts the fields a subclass observes.
   * Subclasses must pass views in exactly this parameter order.
   */
  protected AOrderCreaterelocationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo, LayoutTitleBinding layTitle, TextView tvAddress1, TextView tvAddress2, TextView tvArea1, TextView tvArea2, TextView tvMobile, TextView tvModel, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.layTitle = layTitle;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvArea1 = tvArea1;
    this.tvArea2 = tvArea2;
    this.tvMobile = tvMobile;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned tree is left
   * unattached.
   */
  @NonNull
  public static AOrderCreaterelocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AOrderCreaterelocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both inflating paths end in inflateInternal with the same layout resource, so the returned
    // object always matches this class's fields.
    return ViewDataBinding.<AOrderCreaterelocationBinding>inflateInternal(inflater, R.layout.a_order_createrelocation, root, attachToRoot, component);
  }

  @NonNull
  public static AOrderCreaterelocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AOrderCreaterelocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<AOrderCreaterelocationBinding>inflateInternal(inflater, R.layout.a_order_createrelocation, null, false, component);
  }

  /**
   * Binds a tree that is already inflated, such as an activity's content view, instead of
   * inflating a new one.
   */
  public static AOrderCreaterelocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AOrderCreaterelocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this same layout. The cast assumes the base class built a
    // binding of this type for it.
    return (AOrderCreaterelocationBinding)bind(component, view, R.layout.a_order_createrelocation);
  }
}
