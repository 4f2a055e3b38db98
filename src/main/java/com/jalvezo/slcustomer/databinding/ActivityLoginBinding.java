/*
 * Typed handle to the activity_login layout. Ten public final fields reach its Button, two
 * ImageViews, the LinearLayout form container, two EditTexts and four TextViews. Instances come
 * either from the inflate overloads, which inflate the layout, or from bind, which attaches to a
 * view already inflated from it. Overloads without a component argument use DataBindingUtil's
 * default component and delegate to the deprecated variants.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgShowpass;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView tvErr1;

  @NonNull
  public final TextView tvErr2;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final EditText username;

  /**
   * Views arrive in alphabetical order of field name, so a caller must match that order rather
   * than the order in the layout.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo, ImageView imgClear, ImageView imgShowpass, LinearLayout loginForm, EditText password, TextView tvErr1, TextView tvErr2, TextView tvFind, TextView tvReg, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.imgClear = imgClear;
    this.imgShowpass = imgShowpass;
    this.loginForm = loginForm;
    this.password = password;
    this.tvErr1 = tvErr1;
    this.tvErr2 = tvErr2;
    this.tvFind = tvFind;
    this.tvReg = tvReg;
    this.username = username;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so this overload can be used instead of the deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates activity_login, adds it to root when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflated root is left detached, and the caller must attach it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the activity_login id and narrows the result to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
