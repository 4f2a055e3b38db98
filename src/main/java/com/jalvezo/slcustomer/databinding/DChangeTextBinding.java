/*
 * Holds the five views of the d_change_text layout: an edit field, a delete icon, and title, yes
 * and no text views. It also creates the binding, either by inflating that layout or by wrapping a
 * view already inflated from it. The short inflate and bind overloads pass the default binding
 * component to their deprecated versions. Those versions hand the layout id to the base class,
 * which builds the concrete binding and returns it cast to this type.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class DChangeTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText edText;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * The views arrive already found in the tree, in alphabetical field order; a subclass must pass
   * them in exactly this order.
   */
  protected DChangeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edText, ImageView imgDel, TextView tvNo, TextView tvTitle, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edText = edText;
    this.imgDel = imgDel;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DChangeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DChangeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is the layout's top view; when attachToRoot is true it is also
    // added to root.
    return (DChangeTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_change_text, root, attachToRoot, component);
  }

  @NonNull
  public static DChangeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DChangeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree: with no parent there are no layout parameters until the caller
    // attaches the root.
    return (DChangeTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_change_text, null, false, component);
  }

  @NonNull
  public static DChangeTextBinding bind(@NonNull View view) {
    // Wraps a view already inflated from d_change_text instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DChangeTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base method which binding class to create for this view.
    return (DChangeTextBinding)bind(component, view, R.layout.d_change_text);
  }
}
