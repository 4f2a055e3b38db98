/*
 * Binds a LinearLayout screen that includes a layout_title section and seven views found by id.
 * The constructor maps the inflated tree into a nine-slot array, hands the typed views to the
 * superclass, and registers the included title binding as observed field 0. Shared state is
 * mDirtyFlags, guarded by the instance lock. invalidateAll and title notifications set bits,
 * hasPendingBindings reads them along with the title's own state, and executeBindings clears them
 * and passes the rebind on to the title. No variables are bound, so a rebind only refreshes the
 * included title.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.BR;
import com.jalvezo.slcustomer.R;

public class AOrderCreateinstallBindingImpl extends AOrderCreateinstallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the included title, and 2 to 8 the views found by id. The
        // count passed to mapBindings in the public constructor must be the same.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Root slot 0 holds one include, layout_title, which mapBindings puts in slot 1 as its own
        // binding object rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Each id maps to a slot. For example, tv_name lands in slot 2 and btn_go in slot 8, and
        // the private constructor reads those slots back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.tv_model, 4);
        sViewsWithIds.put(R.id.tv_area, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_sharecode, 7);
        sViewsWithIds.put(R.id.btn_go, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AOrderCreateinstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AOrderCreateinstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used only by the included title. Arguments
        // follow the superclass constructor's parameter order, not slot order: the button comes
        // from slot 8, then the title from slot 1. Reordering either side swaps views or fails a
        // cast.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Without this registration the title's notifications would never reach onFieldChange as
        // local field 0.
        setContainedBinding(this.layTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bits and schedules the first rebind, so the title is bound even if
        // nothing else changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for this binding's own state. Bit 0 is left for notifications
                // from the title, which is invalidated on its own.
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
        // Pending work inside the included title counts as pending for this binding too.
        if (layTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables. Nothing is stored, and true is returned for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down keeps the included title on the same lifecycle as this
        // screen.
        layTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is observed. Any other id falls through and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayTitle((com.jalvezo.slcustomer.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayTitle(com.jalvezo.slcustomer.databinding.LayoutTitleBinding LayTitle, int fieldId) {
        // Only a whole-object notification sets bit 0. Returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BR._all) {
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
            // Flags are cleared before delegating, so a notification that arrives during the
            // title's rebind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Nothing in this layout reads values itself. The only work is rebinding the included
        // title.
        executeBindingsOn(layTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
