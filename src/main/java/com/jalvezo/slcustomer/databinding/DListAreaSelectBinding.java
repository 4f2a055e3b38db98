/*
 * Gives typed access to the seven views of d_list_area_select: a button, a close icon, a
 * RecyclerView and four text views. It also produces the binding from a fresh inflation or from an
 * existing view. Each overload without a component passes DataBindingUtil's default to its
 * deprecated twin, and only the twin calls into ViewDataBinding with the layout id. Fields are
 * final and assigned once, so each binding refers to exactly one view tree.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvezo.slcustomer.R;

public abstract class DListAreaSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView lv;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order, from btnGo to tvTitle; a subclass passing views in
   * another order would bind the wrong views to the wrong fields.
   */
  protected DListAreaSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo, ImageView imgClose, RecyclerView lv, TextView tvA, TextView tvC, TextView tvP,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.imgClose = imgClose;
    this.lv = lv;
    this.tvA = tvA;
    this.tvC = tvC;
    this.tvP = tvP;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DListAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DListAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates d_list_area_select. With attachToRoot false, root only shapes the layout
    // parameters, and the returned root still has no parent.
    return (DListAreaSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_list_area_select, root, attachToRoot, component);
  }

  @NonNull
  public static DListAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DListAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout parameters until it is added to a parent.
    return (DListAreaSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_list_area_select, null, false, component);
  }

  @NonNull
  public static DListAreaSelectBinding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DListAreaSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base method build the right binding type, which is then cast back to
    // this class.
    return (DListAreaSelectBinding)bind(component, view, R.layout.d_list_area_select);
  }
}
