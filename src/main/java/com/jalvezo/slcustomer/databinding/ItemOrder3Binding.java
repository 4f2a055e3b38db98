/*
 * Exposes the order container, an info text and a title text from the item_order3 layout, and
 * creates bindings through static inflate and bind factories. The public overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those supply R.layout.item_order3 to
 * ViewDataBinding and return the result typed as this class. The constructor stores the views it
 * receives and gives the root and the field count to the base class.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class ItemOrder3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layOrder;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  protected ItemOrder3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layOrder, TextView tvInfo, TextView tvTitle) {
    // The base class gets the root view and the observed-field count before the view references
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layOrder = layOrder;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOrder3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that both public paths reach one inflateInternal call naming
    // item_order3.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrder3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when false, root only provides layout
    // params.
    return ViewDataBinding.<ItemOrder3Binding>inflateInternal(inflater, R.layout.item_order3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrder3Binding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so no layout params come from a container until the caller adds the
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrder3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the four-argument form with root null and attach false.
    return ViewDataBinding.<ItemOrder3Binding>inflateInternal(inflater, R.layout.item_order3, null, false, component);
  }

  public static ItemOrder3Binding bind(@NonNull View view) {
    // Use this for a view that was already inflated from item_order3, for example one reused in a
    // list.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrder3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view came from item_order3, whose id keys the base bind call.
    return (ItemOrder3Binding)bind(component, view, R.layout.item_order3);
  }
}
