/*
 * Holds typed references to the views of layout a_kz: two ImageViews and a LinearLayout, each
 * assigned once in the constructor. The inflate overloads create the layout and the bind overloads
 * wrap a view that has already been inflated. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class AKzBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconAdd1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout layAdd1;
    /**
     * The local field count is handed to ViewDataBinding without change.
     */
    protected AKzBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconAdd1,
        ImageView imageView2, LinearLayout layAdd1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconAdd1 = iconAdd1;
        this.imageView2 = imageView2;
        this.layAdd1 = layAdd1;
    }
    @NonNull
    public static AKzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AKzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.a_kz under root; when attachToRoot is false, root only supplies layout
        // parameters.
        return ViewDataBinding.<AKzBinding>inflateInternal(inflater, R.layout.a_kz, root, attachToRoot, component);
    }
    @NonNull
    public static AKzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AKzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a view with no parent and no inherited layout parameters.
        return ViewDataBinding.<AKzBinding>inflateInternal(inflater, R.layout.a_kz, null, false, component);
    }
    public static AKzBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AKzBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view as layout a_kz and casts the result to this type.
        return (AKzBinding)bind(component, view, R.layout.a_kz);
    }
}
