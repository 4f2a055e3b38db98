/*
 * Concrete binding for a_about_mine. mapBindings fills an 18-slot array, guided by the static
 * include and id tables, and the private constructor passes those slots to the parent fields. The
 * layout has no variables, so the only binding work is forwarding to the nested layTitle binding.
 * mDirtyFlags records pending work: bit 0x1 is set when layTitle reports a change, and bit 0x2 is
 * set by invalidateAll. executeBindings clears both bits and then runs layTitle's pending
 * bindings, with every access to mDirtyFlags made under synchronized(this).
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AAboutMineBindingImpl extends AAboutMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 18 slots. Slot 0 is the root LinearLayout and slot 1 is the inner LinearLayout
        // that hosts the include. Slot 2 is the title binding, and slots 3 to 17 are the views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The layout_title include sits inside the view at slot 1, and its binding is stored at
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.jalvezo.slcustomer.R.layout.layout_title});
        // Each entry maps a view id to its slot. These slot numbers must match the bindings[]
        // indices read in the private constructor, or the casts there would receive the wrong
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_username, 3);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.lay_jf, 4);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_jf, 5);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.lay_name, 6);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_surname, 7);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_auth, 8);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.img_auth, 9);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.lay_cs, 10);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_cs_is, 11);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_cs_zh, 12);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_cs_bl, 13);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_sharecode, 14);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.lay_mobile, 15);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.tv_mobile, 16);
        sViewsWithIds.put(com.jalvezo.slcustomer.R.id.btn_go, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public AAboutMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the array, using the include table
        // and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AAboutMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which matches the single observed field; localFieldId 0
        // is layTitle.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // This registers layTitle as a contained binding, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.layTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // This associates the binding with root, so a later lookup from the root view finds this
        // instance.
        setRootTag(root);
        // This marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with 0x2, the bit that means a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        // The nested title binding is invalidated too, so its views refresh in the same pass.
        layTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding counts as pending if its own flags are set or if layTitle still has
            // work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class keeps no variable fields, so nothing is stored and every call returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included title layout observes the same lifecycle.
        layTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only localFieldId 0 exists, and it refers to layTitle; any other id is ignored
                // and returns false.
                return onChangeLayTitle((com.jalvezo.slcustomer.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayTitle(com.jalvezo.slcustomer.databinding.LayoutTitleBinding LayTitle, int fieldId) {
        // For fieldId 0 the method sets bit 0x1 and returns true, which asks the framework to
        // schedule a rebind.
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
            // Flags are cleared before the nested pass, so a change that arrives during it sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs layTitle's pending bindings, if it has any.
        executeBindingsOn(layTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
