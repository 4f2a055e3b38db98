/*
 * Concrete binding for a_add, a layout with no variables, no includes and no observed fields.
 * mapBindings fills a 13-slot array, with slot 0 as the root LinearLayout and slots 1 to 12 as the
 * views listed in the id table. The constructor hands those slots to the parent fields.
 * mDirtyFlags holds a single bit, 0x1: invalidateAll sets it and executeBindings clears it, and
 * there is no view to update in between.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AAddBindingImpl extends AAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no included layout, so mapBindings receives null for the include table.
        sIncludes = null;
        // Each id maps to a slot, and the numbers must match the bindings[] indices in the private
        // constructor. For example, btn_go uses slot 10, which becomes the btnGo argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_title, 1);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.lay_devname, 2);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.ed_devname, 3);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.img_cleardevname, 4);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.ed_wifiname, 5);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.img_clearwifi, 6);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.ed_wifipass, 7);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.img_showwifipass, 8);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_see, 9);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.btn_go, 10);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_add_offline, 11);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_add_nbiot, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus twelve slots for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes nothing, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag, which mapBindings used to find it, leaves it free for other
        // uses.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the single dirty bit and schedules one binding pass.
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
        // No variable is stored, and the method reports true for every id.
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
            // With no bound expressions, this pass only resets the dirty bit so that
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
