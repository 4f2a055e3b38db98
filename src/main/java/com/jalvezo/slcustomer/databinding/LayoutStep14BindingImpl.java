/*
 * Binds the eleven views of the step-14 layout, a root LinearLayout and ten TextViews, to the
 * typed fields of LayoutStep14Binding, and tracks rebinding with one dirty-flag word. The public
 * constructor collects the views with mapBindings using the id table below, then passes them to
 * the private constructor, which hands each view to the superclass and schedules a first rebind.
 * No variable is stored and no field is observed, so executeBindings only clears the flags.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class LayoutStep14BindingImpl extends LayoutStep14Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these slots run 1 to 10 and mapBindings is asked for 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step14_item_contact, 1);
        sViewsWithIds.put(R.id.step14_item_mobile, 2);
        sViewsWithIds.put(R.id.step14_item_areaname, 3);
        sViewsWithIds.put(R.id.step14_item_address, 4);
        sViewsWithIds.put(R.id.step14_item_machinename, 5);
        sViewsWithIds.put(R.id.step14_item_serialnumber, 6);
        sViewsWithIds.put(R.id.step14_item_price, 7);
        sViewsWithIds.put(R.id.step14_item_rofilter, 8);
        sViewsWithIds.put(R.id.step14_item_normalfilter, 9);
        sViewsWithIds.put(R.id.step14_item_remark, 10);
    }

    public LayoutStep14BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutStep14BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, bindings[4], the step14_item_address view, is passed second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that marked this root view for mapBindings. setRootTag then links the
        // root back to this binding.
        this.step14.setTag(null);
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
    /**
     * Starts with every bit set. Field initializers run after super() returns, so this value is in
     * place before the constructor body's invalidateAll narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
