/*
 * Holds typed references to the views of the d_loading layout: a GifImageView from the
 * pl.droidsonroids.gif library, a progress bar and two text views. Instances come from the inflate
 * and bind factories. Each call without a component argument uses DataBindingUtil's default
 * component and forwards to the variant that names R.layout.d_loading.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class DLoadingBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gif;

  @NonNull
  public final ProgressBar p3;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views already found in the inflated tree and keeps each in a final field for the
   * life of the binding.
   */
  protected DLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gif, ProgressBar p3, TextView tvText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gif = gif;
    this.p3 = p3;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DLoadingBinding>inflateInternal(inflater, R.layout.d_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates without a parent, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<DLoadingBinding>inflateInternal(inflater, R.layout.d_loading, null, false, component);
  }

  public static DLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from d_loading rather than creating a new one.
    return (DLoadingBinding)bind(component, view, R.layout.d_loading);
  }
}
