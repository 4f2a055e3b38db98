/*
 * Binds the d_linknet layout's close icon and two text views to typed fields, and offers the usual
 * ways to obtain that binding. The inflate calls create a new tree from the layout, and bind wraps
 * a view that already exists. The component-free overloads supply the default binding component
 * and delegate to the deprecated overloads, which pass R.layout.d_linknet to the base class.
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

public abstract class DLinknetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvJs;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by a subclass after it has located the three views; each field is final, so it cannot
   * be repointed later.
   */
  protected DLinknetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, TextView tvJs, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvJs = tvJs;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DLinknetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves as the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DLinknetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed; attachToRoot then has no parent to add the view to.
    return (DLinknetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_linknet, root, attachToRoot, component);
  }

  @NonNull
  public static DLinknetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DLinknetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree stays detached because no parent is given and attachToRoot is false.
    return (DLinknetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_linknet, null, false, component);
  }

  @NonNull
  public static DLinknetBinding bind(@NonNull View view) {
    // Wraps a view inflated earlier instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DLinknetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to choose the binding class for this view.
    return (DLinknetBinding)bind(component, view, R.layout.d_linknet);
  }
}
