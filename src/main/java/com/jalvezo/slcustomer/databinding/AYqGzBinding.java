/*
 * Typed access to the a_yq_gz layout, whose only exposed member is the binding of its included
 * title section. Callers get an instance in one of two ways: an inflate overload inflates the
 * layout, or bind attaches to a view that is already inflated. Each overload without a component
 * argument supplies DataBindingUtil's default component and delegates to its deprecated
 * counterpart, which passes the layout id to ViewDataBinding.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class AYqGzBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBinding layTitle;

  /**
   * The included binding is set here and never replaced, so layTitle stays valid for the whole
   * life of this binding.
   */
  protected AYqGzBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding layTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layTitle = layTitle;
  }

  @NonNull
  public static AYqGzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AYqGzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AYqGzBinding>inflateInternal(inflater, R.layout.a_yq_gz, root, attachToRoot, component);
  }

  @NonNull
  public static AYqGzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AYqGzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the returned root is left detached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<AYqGzBinding>inflateInternal(inflater, R.layout.a_yq_gz, null, false, component);
  }

  public static AYqGzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AYqGzBinding bind(@NonNull View view, @Nullable Object component) {
    return (AYqGzBinding)bind(component, view, R.layout.a_yq_gz);
  }
}
