/*
 * Exposes the twelve views of the a_userfindpassword layout as typed final fields: two buttons,
 * two image views, four EditTexts and four TextViews. The protected constructor only stores the
 * views a subclass hands it. The inflate overloads inflate R.layout.a_userfindpassword through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The overloads without a component argument supply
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

public abstract class AUserfindpasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetsms;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView btnShow1;

  @NonNull
  public final ImageView btnShow2;

  @NonNull
  public final EditText edMobile;

  @NonNull
  public final EditText edPass1;

  @NonNull
  public final EditText edPass2;

  @NonNull
  public final EditText edSms;

  @NonNull
  public final TextView tvMobileErr;

  @NonNull
  public final TextView tvPass1Err;

  @NonNull
  public final TextView tvPass2Err;

  @NonNull
  public final TextView tvSmsErr;

  /**
   * Arguments are matched by position only. Several parameters share a type, so swapping two
   * EditText or TextView arguments still compiles but stores the wrong view in a field.
   */
  protected AUserfindpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetsms, Button btnGo, ImageView btnShow1, ImageView btnShow2, EditText edMobile,
      EditText edPass1, EditText edPass2, EditText edSms, TextView tvMobileErr,
      TextView tvPass1Err, TextView tvPass2Err, TextView tvSmsErr) {
    // The local field count sets how many observed fields the base class tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetsms = btnGetsms;
    this.btnGo = btnGo;
    this.btnShow1 = btnShow1;
    this.btnShow2 = btnShow2;
    this.edMobile = edMobile;
    this.edPass1 = edPass1;
    this.edPass2 = edPass2;
    this.edSms = edSms;
    this.tvMobileErr = tvMobileErr;
    this.tvPass1Err = tvPass1Err;
    this.tvPass2Err = tvPass2Err;
    this.tvSmsErr = tvSmsErr;
  }

  @NonNull
  public static AUserfindpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot go unchanged to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AUserfindpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params and the
    // view stays detached.
    return ViewDataBinding.<AUserfindpasswordBinding>inflateInternal(inflater, R.layout.a_userfindpassword, root, attachToRoot, component);
  }

  @NonNull
  public static AUserfindpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AUserfindpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<AUserfindpasswordBinding>inflateInternal(inflater, R.layout.a_userfindpassword, null, false, component);
  }

  public static AUserfindpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AUserfindpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.a_userfindpassword.
    return (AUserfindpasswordBinding)bind(component, view, R.layout.a_userfindpassword);
  }
}
