/*
 * Exposes typed references to the eighteen views of the a_equipment layout: three buttons, four
 * images, seven text views, a LinearLayout container, two plain views and an A2018_Chart. It
 * creates instances by inflating that layout or by attaching to an existing view from it. Every
 * field is final and set once in the protected constructor, which the data binding framework
 * reaches through the concrete subclass. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.a_equipment to ViewDataBinding.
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

import com.jalvezo.slcustomer.A2018_Chart;
import com.jalvezo.slcustomer.R;

public abstract class AEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final Button bKf;

  @NonNull
  public final Button bRecharge;

  @NonNull
  public final Button bRepair;

  /**
   * The subclass casts mapped slot 6 to A2018_Chart, so the layout's chart element must be that
   * class or a subclass, or construction throws ClassCastException.
   */
  @NonNull
  public final A2018_Chart chart;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView imgPower;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgSet;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast;
   * viewJg2 is the same.
   */
  @NonNull
  public final View layJg;

  @NonNull
  public final LinearLayout layTds;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvCz;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLx1;

  @NonNull
  public final TextView tvRolx;

  @NonNull
  public final TextView tvTds;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final View viewJg2;

  /**
   * Parameters are in alphabetical field order, not layout order, and the subclass passes its
   * bindings slots in this same order. Adding, removing or reordering a parameter therefore means
   * changing that call as well.
   */
  protected AEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bKf, Button bRecharge, Button bRepair, A2018_Chart chart, ImageView imgHot, ImageView imgPower, ImageView imgRefresh, ImageView imgSet, View layJg, LinearLayout layTds, TextView tvC, TextView tvCz, TextView tvDay, TextView tvLx1, TextView tvRolx, TextView tvTds, TextView tvTemp, View viewJg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bKf = bKf;
    this.bRecharge = bRecharge;
    this.bRepair = bRepair;
    this.chart = chart;
    this.imgHot = imgHot;
    this.imgPower = imgPower;
    this.imgRefresh = imgRefresh;
    this.imgSet = imgSet;
    this.layJg = layJg;
    this.layTds = layTds;
    this.tvC = tvC;
    this.tvCz = tvCz;
    this.tvDay = tvDay;
    this.tvLx1 = tvLx1;
    this.tvRolx = tvRolx;
    this.tvTds = tvTds;
    this.tvTemp = tvTemp;
    this.viewJg2 = viewJg2;
  }

  @NonNull
  public static AEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AEquipmentBinding>inflateInternal(inflater, R.layout.a_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static AEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is returned unattached, and the caller is responsible for
    // adding it to a container.
    return ViewDataBinding.<AEquipmentBinding>inflateInternal(inflater, R.layout.a_equipment, null, false, component);
  }

  public static AEquipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from a_equipment; the generic result is cast to this
    // type.
    return (AEquipmentBinding)bind(component, view, R.layout.a_equipment);
  }
}
