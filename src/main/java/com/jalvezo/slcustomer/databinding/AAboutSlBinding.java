/*
 * Exposes the a_about_sl layout, whose only named member is the binding of its included title
 * layout, and supplies inflate and bind entry points. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which name R.layout.a_about_sl.
 * AAboutSlBindingImpl supplies the concrete rebinding logic.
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

public abstract class AAboutSlBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included title layout, not a View.
   */
  @NonNull
  public final LayoutTitleBinding layTitle;

  /**
   * AAboutSlBindingImpl passes 1 as _localFieldCount, which makes layTitle the one observed field.
   */
  protected AAboutSlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding layTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layTitle = layTitle;
  }

  @NonNull
  public static AAboutSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAboutSlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if not null, only supplies layout parameters for the
    // inflated view.
    return ViewDataBinding.<AAboutSlBinding>inflateInternal(inflater, R.layout.a_about_sl, root, attachToRoot, component);
  }

  @NonNull
  public static AAboutSlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAboutSlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<AAboutSlBinding>inflateInternal(inflater, R.layout.a_about_sl, null, false, component);
  }

  public static AAboutSlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AAboutSlBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so the view must come from a_about_sl.
    return (AAboutSlBinding)bind(component, view, R.layout.a_about_sl);
  }
}
