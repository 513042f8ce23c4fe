/*
 * Fills ActivityMqtGameBinding from an inflated view tree. mapBindings walks root into a 13-slot
 * array and uses sViewsWithIds to place each view that has an id in its slot. The private
 * constructor then casts each slot to its field's type. The layout has no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags while
 * holding this object's lock.
 */
package com.fenvanor.gamesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvanor.gamesdk.R;

/**
 * Concrete binding for activity_mqt_game. It declares no variables, so its only state is the dirty flag.
 */
public class ActivityMqtGameBindingImpl extends ActivityMqtGameBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each view id and its slot in the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.back_action, 1);
    sViewsWithIds.put(R.id.score_txt, 2);
    sViewsWithIds.put(R.id.score_layout, 3);
    sViewsWithIds.put(R.id.ratation_view, 4);
    sViewsWithIds.put(R.id.top_v, 5);
    sViewsWithIds.put(R.id.bootom_v, 6);
    sViewsWithIds.put(R.id.center_point, 7);
    sViewsWithIds.put(R.id.direction_action, 8);
    sViewsWithIds.put(R.id.gameover_layout, 9);
    sViewsWithIds.put(R.id.scroe_num_txt, 10);
    sViewsWithIds.put(R.id.next_click, 11);
    sViewsWithIds.put(R.id.back2_action, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMqtGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 13 slots are the root at slot 0 plus the 12 slots in sViewsWithIds. Adding a view with
    // an id needs a new map entry and a larger count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityMqtGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, in line with onFieldChange always returning
    // false. The argument order follows the superclass fields: slot 12 (back2_action) comes first,
    // then slot 1 (back_action).
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.TextView) bindings[11]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[10]
      , (android.view.View) bindings[5]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's own tag; setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 marks a rebind as due, and requestRebind schedules executeBindings, which only
        // clears the bit again.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts with all bits set, so this reports true until the first
        // executeBindings. It then reports false until invalidateAll runs again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored, and every id and value are accepted.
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
