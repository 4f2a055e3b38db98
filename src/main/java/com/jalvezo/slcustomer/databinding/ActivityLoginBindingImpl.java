/*
 * Implements the login screen binding. It finds the ten id-bearing views and the root
 * LinearLayout, hands the ten to the parent type, and tracks whether a binding pass is pending.
 * The constructor walks the view tree once through mapBindings, using the static id-to-slot table,
 * then tags the root and schedules a first pass. mDirtyFlags is the only mutable state and is read
 * and written under the instance lock. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. Because setVariable stores nothing, a pass
 * only resets the flag.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvezo.slcustomer.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the mapped array is reserved for the root, so these ids take slots 1 to 10 and
        // the array needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_form, 1);
        sViewsWithIds.put(R.id.username, 2);
        sViewsWithIds.put(R.id.img_clear, 3);
        sViewsWithIds.put(R.id.tv_err1, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.img_showpass, 6);
        sViewsWithIds.put(R.id.tv_err2, 7);
        sViewsWithIds.put(R.id.tv_reg, 8);
        sViewsWithIds.put(R.id.tv_find, 9);
        sViewsWithIds.put(R.id.btn_go, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, slot 10 (btn_go) is cast to Button and goes first, and slot 2 (username) is
        // cast to EditText and goes last. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried during mapping, and setRootTag then links the root view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so executeBindings runs once even though no
        // variable was set.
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
            return mDirtyFlags != 0;
        }
    }
    /**
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock means an invalidateAll that runs concurrently either lands
            // before the reset or leaves the flag set afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
