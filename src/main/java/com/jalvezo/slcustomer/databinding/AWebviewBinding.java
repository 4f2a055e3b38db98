/*
 * Gives typed access to the a_webview layout, whose only exposed view is a WebView field set once
 * in the constructor. Static inflate overloads end in inflateInternal with that layout resource,
 * and bind overloads cast what the base class returns for an existing view. Overloads without a
 * component use DataBindingUtil's default component.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class AWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount is passed straight to the base class. The WebView is stored as given.
   */
  protected AWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static AWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path uses the same layout resource, so the result always has a webview field.
    return ViewDataBinding.<AWebviewBinding>inflateInternal(inflater, R.layout.a_webview, root, attachToRoot, component);
  }

  @NonNull
  public static AWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller places the returned root.
    return ViewDataBinding.<AWebviewBinding>inflateInternal(inflater, R.layout.a_webview, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of creating a new one.
   */
  public static AWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a_webview for the cast to match.
    return (AWebviewBinding)bind(component, view, R.layout.a_webview);
  }
}
