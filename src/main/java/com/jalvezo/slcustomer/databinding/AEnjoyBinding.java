/*
 * Gives typed access to the QR image and info text of the a_enjoy layout. It creates instances
 * either by inflating that layout or by attaching to a view already inflated from it. Each inflate
 * and bind overload without a component argument fills in DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload hands R.layout.a_enjoy to ViewDataBinding,
 * which builds the concrete subclass through the protected constructor.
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

public abstract class AEnjoyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final TextView tvInfo;

  protected AEnjoyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQr, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQr = imgQr;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static AEnjoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEnjoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which concrete binding ViewDataBinding builds, and the
    // generic return is trusted to be an AEnjoyBinding.
    return ViewDataBinding.<AEnjoyBinding>inflateInternal(inflater, R.layout.a_enjoy, root, attachToRoot, component);
  }

  @NonNull
  public static AEnjoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEnjoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<AEnjoyBinding>inflateInternal(inflater, R.layout.a_enjoy, null, false, component);
  }

  public static AEnjoyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AEnjoyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an a_enjoy hierarchy; the result of the framework's
    // bind is cast to this type.
    return (AEnjoyBinding)bind(component, view, R.layout.a_enjoy);
  }
}
