/*
 * Exposes the select image, the layJg view and the model-name text of the item_list_select1 layout
 * as final fields, and provides static inflate and bind factories. The public overloads add
 * DataBindingUtil's default component and call the deprecated ones. Those name
 * R.layout.item_list_select1 and call ViewDataBinding. The result comes back typed as this class,
 * so callers reach the views without findViewById.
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

public abstract class ItemListSelect1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelect;

  /**
   * layJg is held as a plain View, so any widget-specific method needs a cast by the caller.
   */
  @NonNull
  public final View layJg;

  @NonNull
  public final TextView tvModelname;

  protected ItemListSelect1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelect, View layJg, TextView tvModelname) {
    // The base class records the root view and the number of observed fields before the view
    // references are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.layJg = layJg;
    this.tvModelname = tvModelname;
  }

  @NonNull
  public static ItemListSelect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload so that a single call site names the
    // layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params.
    return ViewDataBinding.<ItemListSelect1Binding>inflateInternal(inflater, R.layout.item_list_select1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSelect1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the layout's root layout params are then not applied until the view
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach are fixed here, so this matches inflate(inflater, null,
    // false, component).
    return ViewDataBinding.<ItemListSelect1Binding>inflateInternal(inflater, R.layout.item_list_select1, null, false, component);
  }

  public static ItemListSelect1Binding bind(@NonNull View view) {
    // Binds an existing view from item_list_select1 using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSelect1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by the item_list_select1 id, and the cast assumes the view came
    // from that layout.
    return (ItemListSelect1Binding)bind(component, view, R.layout.item_list_select1);
  }
}
