/*
 * Gives typed access to four views of the activity_kz layout, including a swipe-menu list, and
 * produces the binding that holds them. Callers get an instance from an inflate overload, which
 * builds a new view tree, or from bind, which wraps a tree already inflated from this layout. Each
 * overload without a component argument passes the default binding component to its deprecated
 * counterpart, which does the work. The view fields are final and set once by the constructor, so
 * a binding stays tied to the one tree it was made for.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class ActivityKzBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconAdd1;

  @NonNull
  public final ConstraintLayout layAdd1;

  @NonNull
  public final LinearLayout layDev;

  @NonNull
  public final SwipeMenuRecyclerView listview2;

  /**
   * Subclasses locate these views in the inflated tree and pass them in; the local field count
   * goes unchanged to the base class, which uses it to size its observer tracking.
   */
  protected ActivityKzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconAdd1, ConstraintLayout layAdd1, LinearLayout layDev,
      SwipeMenuRecyclerView listview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconAdd1 = iconAdd1;
    this.layAdd1 = layAdd1;
    this.layDev = layDev;
    this.listview2 = listview2;
  }

  @NonNull
  public static ActivityKzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityKzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return (ActivityKzBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_kz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityKzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the new tree unattached, so its root has no parent layout
    // parameters until the caller adds it somewhere.
    return (ActivityKzBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_kz, null, false, component);
  }

  @NonNull
  public static ActivityKzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityKzBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_kz; the base method uses that layout id to pick the
    // matching binding.
    return (ActivityKzBinding)bind(component, view, R.layout.activity_kz);
  }
}
