/*
 * Exposes an icon, a date text and a message text from the item_msg1 layout, and builds instances
 * only through static inflate and bind factories. The plain overloads add DataBindingUtil's
 * default component and call the deprecated ones. Those hand R.layout.item_msg1 to
 * ViewDataBinding. The constructor stores the view references it is given, and the base class
 * keeps the root and the observed-field count.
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

public abstract class ItemMsg1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsg;

  protected ItemMsg1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView tvDate, TextView tvMsg) {
    // The root and the field count go to the base class, which owns rebinding; this class only
    // keeps the three views.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static ItemMsg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding inflateInternal creates; attachToRoot true adds the view
    // to root.
    return ViewDataBinding.<ItemMsg1Binding>inflateInternal(inflater, R.layout.item_msg1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsg1Binding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so the caller must add binding.getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsg1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A fixed null parent and false attach make this the detached form of the four-argument call.
    return ViewDataBinding.<ItemMsg1Binding>inflateInternal(inflater, R.layout.item_msg1, null, false, component);
  }

  public static ItemMsg1Binding bind(@NonNull View view) {
    // Wraps a view already inflated from item_msg1 in this binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsg1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by the item_msg1 id, and the cast assumes the view belongs to
    // that layout.
    return (ItemMsg1Binding)bind(component, view, R.layout.item_msg1);
  }
}
