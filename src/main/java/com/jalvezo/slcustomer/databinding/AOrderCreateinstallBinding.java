/*
 * Gives typed access to the a_order_createinstall layout's go button, six text views and an
 * included title section. It creates instances by inflating that layout or by binding to an
 * existing view from it. The protected constructor stores every reference once in a final field.
 * Overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads, which pass R.layout.a_order_createinstall to ViewDataBinding.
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

public abstract class AOrderCreateinstallBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  /**
   * layTitle holds a nested binding rather than a view, so the title section's own views are
   * reached through it, not through fields here.
   */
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

  @NonNull
  public final TextView tvSharecode;

  /**
   * Parameters are in alphabetical field order, with the nested title binding in second place.
   * Whatever constructs this class must pass them in exactly this order.
   */
  protected AOrderCreateinstallBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo, LayoutTitleBinding layTitle, TextView tvAddress, TextView tvArea, TextView tvMobile, TextView tvModel, TextView tvName, TextView tvSharecode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.layTitle = layTitle;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvMobile = tvMobile;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvSharecode = tvSharecode;
  }

  @NonNull
  public static AOrderCreateinstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AOrderCreateinstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which concrete binding is built, and the generic result is
    // trusted to be this type.
    return ViewDataBinding.<AOrderCreateinstallBinding>inflateInternal(inflater, R.layout.a_order_createinstall, root, attachToRoot, component);
  }

  @NonNull
  public static AOrderCreateinstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AOrderCreateinstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root is detached and must be added to a container
    // by the caller.
    return ViewDataBinding.<AOrderCreateinstallBinding>inflateInternal(inflater, R.layout.a_order_createinstall, null, false, component);
  }

  public static AOrderCreateinstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AOrderCreateinstallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from a_order_createinstall; the framework's result is
    // cast to this type.
    return (AOrderCreateinstallBinding)bind(component, view, R.layout.a_order_createinstall);
  }
}
