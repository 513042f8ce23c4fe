package com.fenvanor.youqutao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvanor.youqutao.net.model.RandomWithDrawConfig;

/**
 * Binds one RandomWithDrawConfig.WithdrawConfig to item_withdraw_random_redbag:
 * tv shows the amount and is selected while the config is checked.
 */
public class ItemWithdrawRandomRedbagBindingImpl extends ItemWithdrawRandomRedbagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv has expressions and is found by its binding_1 tag, so no ids are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemWithdrawRandomRedbagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawRandomRedbagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setData((RandomWithDrawConfig.WithdrawConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable RandomWithDrawConfig.WithdrawConfig Data) {
        this.mData = Data;
        synchronized(this) {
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
        java.lang.String dataMoney = null;
        java.lang.String dataMoneyJavaLangString = null;
        boolean dataChecked = false;
        RandomWithDrawConfig.WithdrawConfig data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // checked selects the cell, which the background shows in another colour. With no
                // data the cell is unselected and reads "null元".
                if (data != null) {
                    // read data.money
                    dataMoney = data.getMoney();
                    // read data.checked
                    dataChecked = data.getChecked();
                }


                // read (data.money) + ("元")
                dataMoneyJavaLangString = (dataMoney) + ("元");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tv.setSelected(dataChecked);
            TextViewBindingAdapter.setText(this.tv, dataMoneyJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
