/*
 * Holds a button and four text views (date-time, name, number and step) from the item_order4
 * layout, reached through public final fields. Instances come from static inflate and bind
 * factories. The overloads without a component add DataBindingUtil's default and delegate. The
 * deprecated overloads pass R.layout.item_order4 to ViewDataBinding, which builds the concrete
 * binding and returns it typed as this class.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class ItemOrder4Binding extends ViewDataBinding {
  @NonNull
  public final Button btnLook;

  @NonNull
  public final TextView tvDatatime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvStep;

  protected ItemOrder4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLook, TextView tvDatatime, TextView tvName, TextView tvNo, TextView tvStep) {
    // The base constructor first records the root and the observed-field count; then the five view
    // references are stored in the declared order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLook = btnLook;
    this.tvDatatime = tvDatatime;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvStep = tvStep;
  }

  @NonNull
  public static ItemOrder4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so the layout id appears only in the
    // deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrder4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false applies only root's layout params.
    return ViewDataBinding.<ItemOrder4Binding>inflateInternal(inflater, R.layout.item_order4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrder4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view before it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrder4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attach false, both fixed here.
    return ViewDataBinding.<ItemOrder4Binding>inflateInternal(inflater, R.layout.item_order4, null, false, component);
  }

  public static ItemOrder4Binding bind(@NonNull View view) {
    // Binds an existing item_order4 view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrder4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_order4, whose id the base bind call uses to
    // find the binding.
    return (ItemOrder4Binding)bind(component, view, R.layout.item_order4);
  }
}
