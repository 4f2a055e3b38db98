/*
 * Concrete binding for a_equipment_info: it finds the layout's views in one walk of the root,
 * hands them to the base class, and keeps a bit set of pending changes so rebinds happen only when
 * needed. The static tables assign the included title layout and each view with an id to a slot in
 * the array that walk fills, and the constructor reads fixed slots out of that array. A rebind
 * sets no view values here; it clears the flags and forwards to the nested title binding. Every
 * read and write of mDirtyFlags happens under the instance lock.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AEquipmentInfoBindingImpl extends AEquipmentInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: slot 0 is the root LinearLayout, slot 1 the binding of the title layout
        // included inside view 0, and slots 2 to 14 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.jalvezo.slcustomer.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot, for example tv_err goes to slot 14, which the constructor passes
        // on as tvErr; the array size above must exceed the highest slot.
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.img_dev, 2);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_modelname, 3);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_devname, 4);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_model, 5);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_mac, 6);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_sn, 7);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.lay_rent, 8);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_rentstatus, 9);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_datatime, 10);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.btn_wifi, 11);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.btn_charge, 12);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_manual, 13);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_err, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AEquipmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot set in the tables above; changing a slot number there without
     * changing it here hands a wrong view to a field or fails the cast.
     */
    private AEquipmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the title binding as a child so it is rebound along with this one; it has to
        // follow super because layTitle is only assigned there.
        setContainedBinding(this.layTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag the root view carried, now that the views have been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Runs last so the first rebind request sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 and overwrites any pending flag 0; the title binding is
                // invalidated separately below.
                mDirtyFlags = 0x2L;
        }
        layTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding also counts, since executeBindings forwards to it.
        if (layTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is layTitle, the single observed field that matches the count of 1
                // passed to super.
                return onChangeLayTitle((com.jalvezo.slcustomer.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayTitle(com.jalvezo.slcustomer.databinding.LayoutTitleBinding LayTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the title binding sets flag 0 and returns true to request a rebind;
            // any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before forwarding, so a change that arrives during the forward
            // sets a fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        // Rebinds the nested title layout; no view of this layout is set here.
        executeBindingsOn(layTitle);
    }
    /* flag mapping
        flag 0 (0x1L): layTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
