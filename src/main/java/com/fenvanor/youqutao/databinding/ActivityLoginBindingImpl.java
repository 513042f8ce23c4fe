/*
 * Builds the concrete binding for activity_login. mapBindings fills a 19-slot array from the
 * inflated tree: the ConstraintLayout root in slot 0 and eighteen id-bearing views in slots 1 to
 * 18. The constructor casts each slot to its widget type and passes them to the base class in
 * field order. It then clears the root's tag, stores this binding on the root and marks everything
 * dirty. Nothing is observed and no variables are held, so the dirty flag is the only state
 * changed after construction.
 */
package com.fenvanor.youqutao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylenor.wxt.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns each id its slot in the mapBindings result. Slots run from 1 to 18 because slot 0 is
   * reserved for the root.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_logo, 1);
    sViewsWithIds.put(R.id.tv_app_name, 2);
    sViewsWithIds.put(R.id.btn_wx_login, 3);
    sViewsWithIds.put(R.id.ll_other_login_type, 4);
    sViewsWithIds.put(R.id.btn_phone_login, 5);
    sViewsWithIds.put(R.id.pp_lr, 6);
    sViewsWithIds.put(R.id.phone_rt, 7);
    sViewsWithIds.put(R.id.phone_login, 8);
    sViewsWithIds.put(R.id.phone_edit, 9);
    sViewsWithIds.put(R.id.cb_agree, 10);
    sViewsWithIds.put(R.id.yonghu, 11);
    sViewsWithIds.put(R.id.yingsi, 12);
    sViewsWithIds.put(R.id.ll_debug_config, 13);
    sViewsWithIds.put(R.id.rg_host, 14);
    sViewsWithIds.put(R.id.rb_host_release, 15);
    sViewsWithIds.put(R.id.rb_host_test, 16);
    sViewsWithIds.put(R.id.et_channel, 17);
    sViewsWithIds.put(R.id.tv_ok, 18);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 19 slots cover the root plus the eighteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor while slots follow the id map, so a mismatch
    // casts the wrong view. For example, etChannel is the fourth argument but comes from slot 17
    // (et_channel), and tvOk comes from slot 18.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[5]
      , (com.ruffian.library.widget.RTextView) bindings[3]
      , (android.widget.CheckBox) bindings[10]
      , (com.ruffian.library.widget.REditText) bindings[17]
      , (com.ruffian.library.widget.RImageView) bindings[1]
      , (com.ruffian.library.widget.RLinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.EditText) bindings[9]
      , (android.widget.LinearLayout) bindings[8]
      , (com.ruffian.library.widget.RTextView) bindings[7]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.RadioButton) bindings[15]
      , (android.widget.RadioButton) bindings[16]
      , (android.widget.RadioGroup) bindings[14]
      , (android.widget.TextView) bindings[2]
      , (com.ruffian.library.widget.RTextView) bindings[18]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[11]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the inflater left on the root, which is no longer needed once the views are
    // mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes 1 over the field's all-ones initial value. Both values are nonzero, so the
        // binding counts as pending from construction onward.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings use, so a check
    // never sees a half-done update.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions exist to evaluate, so zeroing the flag is the whole rebind, and
    // hasPendingBindings then returns false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
