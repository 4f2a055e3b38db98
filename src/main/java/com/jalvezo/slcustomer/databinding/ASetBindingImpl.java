/*
 * Binds the a_set view tree for ASetBinding and tracks pending rebinds. The static tables give 10
 * slots fixed indexes, and the constructor casts the array from mapBindings into the base class's
 * fields. The included title binding is the only observed field: its whole-object changes set bit
 * 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings clears the flags under the lock
 * on this and then runs the title's bindings.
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

public class ASetBindingImpl extends ASetBinding {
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
    // Id views take slots 3 to 9, from cb_msg at 3 to btn_go at 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cb_msg, 3);
    sViewsWithIds.put(R.id.tv_size, 4);
    sViewsWithIds.put(R.id.lay_cache, 5);
    sViewsWithIds.put(R.id.tv_datasize, 6);
    sViewsWithIds.put(R.id.lay_about, 7);
    sViewsWithIds.put(R.id.lay_xieyi, 8);
    sViewsWithIds.put(R.id.btn_go, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ASetBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // 10 must match the slot count above, or the array is too short for slot 9.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }

  private ASetBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Worked mapping: btnGo takes slot 9, cbMsg slot 3, layAbout slot 7 and layCache slot 5;
    // tvSize, last, takes slot 4.
    super(_bindingComponent, _root, 1
        , (android.widget.Button) bindings[9]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // Makes the title a child binding so its bindings run inside executeBindings.
    setContainedBinding(this.layTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Starts dirty so the first frame binds the title.
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment leaves only the invalidate-all bit set; the title is invalidated next on its
        // own.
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
    // Pending work in the title also counts, even when this binding's flags are clear.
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
    // Only local field 0, the title, is observed.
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
      // Clearing before the work keeps changes made during the rebind from being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layTitle);
  }

  /* flag mapping
      flag 0 (0x1L): layTitle
      flag 1 (0x2L): null
  flag mapping end*/
}
