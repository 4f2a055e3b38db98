/*
 * Holds typed references to the views of the d_step6 layout: an edit box, five star images, a
 * LinearLayout, several text views and a plain View. Every factory without a component argument
 * substitutes DataBindingUtil's default component and delegates to the overload that takes one.
 * Those overloads name R.layout.d_step6 and let ViewDataBinding inflate or attach the tree. The
 * public final fields let callers read and wire up the views directly.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class DStep6Binding extends ViewDataBinding {
  @NonNull
  public final EditText edText;

  @NonNull
  public final View jg1;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final LinearLayout step6;

  @NonNull
  public final TextView step6ItemUser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final TextView tvScore;

  /**
   * Assigns the twelve views in parameter-list order; a subclass must pass them in that same
   * order, since most share a type and a swap would still compile.
   */
  protected DStep6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edText, View jg1, ImageView star1, ImageView star2, ImageView star3,
      ImageView star4, ImageView star5, LinearLayout step6, TextView step6ItemUser, TextView tvCancel,
      TextView tvDo, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edText = edText;
    this.jg1 = jg1;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.step6 = step6;
    this.step6ItemUser = step6ItemUser;
    this.tvCancel = tvCancel;
    this.tvDo = tvDo;
    this.tvScore = tvScore;
  }

  @NonNull
  public static DStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree stays
    // detached.
    return ViewDataBinding.<DStep6Binding>inflateInternal(inflater, R.layout.d_step6, root, attachToRoot, component);
  }

  @NonNull
  public static DStep6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DStep6Binding>inflateInternal(inflater, R.layout.d_step6, null, false, component);
  }

  public static DStep6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DStep6Binding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that already carries the d_step6 tree and casts the returned binding to this
    // type.
    return (DStep6Binding)bind(component, view, R.layout.d_step6);
  }
}
