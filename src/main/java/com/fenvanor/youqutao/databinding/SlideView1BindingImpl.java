/*
 * Connects the slide_view_1 views to a SlideViewViewModel by observing three of its LiveData
 * values and writing derived text into six TextViews. Each change source owns one bit of
 * mDirtyFlags: the three LiveData slots set 0x1, 0x2 and 0x4 through onFieldChange, setVm sets
 * 0x8, and invalidateAll sets 0x10. A requested rebind later leads to executeBindings. That method
 * snapshots and clears the bits under the object lock, then recomputes only the sections whose
 * masks meet the snapshot (0x19 random red bag, 0x1a red bag config, 0x1c game data) and
 * re-registers the matching LiveData. Because 0x8 and 0x10 lie in every mask, a new view model or
 * a full invalidation refreshes everything.
 */
package com.fenvanor.youqutao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.youqutao.net.model.PlayerInfoBean;
import com.fenvanor.youqutao.net.model.RedBagConfigBean;
import com.fenvanor.youqutao.ui.slideview.SlideViewViewModel;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.sylenor.wxt.R;

public class SlideView1BindingImpl extends SlideView1Binding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the bindings array. Slots 7 to 23 hold views reached only by
     * id, while slots 0 to 6 are taken by the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here must agree with the cast positions in the private constructor; for
        // example, iv_avatar at 7 becomes the ivAvatar argument through bindings[7].
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.iv_kefu, 8);
        sViewsWithIds.put(R.id.tv_kefu, 9);
        sViewsWithIds.put(R.id.cl_random_redbag_title, 10);
        sViewsWithIds.put(R.id.tv_random_redbag_title, 11);
        sViewsWithIds.put(R.id.tv_random_withdraw, 12);
        sViewsWithIds.put(R.id.tv_btn_receive, 13);
        sViewsWithIds.put(R.id.iv_fh, 14);
        sViewsWithIds.put(R.id.v_level_tx, 15);
        sViewsWithIds.put(R.id.iv_level_tx, 16);
        sViewsWithIds.put(R.id.tv_level_rb_tip, 17);
        sViewsWithIds.put(R.id.tv_need_diff_level, 18);
        sViewsWithIds.put(R.id.cl_big_bg, 19);
        sViewsWithIds.put(R.id.iv_logo, 20);
        sViewsWithIds.put(R.id.tv_app_name, 21);
        sViewsWithIds.put(R.id.tv_curr_rb_level, 22);
        sViewsWithIds.put(R.id.rv_level_rb, 23);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView2 and mboundView6 have no public field; they are kept only so executeBindings can
     * set their text, the player id and the ¥ amount.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView6;

    /**
     * 24 is the length of the bindings array, one more than the highest slot index 23 used by the
     * casts below.
     */
    public SlideView1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SlideView1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching local field ids 0 to 2 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[19]
            , (RConstraintLayout) bindings[10]
            , (RImageView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[16]
            , (RImageView) bindings[20]
            , (RecyclerView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[21]
            , (RTextView) bindings[13]
            , (TextView) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (RTextView) bindings[11]
            , (ImageView) bindings[12]
            , (RConstraintLayout) bindings[15]
            );
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag on each expression-bound view removes the marker mapBindings used to
        // locate it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.t0.setTag(null);
        this.t1.setTag(null);
        this.tvLevel.setTag(null);
        this.tvRandomBalance.setTag(null);
        // Records this binding on the root view so it can be found again from that view, as the
        // bind factories do.
        setRootTag(root);
        // Schedules the first full pass; without it the views would keep the layout's initial text
        // until a LiveData or the view model changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is assigned, not OR-ed, replacing the all-ones initial value. It falls
                // inside every section mask (0x10 & 0x19 = 0x10), so every section runs on the
                // next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a view model change that has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the "vm" variable
        if (2 == variableId) {
            // A variable of another type throws ClassCastException at this cast.
            setVm((SlideViewViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SlideViewViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps bits already set by LiveData changes that have not been executed yet.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding that variable id 2, the view model, changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the random red bag, 1
        // the red bag config and 2 the game data. The casts rely on that pairing, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRandRedBag((MutableLiveData<RedBagConfigBean.RandomRedBag>) object, fieldId);
            case 1 :
                return onChangeVmRedBagConfig((MutableLiveData<RedBagConfigBean>) object, fieldId);
            case 2 :
                return onChangeVmGameData((MutableLiveData<PlayerInfoBean.GameData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRandRedBag(MutableLiveData<RedBagConfigBean.RandomRedBag> VmRandRedBag, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; any other id returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // A true result tells the base class the binding is now dirty and a rebind should be
            // requested.
            return true;
        }
        return false;
    }
    private boolean onChangeVmRedBagConfig(MutableLiveData<RedBagConfigBean> VmRedBagConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGameData(MutableLiveData<PlayerInfoBean.GameData> VmGameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or zero, so a missing view model, LiveData or value still
        // yields text built from these defaults.
        LiveData<RedBagConfigBean.RandomRedBag> vmRandRedBag = null;
        RedBagConfigBean.RandomRedBag vmRandRedBagGetValue = null;
        // mVm is read once, so all three sections use the same model within this pass.
        SlideViewViewModel vm = mVm;
        String vmRandRedBagGetNumJavaLangStringVmRandRedBagGetCanGetNumResourcesGetStringRErrorCountInt = null;
        PlayerInfoBean.GameData vmGameDataGetValue = null;
        String vmGameDataGetLevelJavaLangStringLevelTvLevelResourcesGetStringRplayerInfo = null;
        int vmRandRedBagGetNum = 0;
        String vmRandRandomBalanceJavaLangStringMoneyTvRandomBalanceResourcesGetStringRRandomBalance = null;
        RedBagConfigBean vmRedBagConfigValue = null;
        double vmRedBagConfigMoney = 0;
        int vmGameDataLevel = 0;
        long vmGameDataPlayerId = 0;
        String vmGameDataServerName = null;
        String vmGameDataPlayerIdJavaLangString = null;
        LiveData<PlayerInfoBean.GameData> vmGameData = null;
        String vmEveryLevelTipJavaLangStringEveryLevelTvEveryLevelResourcesGetStringREveryLevelTxt = null;
        LiveData<RedBagConfigBean> vmRedBagConfig = null;
        int vmEveryLevel = 0;
        double vmRandRedBagMoney = 0;
        int vmRandRedBagCanGetNum = 0;
        String vmRandRedBagRedBagMoneyJavaLangStringMoneyTvBtnReceiveResourcesGetStringRGetMoney = null;

        // 0x1f covers all five flags, so nothing is computed when the snapshot is zero.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 joins the random red bag bit 0x1 with the view model bit 0x8 and the invalidate
            // bit 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.getRandRedBag()
                    vmRandRedBag = vm.getRandRedBag();
                }
                // Moves observation of slot 0 to the LiveData just read, or drops it when null.
                // Its updates reach onFieldChange only while a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, vmRandRedBag);


                if (vmRandRedBag != null) {
                    // read vm.getRandRedBag().getValue()
                    vmRandRedBagGetValue = vmRandRedBag.getValue();
                }

                // With a null value the four numbers stay 0, yet the tip, count and balance texts
                // are still set. The balance concatenates a double, so money 12.5 ends the text in
                // 12.5 and money 0 ends it in 0.0.
                if (vmRandRedBagGetValue != null) {
                    // read vm.getRandRedBag().getValue().getGetNum()
                    vmRandRedBagGetNum = vmRandRedBagGetValue.getGetNum();
                    // read vm.getRandRedBag().getValue().getCanGetNum()
                    vmRandRedBagCanGetNum = vmRandRedBagGetValue.getCanGetNum();
                    // read vm.getRandRedBag().getValue().getMoney()
                    vmRandRedBagMoney = vmRandRedBagGetValue.getMoney();
                    // read vm.getRandRedBag().getValue().getEveryLevel()
                    vmEveryLevel = vmRandRedBagGetValue.getEveryLevel();
                }


                // format R.string.random_red_bag_count with the received and receivable counts
                vmRandRedBagGetNumJavaLangStringVmRandRedBagGetCanGetNumResourcesGetStringRErrorCountInt = (String.format(t1.getResources().getString(R.string.random_red_bag_count), vmRandRedBagGetNum, vmRandRedBagCanGetNum));
                // read ("余额:")+(vm.getRandRedBag().getValue().getMoney())
                vmRandRandomBalanceJavaLangStringMoneyTvRandomBalanceResourcesGetStringRRandomBalance = ("余额:") + (vmRandRedBagMoney);
                // format R.string.every_level_txt with vm.getRandRedBag().getValue().getEveryLevel()
                vmEveryLevelTipJavaLangStringEveryLevelTvEveryLevelResourcesGetStringREveryLevelTxt = (String.format(t0.getResources().getString(R.string.every_level_txt), vmEveryLevel));
            }
            // 0x1a joins the config bit 0x2 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (vm != null) {
                    // read vm.getRedBagConfig()
                    vmRedBagConfig = vm.getRedBagConfig();
                }
                // Slot 1 follows the same registration rule as slot 0.
                updateLiveDataRegistration(1, vmRedBagConfig);


                if (vmRedBagConfig != null) {
                    // read vm.getRedBagConfig().getValue()
                    vmRedBagConfigValue = vmRedBagConfig.getValue();
                }

                // A missing config leaves money at 0, giving "¥0.0"; money 30 gives "¥30.0", since
                // the double is concatenated with its decimal part.
                if (vmRedBagConfigValue != null) {
                    // read vm.getRedBagConfig().getValue().getMoney()
                    vmRedBagConfigMoney = vmRedBagConfigValue.getMoney();
                }


                // read ("¥")+(vm.getRedBagConfig().getValue().getMoney())
                vmRandRedBagRedBagMoneyJavaLangStringMoneyTvBtnReceiveResourcesGetStringRGetMoney = ("¥") + (vmRedBagConfigMoney);
            }
            // 0x1c joins the game data bit 0x4 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (vm != null) {
                    // read vm.getGameData()
                    vmGameData = vm.getGameData();
                }
                // Slot 2 follows the same registration rule.
                updateLiveDataRegistration(2, vmGameData);


                if (vmGameData != null) {
                    // read vm.getGameData().getValue()
                    vmGameDataGetValue = vmGameData.getValue();
                }

                // Without game data the player id stays 0, giving "ID:0"; a player id of 1001
                // gives "ID:1001".
                if (vmGameDataGetValue != null) {
                    // read vm.getGameData().getValue().getServerName()
                    vmGameDataServerName = vmGameDataGetValue.getServerName();
                    // read vm.getGameData().getValue().getPlayerId()
                    vmGameDataPlayerId = vmGameDataGetValue.getPlayerId();
                    // read vm.getGameData().getValue().getLevel()
                    vmGameDataLevel = vmGameDataGetValue.getLevel();
                }


                // read ("ID:")+(vm.getGameData().getValue().getPlayerId())
                vmGameDataPlayerIdJavaLangString = ("ID:") + (vmGameDataPlayerId);
                // format R.string.player_info with the server name and level
                vmGameDataGetLevelJavaLangStringLevelTvLevelResourcesGetStringRplayerInfo = (String.format(tvLevel.getResources().getString(R.string.player_info), vmGameDataServerName, vmGameDataLevel));
            }
        }

        // Views are written only for sections whose bits were set, so the other text views keep
        // their current content.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, vmGameDataPlayerIdJavaLangString);
            TextViewBindingAdapter.setText(this.tvLevel, vmGameDataGetLevelJavaLangStringLevelTvLevelResourcesGetStringRplayerInfo);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // mboundView6 receives the ¥ amount from the red bag config.
            TextViewBindingAdapter.setText(this.mboundView6, vmRandRedBagRedBagMoneyJavaLangStringMoneyTvBtnReceiveResourcesGetStringRGetMoney);
        }
        // This uses the same mask as the computation, so the strings written here are those just
        // built, not defaults from a skipped section.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.t0, vmEveryLevelTipJavaLangStringEveryLevelTvEveryLevelResourcesGetStringREveryLevelTxt);
            TextViewBindingAdapter.setText(this.t1, vmRandRedBagGetNumJavaLangStringVmRandRedBagGetCanGetNumResourcesGetStringRErrorCountInt);
            TextViewBindingAdapter.setText(this.tvRandomBalance, vmRandRandomBalanceJavaLangStringMoneyTvRandomBalanceResourcesGetStringRRandomBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.randRedBag
        flag 1 (0x2L): vm.redBagConfig
        flag 2 (0x4L): vm.gameData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
