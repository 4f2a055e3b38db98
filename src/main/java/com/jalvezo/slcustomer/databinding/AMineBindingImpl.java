/*
 * Concrete binding for the layout behind AMineBinding, which mixes plain views with a
 * ConstraintLayout and a CircleImageView but declares no variables. mapBindings is asked for
 * twelve slots: the root LinearLayout at 0 and the eleven ids from sViewsWithIds at 1 to 11. The
 * private constructor casts each slot to its widget type and passes them in the parent's parameter
 * order. The dirty flag, read and written under the instance lock, is set at construction and by
 * invalidateAll, and cleared by executeBindings, which updates no views.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class AMineBindingImpl extends AMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay0, 1);
        sViewsWithIds.put(R.id.img_user, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        // mapBindings walks only this root's tree, so an id name that other layouts also use
        // resolves to the view inside this hierarchy.
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.imageView3, 5);
        sViewsWithIds.put(R.id.lay_person, 6);
        sViewsWithIds.put(R.id.lay_bag, 7);
        sViewsWithIds.put(R.id.lay_order, 8);
        sViewsWithIds.put(R.id.lay_share, 9);
        sViewsWithIds.put(R.id.lay_sharecode, 10);
        sViewsWithIds.put(R.id.lay_customer, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve equals the root plus the eleven ids registered above; a new id needs slot 12 and
        // a count of 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the element type in the layout. For example, slot 2 must be a
        // CircleImageView and slot 1 a ConstraintLayout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.jalvezo.slcustomer.ui.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests sees a fully built
        // binding.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
