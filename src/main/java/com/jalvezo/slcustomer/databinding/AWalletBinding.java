/*
 * Exposes the a_wallet layout as thirteen typed final fields: one button, two image views, five
 * LinearLayouts, four TextViews and the binding of an included title layout. The protected
 * constructor only stores what a subclass hands it. The inflate overloads inflate
 * R.layout.a_wallet through ViewDataBinding.inflateInternal, and the bind overloads attach to a
 * view that is already inflated. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class AWalletBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCz;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgCustomerlinksale;

  /**
   * imgHb, imgJf and imgYhj are typed as LinearLayout despite their names, so only view-group
   * methods apply to them, not image methods.
   */
  @NonNull
  public final LinearLayout imgHb;

  @NonNull
  public final LinearLayout imgJf;

  @NonNull
  public final LinearLayout imgYhj;

  @NonNull
  public final LinearLayout layCustomerlinksale;

  @NonNull
  public final LinearLayout layDays;

  /**
   * layTitle is a binding object, not a View; reach the included layout through its own fields or
   * its getRoot().
   */
  @NonNull
  public final LayoutTitleBinding layTitle;

  @NonNull
  public final TextView tvCustomerlinksale;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHb;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments are matched by position. Several share a type, such as the five LinearLayouts, so a
   * swap still compiles but stores the wrong view in a field.
   */
  protected AWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCz, ImageView imageView4, ImageView imgCustomerlinksale, LinearLayout imgHb,
      LinearLayout imgJf, LinearLayout imgYhj, LinearLayout layCustomerlinksale,
      LinearLayout layDays, LayoutTitleBinding layTitle, TextView tvCustomerlinksale,
      TextView tvDays, TextView tvHb, TextView tvName) {
    // The local field count sets how many observed fields the base class tracks, for example an
    // included binding like layTitle.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCz = btnCz;
    this.imageView4 = imageView4;
    this.imgCustomerlinksale = imgCustomerlinksale;
    this.imgHb = imgHb;
    this.imgJf = imgJf;
    this.imgYhj = imgYhj;
    this.layCustomerlinksale = layCustomerlinksale;
    this.layDays = layDays;
    this.layTitle = layTitle;
    this.tvCustomerlinksale = tvCustomerlinksale;
    this.tvDays = tvDays;
    this.tvHb = tvHb;
    this.tvName = tvName;
  }

  @NonNull
  public static AWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot reach the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the view
    // stays detached.
    return ViewDataBinding.<AWalletBinding>inflateInternal(inflater, R.layout.a_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static AWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<AWalletBinding>inflateInternal(inflater, R.layout.a_wallet, null, false, component);
  }

  public static AWalletBinding bind(@NonNull View view) {
    // Uses the default component; the overload it calls does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.a_wallet.
    return (AWalletBinding)bind(component, view, R.layout.a_wallet);
  }
}
