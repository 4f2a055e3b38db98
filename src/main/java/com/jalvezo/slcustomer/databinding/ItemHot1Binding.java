/*
 * Provides the inflate and bind entry points for the item_hot1 layout while exposing no view
 * fields, so callers get only the root view and the ViewDataBinding base behaviour. Overloads
 * without a component argument use DataBindingUtil's default component and forward to those that
 * take one, which pass R.layout.item_hot1 to ViewDataBinding.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class ItemHot1Binding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only passes its arguments to ViewDataBinding.
   */
  protected ItemHot1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHot1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHot1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHot1Binding>inflateInternal(inflater, R.layout.item_hot1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHot1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller adds the root view where it belongs.
    return ViewDataBinding.<ItemHot1Binding>inflateInternal(inflater, R.layout.item_hot1, null, false, component);
  }

  public static ItemHot1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHot1Binding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing item_hot1 view and casts the result.
    return (ItemHot1Binding)bind(component, view, R.layout.item_hot1);
  }
}
