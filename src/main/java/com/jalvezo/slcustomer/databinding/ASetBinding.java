/*
 * Abstract binding for the a_set layout. It exposes a button, a CheckBox, three LinearLayout rows,
 * two text views and the included title binding as final public fields, stored once by the
 * constructor from views the subclass resolves. The inflate overloads build the tree from
 * R.layout.a_set through ViewDataBinding.inflateInternal, and the bind overloads attach to a view
 * that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class ASetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  /**
   * Typed as CheckBox, so the a_set view with id cb_msg must be one or the cast in the subclass
   * fails.
   */
  @NonNull
  public final CheckBox cbMsg;

  @NonNull
  public final LinearLayout layAbout;

  @NonNull
  public final LinearLayout layCache;

  @NonNull
  public final LayoutTitleBinding layTitle;

  @NonNull
  public final LinearLayout layXieyi;

  @NonNull
  public final TextView tvDatasize;

  @NonNull
  public final TextView tvSize;

  /**
   * Parameters follow the field names alphabetically, not the layout order; _localFieldCount sizes
   * the base class's table of observed fields.
   */
  protected ASetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo,
      CheckBox cbMsg, LinearLayout layAbout, LinearLayout layCache, LayoutTitleBinding layTitle,
      LinearLayout layXieyi, TextView tvDatasize, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.cbMsg = cbMsg;
    this.layAbout = layAbout;
    this.layCache = layCache;
    this.layTitle = layTitle;
    this.layXieyi = layXieyi;
    this.tvDatasize = tvDatasize;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ASetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ASetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; otherwise root, if given, only supplies layout
    // params.
    return ViewDataBinding.<ASetBinding>inflateInternal(inflater, R.layout.a_set, root, attachToRoot, component);
  }

  @NonNull
  public static ASetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ASetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the tree is inflated on its own.
    return ViewDataBinding.<ASetBinding>inflateInternal(inflater, R.layout.a_set, null, false, component);
  }

  @NonNull
  public static ASetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ASetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from a_set, whose id the base class uses to pick the
    // binding.
    return (ASetBinding) bind(component, view, R.layout.a_set);
  }
}
