/*
 * Holds typed references to the eleven views of layout a_mine, each assigned once in the
 * constructor. These are an ImageView, a CircleImageView from this app's ui package, a
 * ConstraintLayout, six LinearLayouts and two TextViews. The inflate overloads create the layout
 * and the bind overloads wrap a view that has already been inflated. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * overloads that take one, which pass R.layout.a_mine to ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;
import com.jalvezo.slcustomer.ui.CircleImageView;

public abstract class AMineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView3;
    /**
     * Typed as the app's own CircleImageView rather than a plain ImageView, so callers get that
     * class's methods without a cast.
     */
    @NonNull
    public final CircleImageView imgUser;
    @NonNull
    public final ConstraintLayout lay0;
    @NonNull
    public final LinearLayout layBag;
    @NonNull
    public final LinearLayout layCustomer;
    @NonNull
    public final LinearLayout layOrder;
    @NonNull
    public final LinearLayout layPerson;
    @NonNull
    public final LinearLayout layShare;
    @NonNull
    public final LinearLayout laySharecode;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvUsername;
    /**
     * Parameters follow the field order, and six neighbouring parameters are LinearLayouts, so a
     * mix-up among them still compiles; callers must pass each by its intended view.
     */
    protected AMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView3,
        CircleImageView imgUser, ConstraintLayout lay0, LinearLayout layBag, LinearLayout layCustomer,
        LinearLayout layOrder, LinearLayout layPerson, LinearLayout layShare, LinearLayout laySharecode,
        TextView tvInfo, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.imgUser = imgUser;
        this.lay0 = lay0;
        this.layBag = layBag;
        this.layCustomer = layCustomer;
        this.layOrder = layOrder;
        this.layPerson = layPerson;
        this.layShare = layShare;
        this.laySharecode = laySharecode;
        this.tvInfo = tvInfo;
        this.tvUsername = tvUsername;
    }
    @NonNull
    public static AMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.a_mine under root; when attachToRoot is false, root only supplies
        // layout parameters and the view stays unattached.
        return ViewDataBinding.<AMineBinding>inflateInternal(inflater, R.layout.a_mine, root, attachToRoot, component);
    }
    @NonNull
    public static AMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the default component and forwards to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a view with no parent and no inherited layout parameters.
        return ViewDataBinding.<AMineBinding>inflateInternal(inflater, R.layout.a_mine, null, false, component);
    }
    public static AMineBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AMineBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view as layout a_mine and casts the result to this type.
        return (AMineBinding)bind(component, view, R.layout.a_mine);
    }
}
