/*
 * Binds the a_order_createrepair view tree for AOrderCreaterepairBinding and tracks pending
 * rebinds. The static tables give each of 10 slots a fixed index, and the constructor casts the
 * mapped array into the base class's fields. The included title is the only observed field: its
 * whole-object changes set bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings
 * clears the flags under the lock on this and then runs the title's bindings.
 */
package com.jalvezo.slcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.jalvezo.slcustomer.BR;
import com.jalvezo.slcustomer.R;

public class AOrderCreaterepairBindingImpl extends AOrderCreaterepairBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots: under the view in slot 1, the include tagged layout_title becomes slot 2.
    sIncludes = new IncludedLayouts(10);
    sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
    // Id views take slots 3 to 9; tv_err at 8 pushes btn_go to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_mobile, 4);
    sViewsWithIds.put(R.id.tv_model, 5);
    sViewsWithIds.put(R.id.tv_area, 6);
    sViewsWithIds.put(R.id.tv_address, 7);
    sViewsWithIds.put(R.id.tv_err, 8);
    sViewsWithIds.put(R.id.btn_go, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public AOrderCreaterepairBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // The 10 must equal the slot count in sIncludes, or the array is too short for the casts
    // below.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }

  private AOrderCreaterepairBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Base argument order is alphabetical by field, so slot 9 (btn_go) comes first and slot 8
    // (tv_err) comes fifth, after tvArea.
    super(_bindingComponent, _root, 1
        , (android.widget.Button) bindings[9]
        , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // Makes the title a child binding so its bindings run inside executeBindings.
    setContainedBinding(this.layTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(_root);
    // Starts dirty so the first frame binds the title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: only the invalidate-all bit stays set, and the title is invalidated
        // separately.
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
    // A clean parent still reports pending work while the title has any.
    if (layTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and value and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the title observes under the same lifecycle.
    layTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the title, is observed; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeLayTitle((com.jalvezo.slcustomer.databinding.LayoutTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayTitle(LayoutTitleBinding LayTitle, int fieldId) {
    switch (fieldId) {
      // A whole-object change ORs in 0x1 and returns true to request a rebind; any other field id
      // returns false.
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
      // Clearing before the work lets changes that arrive during the rebind set new bits.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layTitle);
  }

  /* flag mapping
      flag 0 (0x1L): layTitle
      flag 1 (0x2L): null
  flag mapping end*/
}
