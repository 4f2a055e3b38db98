/*
 * Binds the a_userfindpassword layout. It maps the root LinearLayout and twelve id-bearing views
 * into a 13-slot array and passes the views, cast, to the parent constructor. The layout declares
 * no variables and no observed fields, so the only state is a dirty flag. invalidateAll sets it
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * writing to any view.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class AUserfindpasswordBindingImpl extends AUserfindpasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the mapped array. Slot 0 is reserved
        // for the root, so the indices run from 1 to 12.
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
        sViewsWithIds.put(R.id.btn_go, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AUserfindpasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the highest index in sViewsWithIds (12, btn_go) plus one for the root slot;
        // the size must cover every index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AUserfindpasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. Each cast picks a slot from the table above in the
        // parent's parameter order; for example bindings[4] is btn_getsms and becomes btnGetsms,
        // and bindings[12] is btn_go.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used here; setting it is enough to make hasPendingBindings
                // true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId is ignored; the method always reports success while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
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
