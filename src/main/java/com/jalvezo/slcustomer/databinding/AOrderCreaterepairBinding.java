/*
 * Abstract binding for the a_order_createrepair layout. It exposes the layout's button, included
 * title binding and six text views as final public fields, set once by the constructor from views
 * the subclass supplies. The inflate overloads build the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class AOrderCreaterepairBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final LayoutTitleBinding layTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  /**
   * Views arrive already resolved and cast; _localFieldCount sizes the base class's table of
   * observed fields, which the subclass sets to 1.
   */
  protected AOrderCreaterepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo, LayoutTitleBinding layTitle, TextView tvAddress, TextView tvArea,
      TextView tvErr, TextView tvMobile, TextView tvModel, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.layTitle = layTitle;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvErr = tvErr;
    this.tvMobile = tvMobile;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  @NonNull
  public static AOrderCreaterepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AOrderCreaterepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; root, when given, also supplies layout
    // params.
    return ViewDataBinding.<AOrderCreaterepairBinding>inflateInternal(inflater, R.layout.a_order_createrepair, root, attachToRoot, component);
  }

  @NonNull
  public static AOrderCreaterepairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as the two-argument overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AOrderCreaterepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the tree is inflated on its own and no parent layout params
    // apply.
    return ViewDataBinding.<AOrderCreaterepairBinding>inflateInternal(inflater, R.layout.a_order_createrepair, null, false, component);
  }

  @NonNull
  public static AOrderCreaterepairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AOrderCreaterepairBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class check the view and pick the matching binding; the cast
    // holds only for a view inflated from a_order_createrepair.
    return (AOrderCreaterepairBinding) bind(component, view, R.layout.a_order_createrepair);
  }
}
