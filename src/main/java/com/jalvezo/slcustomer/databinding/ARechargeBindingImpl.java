/*
 * Binds the a_recharge view tree for ARechargeBinding and tracks pending rebinds. The static
 * tables assign 16 slots, and mapBindings fills an array in that order, which the private
 * constructor casts into the base class's fields. The included title binding is the only observed
 * field: a whole-object change sets bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock on this and runs the title's bindings, and no
 * expressions of this layout are bound.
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

public class ARechargeBindingImpl extends ARechargeBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen slots: the include tagged layout_title sits at slot 2, under the view at slot 1.
    sIncludes = new IncludedLayouts(16);
    sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
    // Id views fill slots 3 to 15 in the order listed; each slot number is an index into the array
    // the constructor casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp, 3);
    sViewsWithIds.put(R.id.tv_equipment, 4);
    sViewsWithIds.put(R.id.layout_more, 5);
    sViewsWithIds.put(R.id.tv_day, 6);
    sViewsWithIds.put(R.id.layout_ticket, 7);
    sViewsWithIds.put(R.id.tv_ticket, 8);
    sViewsWithIds.put(R.id.layout_wx, 9);
    sViewsWithIds.put(R.id.cb_wx, 10);
    sViewsWithIds.put(R.id.layout_zfb, 11);
    sViewsWithIds.put(R.id.cb_zfb, 12);
    sViewsWithIds.put(R.id.layout_jh, 13);
    sViewsWithIds.put(R.id.cb_jh, 14);
    sViewsWithIds.put(R.id.btn_go, 15);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ARechargeBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    // 16 must match the slot count above, or the highest slots (cb_jh at 14, btn_go at 15) fall
    // outside the array.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 16, sIncludes, sViewsWithIds));
  }

  private ARechargeBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Worked mapping: the first argument, btnGo, is slot 15; the next is cbJh, slot 14; vp, the
    // last, is slot 3. Changing either table means redoing these indexes.
    super(_bindingComponent, _root, 1
        , (android.widget.Button) bindings[15]
        , (android.widget.Button) bindings[14]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[12]
        , (com.jalvezo.slcustomer.databinding.LayoutTitleBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (com.jalvezo.slcustomer.Banner) bindings[3]
        );
    // Adopts the title as a child binding so its rebinds run within this one.
    setContainedBinding(this.layTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Tags the root so DataBindingUtil.getBinding(root) finds this binding.
    setRootTag(_root);
    // Starts dirty so the first frame binds the title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the invalidate-all bit stays set; the title is invalidated on its own next.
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
    // Pending work in the child also counts, even when this binding's flags are clear.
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
    // Forwards the owner so the title observes under the same lifecycle.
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
      // A whole-object change ORs in 0x1 and returns true to schedule a rebind; any other field id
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
      // Cleared under the lock before the work, so changes made during the rebind set new bits and
      // are not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(layTitle);
  }

  /* flag mapping
      flag 0 (0x1L): layTitle
      flag 1 (0x2L): null
  flag mapping end*/
}
