/*
 * Fills the step-15 binding's six view fields from the inflated hierarchy and keeps a dirty-flag
 * word that drives rebinding. The id table assigns slots 1 to 5. mapBindings gathers the views
 * into a six-slot array with the root at slot 0. The private constructor hands them to
 * LayoutStep15Binding and then schedules a first rebind. Nothing feeds executeBindings, so it only
 * clears the flags.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class LayoutStep15BindingImpl extends LayoutStep15Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step15_item_engineer, 1);
        sViewsWithIds.put(R.id.step15_item_mobile, 2);
        sViewsWithIds.put(R.id.step15_item_datetime, 3);
        sViewsWithIds.put(R.id.step15_item_addr, 4);
        sViewsWithIds.put(R.id.step15_item_pic, 5);
    }

    public LayoutStep15BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutStep15BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, is passed last into step5. Slot 4, the step15_item_addr
        // view, is passed first. This matches the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root tag used by mapBindings, then setRootTag ties the root view back to this
        // binding.
        this.step5.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
