package com.fenvanor.youqutao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvanor.youqutao.net.model.LogRandomRbWithdraw;

/**
 * Binds one LogRandomRbWithdraw.Data to item_random_withdraw_log: the message, the time and the
 * withdrawn amount (in the unnamed view of slot 3).
 */
public class ItemRandomWithdrawLogBindingImpl extends ItemRandomWithdrawLogBinding {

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

    public ItemRandomWithdrawLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRandomWithdrawLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTime.setTag(null);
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
            setData((LogRandomRbWithdraw.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LogRandomRbWithdraw.Data Data) {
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
        java.lang.String dataMsg = null;
        java.lang.String dataCreateTime = null;
        int dataWithdrawMoney = 0;
        java.lang.String dataWithdrawMoneyJavaLangString = null;
        LogRandomRbWithdraw.Data data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no data the message and time are cleared and the amount reads "0.00元".
                if (data != null) {
                    // read data.msg
                    dataMsg = data.getMsg();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                    // read data.withdrawMoney
                    dataWithdrawMoney = data.getWithdrawMoney();
                }


                // read (data.withdrawMoney, in fen, as yuan) + ("元")
                dataWithdrawMoneyJavaLangString = (java.math.BigDecimal.valueOf(dataWithdrawMoney, 2)) + ("元");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDesc, dataMsg);
            TextViewBindingAdapter.setText(this.tvTime, dataCreateTime);
            TextViewBindingAdapter.setText(this.mboundView3, dataWithdrawMoneyJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
