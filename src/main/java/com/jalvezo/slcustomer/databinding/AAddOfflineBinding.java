/*
 * Holds typed references to the named views of the a_add_offline layout and supplies inflate and
 * bind entry points for it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which name R.layout.a_add_offline
 * and return the result cast to this type.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class AAddOfflineBinding extends ViewDataBinding {
  /**
   * This field is an ImageView.
   */
  @NonNull
  public final ImageView bSelect;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText edName;

  /**
   * This field is typed as an EditText, not as a TextView, so it accepts input.
   */
  @NonNull
  public final EditText tvMac;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument is stored unchanged; _localFieldCount goes to ViewDataBinding, which uses
   * it to size its table of observed fields.
   */
  protected AAddOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bSelect, Button btnGo, EditText edName, EditText tvMac, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bSelect = bSelect;
    this.btnGo = btnGo;
    this.edName = edName;
    this.tvMac = tvMac;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AAddOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAddOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if not null, only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<AAddOfflineBinding>inflateInternal(inflater, R.layout.a_add_offline, root, attachToRoot, component);
  }

  @NonNull
  public static AAddOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAddOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<AAddOfflineBinding>inflateInternal(inflater, R.layout.a_add_offline, null, false, component);
  }

  public static AAddOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AAddOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a_add_offline for the cast to this type to match.
    return (AAddOfflineBinding)bind(component, view, R.layout.a_add_offline);
  }
}
