/*
 * Gives typed access to the a_jf layout: a Space, the binding of the included title layout, two
 * TextViews and a Button. It obtains them either by inflating the layout or by wrapping an
 * inflated view. The overloads without a component argument forward to the deprecated ones with
 * the default component from DataBindingUtil, and the base class performs the inflation and
 * binding.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class AJfBinding extends ViewDataBinding {
  @NonNull
  public final Space layJg;

  /**
   * A binding, not a view; the title's own views are reached through its fields.
   */
  @NonNull
  public final LayoutTitleBinding layTitle;

  @NonNull
  public final TextView tvGxsj;

  @NonNull
  public final Button tvGz;

  @NonNull
  public final TextView tvJf;

  /**
   * tvGxsj and tvJf share the type TextView, so a caller that swaps them still compiles but binds
   * the wrong views.
   */
  protected AJfBinding(Object _bindingComponent, View _root, int _localFieldCount, Space layJg,
      LayoutTitleBinding layTitle, TextView tvGxsj, Button tvGz, TextView tvJf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layJg = layJg;
    this.layTitle = layTitle;
    this.tvGxsj = tvGxsj;
    this.tvGz = tvGz;
    this.tvJf = tvJf;
  }

  /**
   * With attachToRoot true the views are added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static AJfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AJfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AJfBinding>inflateInternal(inflater, R.layout.a_jf, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static AJfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AJfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AJfBinding>inflateInternal(inflater, R.layout.a_jf, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from a_jf without inflating it again.
   */
  public static AJfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AJfBinding bind(@NonNull View view, @Nullable Object component) {
    return (AJfBinding)bind(component, view, R.layout.a_jf);
  }
}
