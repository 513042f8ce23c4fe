/*
 * Concrete binding for one level withdraw record. The constructor maps the four tagged views,
 * clears their tags and invalidates everything. setData stores the record, sets dirty bit 0x1 and
 * asks for a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, then writes the description, the time and the amount text when either bit is
 * set.
 */
package com.fenvanor.youqutao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvanor.youqutao.net.model.LogLevelRbWithdrawBean;

/**
 * Binds one LogLevelRbWithdrawBean.Data to item_level_withdraw_log: the description, the time and
 * the changed amount (in the unnamed view of slot 3).
 */
public class ItemLevelWithdrawLogBindingImpl extends ItemLevelWithdrawLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three texts have expressions and are found by their binding_N tags, so no ids are
        // mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemLevelWithdrawLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots by the views' binding_N tags: 0 the root, 1 tvDesc, 2
        // tvTime, 3 the amount text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLevelWithdrawLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapped, the binding_N markers are no longer needed, so each view's tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Invalidating at construction makes the first rebind write all three texts, even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 0x2 alone already makes executeBindings rebind
                // everything, so other pending bits add nothing.
                mDirtyFlags = 0x2L;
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
        // 1 is the binding id of the "data" variable
        if (1 == variableId) {
            setData((LogLevelRbWithdrawBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setData(@Nullable LogLevelRbWithdrawBean.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Setting the bit under the same lock that executeBindings uses to read and clear the
            // flags keeps a setData that arrives mid-bind for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDescription = null;
        java.lang.String dataCreateTime = null;
        java.lang.String dataChangeMoney = null;
        java.lang.String dataChangeMoneyJavaLangString = null;
        LogLevelRbWithdrawBean.Data data = mData;

        // The mask 0x3 covers both the data bit and the invalidate bit. For example, after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the record is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no data the three texts are cleared; the amount reads "null元".
                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                    // read data.changeMoney
                    dataChangeMoney = data.getChangeMoney();
                }


                // read (data.changeMoney) + ("元")
                dataChangeMoneyJavaLangString = (dataChangeMoney) + ("元");
        }
        // This uses the same mask as the evaluation step, so the views are written only when the
        // strings were computed; otherwise the null locals would wipe them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc, dataDescription);
            TextViewBindingAdapter.setText(this.tvTime, dataCreateTime);
            // The amount is changeMoney with "元" appended, so "1.50" is shown as "1.50元".
            TextViewBindingAdapter.setText(this.mboundView3, dataChangeMoneyJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
