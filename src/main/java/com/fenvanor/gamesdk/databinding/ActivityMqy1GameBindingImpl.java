/*
 * Builds ActivityMqy1GameBinding from an inflated tree. mapBindings fills a 12-slot array, using
 * sViewsWithIds to place each view with an id. The private constructor casts those slots into the
 * superclass fields and keeps the root LinearLayout from slot 0. Since no variables or observed
 * fields exist, the rebind cycle only sets mDirtyFlags in invalidateAll, reads it in
 * hasPendingBindings and clears it in executeBindings, each under this object's lock.
 */
package com.fenvanor.gamesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvanor.gamesdk.R;

/**
 * Concrete binding for activity_mqy1_game. It declares no variables, so its only state is the dirty flag.
 */
public class ActivityMqy1GameBindingImpl extends ActivityMqy1GameBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each view id and its slot in the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.back_action, 1);
    sViewsWithIds.put(R.id.f1, 2);
    sViewsWithIds.put(R.id.f2, 3);
    sViewsWithIds.put(R.id.f3, 4);
    sViewsWithIds.put(R.id.f4, 5);
    sViewsWithIds.put(R.id.f5, 6);
    sViewsWithIds.put(R.id.f6, 7);
    sViewsWithIds.put(R.id.f7, 8);
    sViewsWithIds.put(R.id.f8, 9);
    sViewsWithIds.put(R.id.f9, 10);
    sViewsWithIds.put(R.id.cl_click, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityMqy1GameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 slots are the root at slot 0 and the eleven views with ids at slots 1 to 11, as
    // listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityMqy1GameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no local fields are observed. The slot order is 1, 11, then 2 to 10, matching
    // the superclass parameters rather than the map.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's own tag is cleared before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This marks a rebind as pending. executeBindings has nothing to update and only resets
        // the flag to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flag starts with all bits set, so this is true until the first executeBindings and
        // false afterwards, until invalidateAll runs again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
