/*
 * Concrete binding for a_about_sl. A 2-slot array is filled by mapBindings: slot 0 is the root
 * LinearLayout and slot 1 is the included title binding. The layout has no variables, so the work
 * consists of tracking dirty bits in mDirtyFlags under synchronized(this) and forwarding
 * invalidation, the lifecycle owner and pending bindings to layTitle. Bit 0x1 marks a change
 * reported by layTitle, and bit 0x2 marks a full invalidation.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AAboutSlBindingImpl extends AAboutSlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots are enough because no view other than the root and the include is mapped.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include is a direct child of the root at slot 0, and its binding is stored at slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.jalvezo.slcustomer.R.layout.layout_title});
        // No view ids need mapping, so mapBindings receives null for this table.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AAboutSlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AAboutSlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; localFieldId 0 is layTitle.
        super(bindingComponent, root, 1
            , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[1]
            );
        // This registration lets changes in layTitle arrive at onFieldChange.
        setContainedBinding(this.layTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards earlier bits and leaves only 0x2, the bit for a full rebind.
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
        // Pending work in the nested binding also counts as pending for this one.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included layout shares the same lifecycle.
        layTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayTitle((com.jalvezo.slcustomer.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayTitle(com.jalvezo.slcustomer.databinding.LayoutTitleBinding LayTitle, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true, which requests a rebind. Any other fieldId
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before the nested call keeps any change raised during that call.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
