/*
 * Concrete binding for a_equipment, a layout with no variables or bound expressions, so its work
 * is limited to locating views once. The public constructor has mapBindings walk the inflated tree
 * into a 19-element array: slot 0 is the root LinearLayout and slots 1 to 18 come from
 * sViewsWithIds. The private constructor casts those slots into the parent's fields. mDirtyFlags,
 * guarded by the instance lock, is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class AEquipmentBindingImpl extends AEquipmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 18 so that, with the root at 0, they fill exactly the 19 entries
        // requested from mapBindings. A new id would need slot 19 and a count of 20.
        sViewsWithIds.put(R.id.img_refresh, 1);
        sViewsWithIds.put(R.id.img_set, 2);
        sViewsWithIds.put(R.id.tv_day, 3);
        sViewsWithIds.put(R.id.tv_cz, 4);
        sViewsWithIds.put(R.id.lay_jg, 5);
        sViewsWithIds.put(R.id.chart, 6);
        sViewsWithIds.put(R.id.tv_temp, 7);
        sViewsWithIds.put(R.id.tv_c, 8);
        sViewsWithIds.put(R.id.img_power, 9);
        sViewsWithIds.put(R.id.img_hot, 10);
        sViewsWithIds.put(R.id.view_jg2, 11);
        sViewsWithIds.put(R.id.lay_tds, 12);
        sViewsWithIds.put(R.id.tv_tds, 13);
        sViewsWithIds.put(R.id.tv_lx1, 14);
        sViewsWithIds.put(R.id.tv_rolx, 15);
        sViewsWithIds.put(R.id.b_recharge, 16);
        sViewsWithIds.put(R.id.b_repair, 17);
        sViewsWithIds.put(R.id.b_kf, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AEquipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AEquipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's alphabetical parameter order, so the indexes
        // jump around. For example, bKf reads slot 18 because R.id.b_kf was registered last, while
        // imgRefresh, third in the parameter list, reads slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (com.jalvezo.slcustomer.A2018_Chart) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done. setRootTag then associates this binding
        // with the root view.
        this.mboundView0.setTag(null);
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
            // No view is bound to any expression, so executing only resets the flags; after that,
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
