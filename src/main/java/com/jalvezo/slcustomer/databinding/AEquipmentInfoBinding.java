/*
 * Holds typed references to the views of the a_equipment_info layout and creates them, either by
 * inflating that layout or by wrapping a view already inflated from it. The constructor only
 * stores the view references it is handed, after the base class records the binding component, the
 * root and the count of observed fields. The static inflate and bind methods are the entry points.
 * Each overload without a component argument forwards to its deprecated counterpart with the
 * default component from DataBindingUtil, and the concrete subclass locates the views.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class AEquipmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCharge;

  @NonNull
  public final Button btnWifi;

  @NonNull
  public final ImageView imgDev;

  @NonNull
  public final LinearLayout layRent;

  /**
   * Binding of the included title layout rather than a view; its own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutTitleBinding layTitle;

  @NonNull
  public final TextView tvDatatime;

  @NonNull
  public final TextView tvDevname;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelname;

  @NonNull
  public final TextView tvRentstatus;

  @NonNull
  public final TextView tvSn;

  /**
   * Parameters are assigned in field order, and many share the type TextView, so a caller that
   * swaps two of them still compiles but binds the wrong views.
   */
  protected AEquipmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCharge, Button btnWifi, ImageView imgDev, LinearLayout layRent,
      LayoutTitleBinding layTitle, TextView tvDatatime, TextView tvDevname, TextView tvErr,
      TextView tvMac, TextView tvManual, TextView tvModel, TextView tvModelname,
      TextView tvRentstatus, TextView tvSn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCharge = btnCharge;
    this.btnWifi = btnWifi;
    this.imgDev = imgDev;
    this.layRent = layRent;
    this.layTitle = layTitle;
    this.tvDatatime = tvDatatime;
    this.tvDevname = tvDevname;
    this.tvErr = tvErr;
    this.tvMac = tvMac;
    this.tvManual = tvManual;
    this.tvModel = tvModel;
    this.tvModelname = tvModelname;
    this.tvRentstatus = tvRentstatus;
    this.tvSn = tvSn;
  }

  /**
   * Inflates the layout using root for layout parameters; with attachToRoot true the new views are
   * also added to root, and getRoot() on the result returns the inflated root view.
   */
  @NonNull
  public static AEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AEquipmentInfoBinding>inflateInternal(inflater, R.layout.a_equipment_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static AEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AEquipmentInfoBinding>inflateInternal(inflater, R.layout.a_equipment_info, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from a_equipment_info, without inflating it again.
   */
  public static AEquipmentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AEquipmentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AEquipmentInfoBinding)bind(component, view, R.layout.a_equipment_info);
  }
}
