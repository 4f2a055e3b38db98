/*
 * Exposes the select image, the layJg view and the model-name text of the item_list_select layout
 * through final fields, and provides static factories to inflate or bind it. The overloads without
 * a component supply DataBindingUtil's default and delegate. The deprecated overloads pass
 * R.layout.item_list_select to ViewDataBinding, which builds the concrete binding and returns it
 * typed as this class.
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

public abstract class ItemListSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelect;

  /**
   * Typed only as View, so the layout may declare any widget here; callers cast if they need more.
   */
  @NonNull
  public final View layJg;

  @NonNull
  public final TextView tvModelname;

  protected ItemListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelect, View layJg, TextView tvModelname) {
    // The base constructor runs first with the root and the observed-field count; then the three
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.layJg = layJg;
    this.tvModelname = tvModelname;
  }

  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that both public inflate forms end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here attachToRoot true adds the new view to root, and false uses root only for layout
    // params.
    return ViewDataBinding.<ItemListSelectBinding>inflateInternal(inflater, R.layout.item_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attach false.
    return ViewDataBinding.<ItemListSelectBinding>inflateInternal(inflater, R.layout.item_list_select, null, false, component);
  }

  public static ItemListSelectBinding bind(@NonNull View view) {
    // For views already inflated from item_list_select, for example when a list row is reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_list_select, matching the id passed to the
    // base bind call.
    return (ItemListSelectBinding)bind(component, view, R.layout.item_list_select);
  }
}
