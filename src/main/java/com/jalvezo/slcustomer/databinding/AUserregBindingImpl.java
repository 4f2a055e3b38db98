/*
 * Binds the a_userreg layout. It maps the root ScrollView and seventeen id-bearing views into an
 * 18-slot array and passes them, cast, to the parent constructor. With no variables or observed
 * fields, its only state is a dirty flag, read and written under the instance's lock.
 * invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports whether it is
 * set. executeBindings clears it without writing to any view.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class AUserregBindingImpl extends AUserregBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices. Slot 0 holds the root, so the indices run
        // from 1 to 17 with no gaps.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_mobile, 1);
        sViewsWithIds.put(R.id.tv_mobile_err, 2);
        sViewsWithIds.put(R.id.ed_sms, 3);
        sViewsWithIds.put(R.id.btn_getsms, 4);
        sViewsWithIds.put(R.id.tv_sms_err, 5);
        sViewsWithIds.put(R.id.ed_pass1, 6);
        sViewsWithIds.put(R.id.btn_show1, 7);
        sViewsWithIds.put(R.id.tv_pass1_err, 8);
        sViewsWithIds.put(R.id.ed_pass2, 9);
        sViewsWithIds.put(R.id.btn_show2, 10);
        sViewsWithIds.put(R.id.tv_pass2_err, 11);
        sViewsWithIds.put(R.id.ed_code, 12);
        sViewsWithIds.put(R.id.btn_getcode, 13);
        sViewsWithIds.put(R.id.tv_code_err, 14);
        sViewsWithIds.put(R.id.tv_login, 15);
        sViewsWithIds.put(R.id.btn_go, 16);
        sViewsWithIds.put(R.id.tv_xieyi, 17);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public AUserregBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 is the highest index (17, tv_xieyi) plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AUserregBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so the indices jump
        // around. For example, btnGetcode comes from bindings[13], btnGetsms from bindings[4] and
        // btnGo from bindings[16], as the table above maps them.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 must hold a ScrollView, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's own flag decides the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId is ignored; the method returns true while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
