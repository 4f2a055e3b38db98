/*
 * Gives typed access to the a_kf layout: a Button, an EditText and the binding of the included
 * title layout. It obtains them by inflating the layout or by wrapping an inflated view. The
 * overloads without a component argument forward to the deprecated ones with the default component
 * from DataBindingUtil.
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

public abstract class AKfBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText edText;

  /**
   * Binding of the included title layout rather than a view; its views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutTitleBinding layTitle;

  protected AKfBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo,
      EditText edText, LayoutTitleBinding layTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.edText = edText;
    this.layTitle = layTitle;
  }

  /**
   * With attachToRoot true the views are added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static AKfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AKfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AKfBinding>inflateInternal(inflater, R.layout.a_kf, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static AKfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AKfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AKfBinding>inflateInternal(inflater, R.layout.a_kf, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from a_kf, without inflating it again.
   */
  public static AKfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AKfBinding bind(@NonNull View view, @Nullable Object component) {
    return (AKfBinding)bind(component, view, R.layout.a_kf);
  }
}
