/*
 * Holds typed references to the named views of the a_add layout: three EditTexts, three
 * ImageViews, a RelativeLayout, four TextViews and a Button. It supplies static inflate and bind
 * entry points. The overloads without a component look up DataBindingUtil.getDefaultComponent()
 * and pass it to the deprecated overloads, which name R.layout.a_add. AAddBindingImpl supplies the
 * views and the pending-work tracking.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class AAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText edDevname;

  @NonNull
  public final EditText edWifiname;

  @NonNull
  public final EditText edWifipass;

  @NonNull
  public final ImageView imgCleardevname;

  @NonNull
  public final ImageView imgClearwifi;

  @NonNull
  public final ImageView imgShowwifipass;

  @NonNull
  public final RelativeLayout layDevname;

  @NonNull
  public final TextView tvAddNbiot;

  @NonNull
  public final TextView tvAddOffline;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each argument is stored unchanged. AAddBindingImpl passes 0 as _localFieldCount because
   * nothing in this layout is observed.
   */
  protected AAddBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo,
      EditText edDevname, EditText edWifiname, EditText edWifipass, ImageView imgCleardevname,
      ImageView imgClearwifi, ImageView imgShowwifipass, RelativeLayout layDevname,
      TextView tvAddNbiot, TextView tvAddOffline, TextView tvSee, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.edDevname = edDevname;
    this.edWifiname = edWifiname;
    this.edWifipass = edWifipass;
    this.imgCleardevname = imgCleardevname;
    this.imgClearwifi = imgClearwifi;
    this.imgShowwifipass = imgShowwifipass;
    this.layDevname = layDevname;
    this.tvAddNbiot = tvAddNbiot;
    this.tvAddOffline = tvAddOffline;
    this.tvSee = tvSee;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root, if
    // not null, only supplies layout parameters.
    return ViewDataBinding.<AAddBinding>inflateInternal(inflater, R.layout.a_add, root, attachToRoot, component);
  }

  @NonNull
  public static AAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and has no parent layout parameters.
    return ViewDataBinding.<AAddBinding>inflateInternal(inflater, R.layout.a_add, null, false, component);
  }

  public static AAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view must come from a_add.
    return (AAddBinding)bind(component, view, R.layout.a_add);
  }
}
