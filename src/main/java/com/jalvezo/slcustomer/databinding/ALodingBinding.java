/*
 * Holds typed references to the two views of layout a_loding, a GifImageView and a TextView, each
 * assigned once in the constructor. The inflate overloads create the layout and the bind overloads
 * wrap a view that has already been inflated. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ALodingBinding extends ViewDataBinding {
    /**
     * A GifImageView from pl.droidsonroids.gif, not a plain ImageView, so the field type matters
     * to callers.
     */
    @NonNull
    public final GifImageView gif;
    @NonNull
    public final TextView tvVername;
    protected ALodingBinding(Object _bindingComponent, View _root, int _localFieldCount, GifImageView gif,
        TextView tvVername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gif = gif;
        this.tvVername = tvVername;
    }
    @NonNull
    public static ALodingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ALodingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.a_loding under root; when attachToRoot is false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ALodingBinding>inflateInternal(inflater, R.layout.a_loding, root, attachToRoot, component);
    }
    @NonNull
    public static ALodingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ALodingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a view with no parent and no inherited layout parameters.
        return ViewDataBinding.<ALodingBinding>inflateInternal(inflater, R.layout.a_loding, null, false, component);
    }
    public static ALodingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ALodingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view as layout a_loding and casts the result to this type.
        return (ALodingBinding)bind(component, view, R.layout.a_loding);
    }
}
