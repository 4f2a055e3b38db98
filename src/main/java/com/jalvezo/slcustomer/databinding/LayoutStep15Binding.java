/*
 * Typed holder for the views of R.layout.layout_step15: four TextViews, an ImageView, and the
 * LinearLayout held in step5. Each is set once by the protected constructor. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class LayoutStep15Binding extends ViewDataBinding {
  @NonNull
  public final TextView step15ItemAddr;

  @NonNull
  public final TextView step15ItemDatetime;

  @NonNull
  public final TextView step15ItemEngineer;

  @NonNull
  public final TextView step15ItemMobile;

  @NonNull
  public final ImageView step15ItemPic;

  @NonNull
  public final android.widget.LinearLayout step5;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * LayoutStep15BindingImpl passes 0.
   */
  protected LayoutStep15Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView step15ItemAddr, TextView step15ItemDatetime, TextView step15ItemEngineer,
      TextView step15ItemMobile, ImageView step15ItemPic, LinearLayout step5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.step15ItemAddr = step15ItemAddr;
    this.step15ItemDatetime = step15ItemDatetime;
    this.step15ItemEngineer = step15ItemEngineer;
    this.step15ItemMobile = step15ItemMobile;
    this.step15ItemPic = step15ItemPic;
    this.step5 = step5;
  }

  @NonNull
  public static LayoutStep15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters. Root may also be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStep15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStep15Binding>inflateInternal(inflater, R.layout.layout_step15, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStep15Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the deprecated overload below passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStep15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStep15Binding>inflateInternal(inflater, R.layout.layout_step15, null, false, component);
  }

  public static LayoutStep15Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStep15Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from, and the cast
    // narrows the general result to this type.
    return (LayoutStep15Binding)bind(component, view, R.layout.layout_step15);
  }
}
