/*
 * Holds typed references to the three views of the a_hot layout that have ids, an ImageView, a
 * RecyclerView and a TextView, and obtains them either by inflating that layout or by wrapping an
 * already inflated view. The overloads without a component argument forward to the deprecated ones
 * with the default component from DataBindingUtil. inflateInternal and bind in the base class do
 * the inflation and lookup.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.R;

public abstract class AHotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RecyclerView lv1;

  @NonNull
  public final TextView tvHot;

  protected AHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView5, RecyclerView lv1, TextView tvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.lv1 = lv1;
    this.tvHot = tvHot;
  }

  /**
   * With attachToRoot true the inflated views are added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static AHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AHotBinding>inflateInternal(inflater, R.layout.a_hot, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AHotBinding>inflateInternal(inflater, R.layout.a_hot, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from a_hot instead of inflating again.
   */
  public static AHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (AHotBinding)bind(component, view, R.layout.a_hot);
  }
}
