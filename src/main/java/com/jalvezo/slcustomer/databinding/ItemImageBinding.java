/*
 * Gives typed access to the three views of item_image (an image, a RelativeLayout and a text view)
 * after inflating or binding that layout. Instances come only from the static factories. Each
 * overload pair differs only in whether a binding component is passed, and the version without one
 * supplies DataBindingUtil's default. The constructor stores the views handed to it and leaves
 * root and field bookkeeping to the base class.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final TextView tvInfo;

  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, RelativeLayout lay, TextView tvInfo) {
    // The base constructor receives the root and the observed-field count before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.lay = lay;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload equivalent to the deprecated one called
    // with getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_image picks the layout, and with it the concrete binding class that
    // inflateInternal returns.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument deprecated overload but with the default component, so there is no
    // parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false attach give a view with no parent; the caller must add it to a
    // container.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    // Use this overload for a view already inflated from item_image, such as a recycled list item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_image; the base call looks up the
    // binding by that id.
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
