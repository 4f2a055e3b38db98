/*
 * Binds the a_kf layout: a root LinearLayout holding an included title layout, an EditText and a
 * Button. The public constructor collects the views into a four-slot array, and the private one
 * casts the slots into the fields of AKfBinding, links the title binding and marks everything
 * dirty. Pending work is tracked in mDirtyFlags, where bit 0x1 records a change reported by the
 * title binding and bit 0x2 a full invalidation. executeBindings clears both bits and only
 * forwards to the title binding.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class AKfBindingImpl extends AKfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: 0 the root LinearLayout, 1 the included title, 2 ed_text, 3 btn_go;
        // the same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The layout_title include sits inside the view in slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.jalvezo.slcustomer.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ed_text, 2);
        sViewsWithIds.put(R.id.btn_go, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public AKfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AKfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange treats as layTitle under id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[1]
            );
        // Makes the title binding forward its rebind requests to this binding, so both are
        // refreshed in one pass.
        setContainedBinding(this.layTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits; a nonzero value is enough for hasPendingBindings to
                // report work.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included title as well, so its views are rebound in the same pass.
        layTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first, then asks the title binding, so
            // work pending only in the title still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind; any
                        // other field id returns false and changes nothing.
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
            // Flags are cleared before the work, so a change that arrives during the pass sets a
            // bit again.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work; this binding sets no view properties of its own.
        executeBindingsOn(layTitle);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }
    /* flag mapping
        flag 0 (0x1L): LayTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
