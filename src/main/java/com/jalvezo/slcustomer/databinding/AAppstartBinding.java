/*
 * Holds typed references to the a_appstart layout's button, its RelativeLayout and its info
 * TextView, and supplies inflate and bind entry points. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads, which call into
 * ViewDataBinding with R.layout.a_appstart.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class AAppstartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final RelativeLayout fullscreenContentControls;

  @NonNull
  public final TextView tvInfo;

  /**
   * The three views are stored unchanged; _localFieldCount tells ViewDataBinding how many observed
   * fields to track.
   */
  protected AAppstartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo, RelativeLayout fullscreenContentControls, TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.fullscreenContentControls = fullscreenContentControls;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static AAppstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAppstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. When it is false, root, if not null,
    // only supplies layout parameters.
    return ViewDataBinding.<AAppstartBinding>inflateInternal(inflater, R.layout.a_appstart, root, attachToRoot, component);
  }

  @NonNull
  public static AAppstartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAppstartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and has no parent layout parameters.
    return ViewDataBinding.<AAppstartBinding>inflateInternal(inflater, R.layout.a_appstart, null, false, component);
  }

  public static AAppstartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AAppstartBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view must come from a_appstart.
    return (AAppstartBinding)bind(component, view, R.layout.a_appstart);
  }
}
