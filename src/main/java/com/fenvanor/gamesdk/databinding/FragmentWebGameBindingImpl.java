/*
 * Maps an inflated fragment_web_game tree onto its binding. mapBindings fills nine slots from
 * sViewsWithIds, and the private constructor casts each slot to the type of the parent's field.
 * The root is exposed directly as the drawerLayout field from slot 0, so no separate root field
 * exists. Rebinding only sets and clears a dirty flag.
 */
package com.fenvanor.gamesdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvanor.gamesdk.R;

/**
 * Concrete binding for fragment_web_game. It declares no variables, so its only state is the dirty flag.
 */
public class FragmentWebGameBindingImpl extends FragmentWebGameBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Each view id and its slot in the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.web_container, 1);
    sViewsWithIds.put(R.id.cl_farm_cover, 2);
    sViewsWithIds.put(R.id.btn_start_farm, 3);
    sViewsWithIds.put(R.id.multiple_child_layout, 4);
    sViewsWithIds.put(R.id.iv_slide, 5);
    sViewsWithIds.put(R.id.slide_view_container, 6);
    sViewsWithIds.put(R.id.close, 7);
    sViewsWithIds.put(R.id.empty, 8);
  }

  public FragmentWebGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root in slot 0 and the eight mapped ids in slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentWebGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, btnStartFarm reads slot 3 and webContainer reads slot 1. Parameter order is by
    // field name, so each index must match the map above.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.TextView) bindings[7]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (android.view.View) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (com.fenvanor.gamesdk.ui.view.MultipleDragChildLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.FrameLayout) bindings[1]
      );
    // The root's tag is cleared through drawerLayout because that field is the root view itself;
    // setRootTag then links this binding to it.
    this.drawerLayout.setTag(null);
    setRootTag(root);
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so clearing the flag is the whole rebind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
