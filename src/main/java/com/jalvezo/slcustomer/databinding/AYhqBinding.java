/*
 * Gives typed access to the a_yhq layout: a SwipeCardView, two image views, a LinearLayout and a
 * title TextView, stored as public final fields. Static inflate overloads end in inflateInternal
 * with that layout resource, and bind overloads cast what the base class returns for an existing
 * view. Overloads without a component use DataBindingUtil's default component.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.swipecardsample.SwipeCardView;

public abstract class AYhqBinding extends ViewDataBinding {
  @NonNull
  public final SwipeCardView cardStackView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views in this parameter order. layBack is stored like the other views even
   * though a subclass may pass the root view for it.
   */
  protected AYhqBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeCardView cardStackView, ImageView imgLeft, ImageView imgRight, LinearLayout layBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStackView = cardStackView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layBack = layBack;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static AYhqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AYhqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path names a_yhq, so the result always has these five fields.
    return ViewDataBinding.<AYhqBinding>inflateInternal(inflater, R.layout.a_yhq, root, attachToRoot, component);
  }

  /**
   * No parent is involved, so the tree gets no layout parameters from a container.
   */
  @NonNull
  public static AYhqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AYhqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller adds the returned root.
    return ViewDataBinding.<AYhqBinding>inflateInternal(inflater, R.layout.a_yhq, null, false, component);
  }

  /**
   * Wraps an already inflated tree instead of creating a new one.
   */
  public static AYhqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AYhqBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a_yhq for this cast to match.
    return (AYhqBinding)bind(component, view, R.layout.a_yhq);
  }
}
