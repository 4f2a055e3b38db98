/*
 * Holds typed final references to the seventeen views of the a_userreg layout: three buttons, two
 * image views, five EditTexts and seven TextViews. A subclass finds these views by id and passes
 * them to the protected constructor, which only stores them. The inflate overloads inflate
 * R.layout.a_userreg through ViewDataBinding.inflateInternal, and the bind overloads attach to a
 * view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AUserregBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetcode;

  @NonNull
  public final Button btnGetsms;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView btnShow1;

  @NonNull
  public final ImageView btnShow2;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edMobile;

  @NonNull
  public final EditText edPass1;

  @NonNull
  public final EditText edPass2;

  @NonNull
  public final EditText edSms;

  @NonNull
  public final TextView tvCodeErr;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMobileErr;

  @NonNull
  public final TextView tvPass1Err;

  @NonNull
  public final TextView tvPass2Err;

  @NonNull
  public final TextView tvSmsErr;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Parameters are ordered alphabetically by field name, not by position in the layout, and the
   * implementation's argument list must follow this order. Many share a type, so a swap still
   * compiles but stores the wrong view in a field.
   */
  protected AUserregBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetcode, Button btnGetsms, Button btnGo, ImageView btnShow1, ImageView btnShow2,
      EditText edCode, EditText edMobile, EditText edPass1, EditText edPass2, EditText edSms,
      TextView tvCodeErr, TextView tvLogin, TextView tvMobileErr, TextView tvPass1Err,
      TextView tvPass2Err, TextView tvSmsErr, TextView tvXieyi) {
    // The local field count tells the base class how many observed fields to track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetcode = btnGetcode;
    this.btnGetsms = btnGetsms;
    this.btnGo = btnGo;
    this.btnShow1 = btnShow1;
    this.btnShow2 = btnShow2;
    this.edCode = edCode;
    this.edMobile = edMobile;
    this.edPass1 = edPass1;
    this.edPass2 = edPass2;
    this.edSms = edSms;
    this.tvCodeErr = tvCodeErr;
    this.tvLogin = tvLogin;
    this.tvMobileErr = tvMobileErr;
    this.tvPass1Err = tvPass1Err;
    this.tvPass2Err = tvPass2Err;
    this.tvSmsErr = tvSmsErr;
    this.tvXieyi = tvXieyi;
  }

  @NonNull
  public static AUserregBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot reach the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AUserregBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // inflated view stays detached.
    return ViewDataBinding.<AUserregBinding>inflateInternal(inflater, R.layout.a_userreg, root, attachToRoot, component);
  }

  @NonNull
  public static AUserregBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AUserregBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<AUserregBinding>inflateInternal(inflater, R.layout.a_userreg, null, false, component);
  }

  public static AUserregBinding bind(@NonNull View view) {
    // Uses the default component; the overload it calls does the cast and the layout check.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AUserregBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.a_userreg.
    return (AUserregBinding)bind(component, view, R.layout.a_userreg);
  }
}
