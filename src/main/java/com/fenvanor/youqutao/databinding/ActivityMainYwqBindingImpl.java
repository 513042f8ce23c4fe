/*
 * Builds the binding object for the activity_main_ywq layout and feeds its seven id views to the
 * base class. The public constructor asks mapBindings for an array of eight slots, and the private
 * one casts slots 1 to 7 into the base constructor and keeps slot 0 as the root. Only a dirty
 * flag, guarded by the instance lock, changes after construction: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.fenvanor.youqutao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sylenor.wxt.R;

/**
 * Concrete binding for activity_main_ywq. It declares no variables or observable fields, so its only
 * state is the dirty flag.
 */
public class ActivityMainYwqBindingImpl extends ActivityMainYwqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, there are no nested bindings to create.
        sIncludes = null;
        // Slot 0 is the root; the four cells rl_sel_01 to rl_sel_04 are the children of
        // ll_sel_effect, so the bindings array size is 8.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are the indexes read back in the private constructor; each must be
        // unique and below 8.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.bottom_nav, 2);
        sViewsWithIds.put(R.id.ll_sel_effect, 3);
        sViewsWithIds.put(R.id.rl_sel_01, 4);
        sViewsWithIds.put(R.id.rl_sel_02, 5);
        sViewsWithIds.put(R.id.rl_sel_03, 6);
        sViewsWithIds.put(R.id.rl_sel_04, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainYwqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8: the root in slot 0 plus seven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainYwqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not the slot order. bottomNav
        // comes first but lives in bindings[2], while fragmentContainer lives in bindings[1].
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root once mapping is done.
        this.mboundView0.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Leaves one pending rebind, which executeBindings later clears.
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
            // Returns true for every id and ignores the value, as there are no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever asks for a rebind.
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
