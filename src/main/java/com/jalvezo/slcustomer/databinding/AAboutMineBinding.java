/*
 * Holds typed references to the views of the a_about_mine layout and supplies static ways to
 * create it by inflating that layout or binding a view already inflated from it. The inflate and
 * bind overloads without a component look up DataBindingUtil.getDefaultComponent() and pass it to
 * the matching deprecated overload. Those overloads call into ViewDataBinding with
 * R.layout.a_about_mine. The class is abstract; AAboutMineBindingImpl fills these fields and
 * tracks pending work.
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

public abstract class AAboutMineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final LinearLayout layCs;

  @NonNull
  public final LinearLayout layJf;

  @NonNull
  public final LinearLayout layMobile;

  @NonNull
  public final LinearLayout layName;

  /**
   * This field holds the binding of the included title layout, not a View. AAboutMineBindingImpl
   * registers it as a contained binding so that it rebinds along with this one.
   */
  @NonNull
  public final LayoutTitleBinding layTitle;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCsBl;

  @NonNull
  public final TextView tvCsIs;

  @NonNull
  public final TextView tvCsZh;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSharecode;

  @NonNull
  public final TextView tvSurname;

  @NonNull
  public final TextView tvUsername;

  /**
   * Each view argument is stored unchanged in its final field. _localFieldCount tells
   * ViewDataBinding how many observed fields to track; AAboutMineBindingImpl passes 1, for
   * layTitle.
   */
  protected AAboutMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo, ImageView imgAuth, LinearLayout layCs, LinearLayout layJf,
      LinearLayout layMobile, LinearLayout layName, LayoutTitleBinding layTitle, TextView tvAuth,
      TextView tvCsBl, TextView tvCsIs, TextView tvCsZh, TextView tvJf, TextView tvMobile,
      TextView tvSharecode, TextView tvSurname, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.imgAuth = imgAuth;
    this.layCs = layCs;
    this.layJf = layJf;
    this.layMobile = layMobile;
    this.layName = layName;
    this.layTitle = layTitle;
    this.tvAuth = tvAuth;
    this.tvCsBl = tvCsBl;
    this.tvCsIs = tvCsIs;
    this.tvCsZh = tvCsZh;
    this.tvJf = tvJf;
    this.tvMobile = tvMobile;
    this.tvSharecode = tvSharecode;
    this.tvSurname = tvSurname;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static AAboutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAboutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root, if
    // not null, only supplies layout parameters.
    return ViewDataBinding.<AAboutMineBinding>inflateInternal(inflater, R.layout.a_about_mine, root, attachToRoot, component);
  }

  @NonNull
  public static AAboutMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AAboutMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<AAboutMineBinding>inflateInternal(inflater, R.layout.a_about_mine, null, false, component);
  }

  public static AAboutMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AAboutMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to have been inflated from a_about_mine; the binding found for it is
    // cast to this type.
    return (AAboutMineBinding)bind(component, view, R.layout.a_about_mine);
  }
}
