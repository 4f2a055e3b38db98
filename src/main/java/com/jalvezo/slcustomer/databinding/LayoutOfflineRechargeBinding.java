/*
 * Holds the nine views of the layout_offline_recharge layout: a button, a LinearLayout and seven
 * text views, including an error text and title, name, model and serial number texts. Callers get
 * the views typed without findViewById. Instances come only from the static factories. The
 * component-less overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads pass R.layout.layout_offline_recharge to ViewDataBinding
 * and return the concrete binding typed as this class. The constructor stores each view reference
 * it is given.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class LayoutOfflineRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSet;

  @NonNull
  public final LinearLayout layOld;

  /**
   * tv0 and tv1 are named only by position and are both TextViews, so their order in the
   * constructor is what sets them apart.
   */
  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvtitle;

  /**
   * All seven text views share one type, so a swap in the argument order would compile and bind
   * the wrong widget to a field.
   */
  protected LayoutOfflineRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSet, LinearLayout layOld, TextView tv0, TextView tv1, TextView tvErr,
      TextView tvModel, TextView tvName, TextView tvSn, TextView tvtitle) {
    // The base class keeps the root view and the observed-field count; the view references are
    // stored afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSet = btnSet;
    this.layOld = layOld;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tvErr = tvErr;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvtitle = tvtitle;
  }

  @NonNull
  public static LayoutOfflineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both public inflate paths reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfflineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view joins root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<LayoutOfflineRechargeBinding>inflateInternal(inflater, R.layout.layout_offline_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOfflineRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOfflineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attach to false; otherwise the same as the four-argument form.
    return ViewDataBinding.<LayoutOfflineRechargeBinding>inflateInternal(inflater, R.layout.layout_offline_recharge, null, false, component);
  }

  public static LayoutOfflineRechargeBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from layout_offline_recharge, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOfflineRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_offline_recharge, the id passed to the
    // base bind call.
    return (LayoutOfflineRechargeBinding)bind(component, view, R.layout.layout_offline_recharge);
  }
}
