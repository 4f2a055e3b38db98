/*
 * Abstract binding for the a_recharge layout. It exposes four buttons, five LinearLayout sections,
 * three text views, a Banner and the included title binding as final public fields. The subclass
 * resolves and casts the views, and this constructor only stores them. The inflate overloads build
 * the tree from R.layout.a_recharge through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.Banner;
import com.jalvezo.slcustomer.R;

public abstract class ARechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  /**
   * Declared as Button; the cast in the subclass fails if the layout gives this id another view
   * type.
   */
  @NonNull
  public final Button cbJh;

  @NonNull
  public final Button cbWx;

  @NonNull
  public final Button cbZfb;

  @NonNull
  public final LayoutTitleBinding layTitle;

  @NonNull
  public final LinearLayout layoutJh;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutTicket;

  @NonNull
  public final LinearLayout layoutWx;

  @NonNull
  public final LinearLayout layoutZfb;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEquipment;

  @NonNull
  public final TextView tvTicket;

  /**
   * Typed as the app's Banner class, so the a_recharge view with id vp must be that class or a
   * subclass of it.
   */
  @NonNull
  public final Banner vp;

  /**
   * Parameters follow the field names in alphabetical order, not the order of views in the layout;
   * the subclass matches each slot to its parameter.
   */
  protected ARechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo, Button cbJh, Button cbWx, Button cbZfb, LayoutTitleBinding layTitle,
      LinearLayout layoutJh, LinearLayout layoutMore, LinearLayout layoutTicket,
      LinearLayout layoutWx, LinearLayout layoutZfb, TextView tvDay, TextView tvEquipment,
      TextView tvTicket, Banner vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.cbJh = cbJh;
    this.cbWx = cbWx;
    this.cbZfb = cbZfb;
    this.layTitle = layTitle;
    this.layoutJh = layoutJh;
    this.layoutMore = layoutMore;
    this.layoutTicket = layoutTicket;
    this.layoutWx = layoutWx;
    this.layoutZfb = layoutZfb;
    this.tvDay = tvDay;
    this.tvEquipment = tvEquipment;
    this.tvTicket = tvTicket;
    this.vp = vp;
  }

  @NonNull
  public static ARechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component that DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ARechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params, if given.
    return ViewDataBinding.<ARechargeBinding>inflateInternal(inflater, R.layout.a_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ARechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ARechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the tree is inflated on its own.
    return ViewDataBinding.<ARechargeBinding>inflateInternal(inflater, R.layout.a_recharge, null, false, component);
  }

  @NonNull
  public static ARechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ARechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from a_recharge, whose id the base class uses to
    // pick the binding.
    return (ARechargeBinding) bind(component, view, R.layout.a_recharge);
  }
}
