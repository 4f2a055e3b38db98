/*
 * Binds the a_order_createremove view tree for AOrderCreateremoveBinding and tracks whether a
 * rebind is due. The static tables give each view a fixed slot, and the constructor fills the base
 * class's fields from the resolved array. The included title binding is the only observed field:
 * its changes set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings only clears
 * the flags and runs the title's bindings. Every access to mDirtyFlags holds the lock on this.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvezo.slcustomer.BR;
import com.jalvezo.slcustomer.R;

public class AOrderCreateremoveBindingImpl extends AOrderCreateremoveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: under the view in slot 1, the include tagged layout_title becomes
        // slot 2, bound with R.layout.layout_title.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // Views with ids take slots 3 to 8; slots 0 and 1 hold the two LinearLayouts kept in the
        // fields below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.tv_model, 5);
        sViewsWithIds.put(R.id.tv_area, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.btn_go, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root once and returns a 9-entry array whose indexes match the two tables,
     * so each cast in the private constructor depends on them staying in step.
     */
    public AOrderCreateremoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AOrderCreateremoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, only the title at id 0. Arguments follow
        // the base constructor's order, so slot 8 (btn_go) comes first and slot 3 (tv_name) comes
        // last.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Makes the title a child binding, so its pending bindings run from this binding's
        // executeBindings.
        setContainedBinding(this.layTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Starts dirty so the first frame binds the title; without this the title waits for an
        // outside change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets only the invalidate-all bit; the title is invalidated on
                // its own line next.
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
        // Pending work counts in the child as well, so a clean parent can still return true.
        if (layTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title so both bindings observe under one lifecycle.
        layTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayTitle((com.jalvezo.slcustomer.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayTitle(LayoutTitleBinding LayTitle, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) counts: it ORs in 0x1 and returns true so a
            // rebind is scheduled; other field ids return false.
            case BR._all: {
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
            // Cleared under the lock before the work, so a change that arrives during the rebind
            // sets fresh bits and is not lost.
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
