/*
 * Gives typed access to the a_jf_gz layout, whose only exposed member is the binding of its
 * included title layout. It is obtained by inflating the layout or by wrapping an inflated view.
 * The overloads without a component argument forward to the deprecated ones with the default
 * component from DataBindingUtil.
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

public abstract class AJfGzBinding extends ViewDataBinding {
  /**
   * A binding rather than a view; the title's views are reached through its fields.
   */
  @NonNull
  public final LayoutTitleBinding layTitle;

  protected AJfGzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding layTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layTitle = layTitle;
  }

  /**
   * attachToRoot true adds the views to root; false uses root only for layout parameters.
   */
  @NonNull
  public static AJfGzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AJfGzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AJfGzBinding>inflateInternal(inflater, R.layout.a_jf_gz, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so getRoot() must be added to a container by the caller.
   */
  @NonNull
  public static AJfGzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AJfGzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AJfGzBinding>inflateInternal(inflater, R.layout.a_jf_gz, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from a_jf_gz.
   */
  public static AJfGzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AJfGzBinding bind(@NonNull View view, @Nullable Object component) {
    return (AJfGzBinding)bind(component, view, R.layout.a_jf_gz);
  }
}
