/*
 * Builds a d_step6 binding from an inflated view tree by sorting the tagged views into a
 * twelve-slot array and handing each slot to the parent constructor. Here the root LinearLayout
 * itself becomes the step6 field. No variables or observable fields are declared, so the dirty
 * flag only tracks whether a rebind is pending, and executeBindings just clears it.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class DStep6BindingImpl extends DStep6Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 11; slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.step6_item_user, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.star1, 3);
        sViewsWithIds.put(R.id.star2, 4);
        sViewsWithIds.put(R.id.star3, 5);
        sViewsWithIds.put(R.id.star4, 6);
        sViewsWithIds.put(R.id.star5, 7);
        sViewsWithIds.put(R.id.ed_text, 8);
        sViewsWithIds.put(R.id.tv_do, 9);
        sViewsWithIds.put(R.id.jg1, 10);
        sViewsWithIds.put(R.id.tv_cancel, 11);
    }

    public DStep6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 covers root slot 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DStep6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example edText is
        // slot 8, jg1 slot 10 and tvCancel slot 11.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag before setRootTag marks the root with this binding.
        this.step6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state that invalidateAll began.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
