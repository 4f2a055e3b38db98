/*
 * Exposes the three views of the d_changelinksales layout, a button and two edit fields, and
 * creates the binding that owns them. The inflate overloads build a fresh tree from that layout,
 * while bind attaches to a view inflated from it earlier. Each short overload fills in the default
 * binding component and forwards to a deprecated overload, which alone calls the base class.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class DChangelinksalesBinding extends ViewDataBinding {
  @NonNull
  public final Button bOk;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPass;

  /**
   * The base class receives the component, the root and the count of observed fields; the three
   * views are stored only here.
   */
  protected DChangelinksalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bOk, EditText edName, EditText edPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bOk = bOk;
    this.edName = edName;
    this.edPass = edPass;
  }

  @NonNull
  public static DChangelinksalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the result's views belong to the newly inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DChangelinksalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates d_changelinksales. When attachToRoot is true, the new root is added under root;
    // when false, root is used only for layout parameters.
    return (DChangelinksalesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_changelinksales, root, attachToRoot, component);
  }

  @NonNull
  public static DChangelinksalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DChangelinksalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent plus false yields a standalone tree, and the caller decides where to add it.
    return (DChangelinksalesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d_changelinksales, null, false, component);
  }

  @NonNull
  public static DChangelinksalesBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} for the default binding
   * component.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static DChangelinksalesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from d_changelinksales for the cast to this type to match.
    return (DChangelinksalesBinding)bind(component, view, R.layout.d_changelinksales);
  }
}
