/*
 * Holds typed references to the ten views of layout a_login: a form LinearLayout, username and
 * password EditTexts, two ImageViews, four TextViews and a Button, each assigned once in the
 * constructor. The inflate overloads create the layout and the bind overloads wrap a view that has
 * already been inflated. The overloads without a component argument supply DataBindingUtil's
 * default component and forward to the deprecated overloads that take one.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public abstract class ALoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGo;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final ImageView imgShowpass;
    @NonNull
    public final LinearLayout loginForm;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView tvErr1;
    @NonNull
    public final TextView tvErr2;
    @NonNull
    public final TextView tvFind;
    @NonNull
    public final TextView tvReg;
    @NonNull
    public final EditText username;
    /**
     * The parameters are in the same order as the fields, which is not the order of the slots that
     * ALoginBindingImpl fills; a caller must match them by type and name, because several
     * neighbouring parameters share a type.
     */
    protected ALoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGo,
        ImageView imgClear, ImageView imgShowpass, LinearLayout loginForm, EditText password, TextView tvErr1,
        TextView tvErr2, TextView tvFind, TextView tvReg, EditText username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo = btnGo;
        this.imgClear = imgClear;
        this.imgShowpass = imgShowpass;
        this.loginForm = loginForm;
        this.password = password;
        this.tvErr1 = tvErr1;
        this.tvErr2 = tvErr2;
        this.tvFind = tvFind;
        this.tvReg = tvReg;
        this.username = username;
    }
    @NonNull
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.a_login under root; when attachToRoot is false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ALoginBinding>inflateInternal(inflater, R.layout.a_login, root, attachToRoot, component);
    }
    @NonNull
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ALoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give a view with no parent and no inherited layout parameters.
        return ViewDataBinding.<ALoginBinding>inflateInternal(inflater, R.layout.a_login, null, false, component);
    }
    public static ALoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ALoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the given view as layout a_login and casts the result to this type.
        return (ALoginBinding)bind(component, view, R.layout.a_login);
    }
}
