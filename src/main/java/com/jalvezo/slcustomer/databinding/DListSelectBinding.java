/*
 * Exposes the six views of d_list_select, a button, a close icon, a LinearLayout, a RecyclerView
 * and two text views, and creates the binding that holds them. The inflate overloads create a new
 * view tree, while bind attaches to an existing one. Each overload without a component argument
 * supplies the default binding component and forwards to a deprecated overload, which passes
 * R.layout.d_list_select to the base class and casts the result. Each field is assigned once in
 * the constructor and never changes.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.R;

public abstract class DListSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layS;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are taken in alphabetical field order; the count of observed fields goes to
   * ViewDataBinding unchanged.
   */
  protected DListSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo, ImageView imgClose, LinearLayout layS, RecyclerView lv, TextView tvS,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.imgClose = imgClose;
    this.layS = layS;
    this.lv = lv;
    this.tvS = tvS;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root is used only
    // for layout parameters, and the caller must add the view itself.
    return (DListSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_list_select, root, attachToRoot, component);
  }

  @NonNull
  public static DListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated standalone because no parent is passed and attachToRoot is false.
    return (DListSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_list_select, null, false, component);
  }

  @NonNull
  public static DListSelectBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DListSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method reads the layout id to create the matching binding for a view inflated from
    // d_list_select.
    return (DListSelectBinding)bind(component, view, R.layout.d_list_select);
  }
}
