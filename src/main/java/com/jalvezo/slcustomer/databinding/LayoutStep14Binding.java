/*
 * Holds the step14 LinearLayout and ten TextViews for the layout_step14 layout, each with a
 * step14Item prefix. The ten texts are address, area name, contact, machine name, mobile, normal
 * filter, price, remark, RO filter and serial number. Instances come only from the static inflate
 * and bind factories. The overloads without a component use DataBindingUtil's default and delegate
 * to the deprecated ones. Those pass R.layout.layout_step14 to ViewDataBinding, which returns the
 * concrete binding typed as this class. The constructor copies each view it is handed into the
 * matching final field.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class LayoutStep14Binding extends ViewDataBinding {
  /**
   * The container view of the step; its text-view fields are listed after it.
   */
  @NonNull
  public final LinearLayout step14;

  @NonNull
  public final TextView step14ItemAddress;

  @NonNull
  public final TextView step14ItemAreaname;

  @NonNull
  public final TextView step14ItemContact;

  @NonNull
  public final TextView step14ItemMachinename;

  @NonNull
  public final TextView step14ItemMobile;

  @NonNull
  public final TextView step14ItemNormalfilter;

  @NonNull
  public final TextView step14ItemPrice;

  @NonNull
  public final TextView step14ItemRemark;

  @NonNull
  public final TextView step14ItemRofilter;

  @NonNull
  public final TextView step14ItemSerialnumber;

  /**
   * The ten TextView parameters share one type, so only their order maps each one to the right
   * field; the compiler cannot catch a swap.
   */
  protected LayoutStep14Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout step14, TextView step14ItemAddress, TextView step14ItemAreaname,
      TextView step14ItemContact, TextView step14ItemMachinename, TextView step14ItemMobile,
      TextView step14ItemNormalfilter, TextView step14ItemPrice, TextView step14ItemRemark,
      TextView step14ItemRofilter, TextView step14ItemSerialnumber) {
    // The root and the observed-field count go to the base class before the eleven fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.step14 = step14;
    this.step14ItemAddress = step14ItemAddress;
    this.step14ItemAreaname = step14ItemAreaname;
    this.step14ItemContact = step14ItemContact;
    this.step14ItemMachinename = step14ItemMachinename;
    this.step14ItemMobile = step14ItemMobile;
    this.step14ItemNormalfilter = step14ItemNormalfilter;
    this.step14ItemPrice = step14ItemPrice;
    this.step14ItemRemark = step14ItemRemark;
    this.step14ItemRofilter = step14ItemRofilter;
    // The serial-number text is the last of the eleven assignments and matches the constructor's
    // final parameter.
    this.step14ItemSerialnumber = step14ItemSerialnumber;
  }

  @NonNull
  public static LayoutStep14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that all public inflate paths end in one inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStep14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<LayoutStep14Binding>inflateInternal(inflater, R.layout.layout_step14, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStep14Binding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so it stays detached until the caller adds
    // binding.getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStep14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null root and a false attach.
    return ViewDataBinding.<LayoutStep14Binding>inflateInternal(inflater, R.layout.layout_step14, null, false, component);
  }

  public static LayoutStep14Binding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_step14 in a binding that uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStep14Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by layout_step14, and the cast assumes the view was inflated
    // from that layout.
    return (LayoutStep14Binding)bind(component, view, R.layout.layout_step14);
  }
}
