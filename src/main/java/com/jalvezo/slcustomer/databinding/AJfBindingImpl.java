/*
 * Concrete binding for a_jf: one walk of the root view fills a seven-slot array, and the
 * constructor takes the views and the included title binding from it and passes them to the base
 * class. A dirty-flag word records pending changes. A rebind sets no view values of this layout;
 * it only clears the flags and forwards to the title binding. The instance lock guards every read
 * and write of the flags.
 */
package com.jalvezo.slcustomer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AJfBindingImpl extends AJfBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 and 1 are the two LinearLayouts kept below, 2 is the title binding
        // included inside view 1, and 3 to 6 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.jalvezo.slcustomer.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example lay_jg goes to slot 4, which the constructor casts to Space and passes as
        // layJg.
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_jf, 3);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.lay_jg, 4);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_gxsj, 5);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_gz, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AJfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The slot read for each cast must agree with the tables above, or a field receives the wrong
     * view or the cast fails.
     */
    private AJfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[4]
            , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Follows super because layTitle is assigned there; it links the title binding so it
        // rebinds with this one.
        setContainedBinding(this.layTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The LinearLayout holding the include is kept by its slot so its binding tag can be
        // cleared like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with flag 1 alone; the title binding is invalidated on its
                // own next.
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
        // Pending work in the nested title binding counts as pending here too.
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
                // Local field 0 is layTitle, matching the field count of 1 given to super.
                return onChangeLayTitle((com.jalvezo.slcustomer.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayTitle(com.jalvezo.slcustomer.databinding.LayoutTitleBinding LayTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets flag 0 and returns true to request a rebind.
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
            // Cleared before forwarding so a change made during the forward is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layTitle);
    }
    /* flag mapping
        flag 0 (0x1L): layTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
