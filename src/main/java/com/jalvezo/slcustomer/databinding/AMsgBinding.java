/*
 * Holds typed references to two RecyclerViews and a SwipeRefreshLayout from the a_msg layout. It
 * creates instances by inflating that layout or by binding to an existing view from it. Overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass R.layout.a_msg to ViewDataBinding, which builds the concrete
 * subclass through the protected constructor.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvezo.slcustomer.R;

public abstract class AMsgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lv1;

  @NonNull
  public final RecyclerView lv2;

  @NonNull
  public final SwipeRefreshLayout rf1;

  /**
   * The subclass supplies these from its mapped slots 2, 3 and 1 respectively, so the parameter
   * order here fixes the order of its casts.
   */
  protected AMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView lv1, RecyclerView lv2, SwipeRefreshLayout rf1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lv1 = lv1;
    this.lv2 = lv2;
    this.rf1 = rf1;
  }

  @NonNull
  public static AMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AMsgBinding>inflateInternal(inflater, R.layout.a_msg, root, attachToRoot, component);
  }

  @NonNull
  public static AMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the root view is returned detached, for the caller to
    // place.
    return ViewDataBinding.<AMsgBinding>inflateInternal(inflater, R.layout.a_msg, null, false, component);
  }

  public static AMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from a_msg; the framework's result is cast to this
    // type.
    return (AMsgBinding)bind(component, view, R.layout.a_msg);
  }
}
