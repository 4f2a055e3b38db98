/*
 * Binds the a_kz1 layout: a root LinearLayout, a second LinearLayout that holds an included title,
 * a SwipeMenuRecyclerView and three buttons. The public constructor collects the views into a
 * seven-slot array, and the private one casts the slots into the fields of AKz1Binding, links the
 * title binding and marks everything dirty. Pending work is tracked in mDirtyFlags, where bit 0x1
 * records a change reported by the title binding and bit 0x2 a full invalidation. executeBindings
 * clears both bits and only forwards to the title binding.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class AKz1BindingImpl extends AKz1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: 0 the root, 1 the inner LinearLayout, 2 the title, 3 lv2, 4 btn_go,
        // 5 btn_go1, 6 btn_go2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is nested inside the view in slot 1, not inside the root, and its binding is
        // stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.jalvezo.slcustomer.R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv2, 3);
        sViewsWithIds.put(R.id.btn_go, 4);
        sViewsWithIds.put(R.id.btn_go1, 5);
        sViewsWithIds.put(R.id.btn_go2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set, so work is reported as pending before the first invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public AKz1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AKz1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange treats as layTitle under id
        // 0; the slots are reordered here to match the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[2]
            , (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[3]
            );
        // Makes the title binding forward its rebind requests to this binding, so both are
        // refreshed together.
        setContainedBinding(this.layTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used on the two LinearLayouts.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits with the full-invalidation bit; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title binding too, so its views are rebound in the same pass.
        layTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first, then the title binding's
            // pending work.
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
        // Only local field 0, the title binding, is handled; any other id returns false.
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
                        // Field id 0 sets bit 0x1 and returns true to ask for a rebind; other
                        // field ids are ignored.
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
            // Clears the flags before forwarding, so a change that arrives during the pass is
            // recorded again.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work; no views of this layout are set here.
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
