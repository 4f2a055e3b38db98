/*
 * Holds the five views of the d_list layout: a generic View, a RecyclerView, and cancel, select
 * and title text views. Its static factories inflate that layout or wrap a view built from it.
 * Short overloads add the default binding component and call their deprecated counterparts, which
 * hand R.layout.d_list to ViewDataBinding to build the concrete binding.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.R;

public abstract class DListBinding extends ViewDataBinding {
  @NonNull
  public final View jg1;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * jg1 is typed as a plain View, so only View methods are available on it without a cast.
   */
  protected DListBinding(Object _bindingComponent, View _root, int _localFieldCount, View jg1,
      RecyclerView lv, TextView tvCancel, TextView tvSelect, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jg1 = jg1;
    this.lv = lv;
    this.tvCancel = tvCancel;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Calls the component-taking overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates d_list. The new root is added to root only when attachToRoot is true; otherwise
    // root only supplies layout parameters.
    return (DListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_list, root, attachToRoot, component);
  }

  @NonNull
  public static DListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give an unattached tree, and its root has no layout parameters yet.
    return (DListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_list, null, false, component);
  }

  @NonNull
  public static DListBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already on hand.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from d_list, because its layout id decides which binding is created.
    return (DListBinding)bind(component, view, R.layout.d_list);
  }
}
