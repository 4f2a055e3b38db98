/*
 * Holds typed references to the views of layout a_kz1: three buttons, a SwipeMenuRecyclerView and
 * the binding of an included title layout, each assigned once in the constructor. The inflate
 * overloads create the layout, and the bind overloads wrap a view that has already been inflated.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class AKz1Binding extends ViewDataBinding {
    @NonNull
    public final Button btnGo;
    @NonNull
    public final Button btnGo1;
    @NonNull
    public final Button btnGo2;
    /**
     * This holds the binding of the included layout_title rather than a view; the title's own
     * views are reached through its fields.
     */
    @NonNull
    public final LayoutTitleBinding layTitle;
    @NonNull
    public final SwipeMenuRecyclerView lv2;
    /**
     * The local field count is passed through to ViewDataBinding unchanged; AKz1BindingImpl passes
     * 1, for the included title.
     */
    protected AKz1Binding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo, Button btnGo1,
        Button btnGo2, LayoutTitleBinding layTitle, SwipeMenuRecyclerView lv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo = btnGo;
        this.btnGo1 = btnGo1;
        this.btnGo2 = btnGo2;
        this.layTitle = layTitle;
        this.lv2 = lv2;
    }
    @NonNull
    public static AKz1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AKz1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.a_kz1 under root; when attachToRoot is false, root only supplies
        // layout parameters and the view is left unattached.
        return ViewDataBinding.<AKz1Binding>inflateInternal(inflater, R.layout.a_kz1, root, attachToRoot, component);
    }
    @NonNull
    public static AKz1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AKz1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated view has no parent and receives no layout
        // parameters from one.
        return ViewDataBinding.<AKz1Binding>inflateInternal(inflater, R.layout.a_kz1, null, false, component);
    }
    public static AKz1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AKz1Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view as layout a_kz1 and casts the result to this type.
        return (AKz1Binding)bind(component, view, R.layout.a_kz1);
    }
}
