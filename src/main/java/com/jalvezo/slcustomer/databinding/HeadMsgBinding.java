/*
 * Holds typed references to the head_msg layout's LinearLayout and two text views. The inflate and
 * bind overloads lacking a component argument pass DataBindingUtil's default component to the
 * overloads that take one. Those give R.layout.head_msg to ViewDataBinding, and the result is
 * whichever concrete subclass it builds for that layout.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class HeadMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvMsg;

  /**
   * Keeps the views passed in; tvHot and tvMsg share a type, so the compiler does not check their
   * order.
   */
  protected HeadMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layTitle, TextView tvHot, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layTitle = layTitle;
    this.tvHot = tvHot;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static HeadMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is also added to root.
    return ViewDataBinding.<HeadMsgBinding>inflateInternal(inflater, R.layout.head_msg, root, attachToRoot, component);
  }

  @NonNull
  public static HeadMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HeadMsgBinding>inflateInternal(inflater, R.layout.head_msg, null, false, component);
  }

  public static HeadMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated head_msg view instead of inflating a new one.
    return (HeadMsgBinding)bind(component, view, R.layout.head_msg);
  }
}
