/*
 * Shows the withdrawal screen for one of three income sources and submits a withdrawal request.
 * initView reads the source from the launch bundle, sets the title and asks the presenter for
 * withdraw info. When that info arrives, the balance and binding flags are stored and two 3-column
 * amount grids are built. Both grids write the one shared Withdrawal_amount, and tapping a cell in
 * one grid clears the other. The confirm button's text doubles as the screen state: widgetClick
 * chooses between binding WeChat, binding Alipay and submitting by comparing that text. EventBus
 * messages, a bind-Alipay result and a success callback each re-request the info or rebuild the
 * lists.
 */
package com.sylenor.wxt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.bean.WithdrawBean;
import com.sylenor.wxt.adapter.recview.BalanceWithdrawRecViewAdapter2;
import com.sylenor.wxt.adapter.recview.RedEnvelopeRecViewAdapter;
import com.sylenor.wxt.bean.RedBagWithdrawInfoBean;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.mvp.contract.ApplyWithdrawContract;
import com.sylenor.wxt.mvp.presenter.ApplyWithdrawPresenter;
import com.sylenor.wxt.mvp.view.activity.MvpActivity;
import com.sylenor.wxt.ui.activity.prom.WithdrawRecordActivity;
import com.sylenor.wxt.ui.custom.button.StateButton;
import com.sylenor.wxt.ui.custom.decoration.GridSpacingItemDecoration;
import com.sylenor.wxt.ui.custom.decoration.SpaceItemDecoration;
import com.sylenor.wxt.ui.custom.recyclerview.NestRecyclerView;
import com.sylenor.wxt.ui.dialog.LoadingDialog;
import com.sylenor.wxt.ui.popupwindow.FirstTixianPopWindow;
import com.sylenor.wxt.ui.popupwindow.TiXianTipsPopWindow;
import com.sylenor.wxt.utils.BigDecimalUtils;
import com.sylenor.wxt.utils.ToastUtils;
import com.sylenor.wxt.utils.WeChatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 余额提现
 */
@ContentView(R.layout.activity_balance_withdraw2)
public class BalanceWithdrawActivity2 extends MvpActivity<ApplyWithdrawPresenter, ApplyWithdrawContract.IApplyView>
        implements ApplyWithdrawContract.IApplyView {

    @ViewInject(R.id.balance_with_draw_rv)
    NestRecyclerView balance_with_draw_rv;
    @ViewInject(R.id.balance_with_draw_money_rv)
    NestRecyclerView balance_with_draw_money_rv;
    @ViewInject(R.id.balance_with_draw_money_rv1)
    NestRecyclerView balance_with_draw_money_rv1;
    @ViewInject(R.id.mine_balancewithdraw_back)
    ImageView mine_balancewithdraw_back;
    @ViewInject(R.id.tv_title_ritght)
    TextView tv_title_ritght;
    @ViewInject(R.id.balance_with_draw_btn)
    StateButton balance_with_draw_btn;
    @ViewInject(R.id.tv_title_center)
    TextView tv_title_center;
    @ViewInject(R.id.go_game_click)
    RelativeLayout go_game_click;
    @ViewInject(R.id.small_help_click)
    LinearLayout small_help_click;
    @ViewInject(R.id.normal_help_click)
    LinearLayout normal_help_click;
    /**
     * Adapter for the fast-amount grid, built over list; replaced each time withdraw info is
     * received.
     */
    private RedEnvelopeRecViewAdapter adapter;
    /**
     * Adapter for the common-amount grid, built over com_list; replaced with it on each info
     * response.
     */
    private RedEnvelopeRecViewAdapter com_adapter;

    /**
     * Adapter for the withdrawal-method list; onMessageEvent and withdrawSuccess reset its checked
     * row.
     */
    private BalanceWithdrawRecViewAdapter2 adapter_pay;

    /**
     * Starts empty, which keeps confirm disabled, and changes only when a grid cell is tapped. It is
     * sent as the money field.
     */
    private String Withdrawal_amount = "";
    /**
     * True when the fetched balance is empty or the zero comparison in getWithdrawInfoSuccess
     * holds; while true the button shows the scarcity text.
     */
    private boolean scarcity;
    /**
     * Sent as the "type" field. It starts at 2 and setShowSelectText sets it back to 2 on every
     * call.
     */
    private int withdrawType = 2;
    /**
     * Raw balance string from the server; filterMoney parses it to compare against the chosen
     * amount.
     */
    private String balance = "";
    private LoadingDialog loadingDialog;
    private boolean isBindingAlipay;
    private boolean isBindingWeChat;

    /**
     * Fast-amount cells; a tap clears every entry, then selects the tapped one.
     */
    private List<WithdrawBean> list;
    private List<WithdrawBean> com_list;

    //type_tixian: 1 推广收益提现 2 游戏红包提现 3 金币收益提现
    private int type;
    private int type_tixian;
    /**
     * Read from the bundle; 1 makes withdrawSuccess show the first-withdrawal popup instead of the
     * plain dialog.
     */
    private int isFirstTixain;
    private boolean isPrompted;
    /**
     * From the server; 0 together with an amount above 0.3 shows the tips popup before submitting.
     */
    private int is_first_charge;
    /**
     * Both rates come from the bundle and are passed only to the tips popup.
     */
    private String common_rate;
    private String vip_rate;

    /**
     * One map is reused by every postData call; each call overwrites its token, money and type
     * keys.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    protected ApplyWithdrawPresenter CreatePresenter() {
        return new ApplyWithdrawPresenter();
    }

    /**
     * Registers with EventBus here; onDestroy does the unregistering, so both calls stay paired
     * with the activity's lifetime.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusBar();
        EventBus.getDefault().register(this);
        Bundle bundle = getBundle();

        if (bundle != null) {
            type_tixian = bundle.getInt("tixian_type");
            isFirstTixain = bundle.getInt("is_first_tixian");
            common_rate = bundle.getString("common_rate");
            vip_rate = bundle.getString("vip_rate");
        }

        // Maps the source to the server's type code in reverse: tixian_type 1 sends "3", 2 sends
        // "2", 3 sends "1". Any other value, including 0 when no bundle is given, leaves type at 0
        // and the title unchanged.
        switch (type_tixian) {
            case 1:
                type = 3;
                tv_title_center.setText("推广收益提现");
                break;
            case 2:
                type = 2;
                tv_title_center.setText("游戏红包提现");
                break;
            case 3:
                type = 1;
                tv_title_center.setText("金币收益提现");
                break;
        }

        loadingDialog = new LoadingDialog.Build(this).build();
        mPresenter.getWithdrawInfo(getAppToken(), type + "");

        setOnClikListener(balance_with_draw_btn, mine_balancewithdraw_back,
                tv_title_ritght, go_game_click, small_help_click, normal_help_click);
        initWithdrawList();
    }

    /**
     * Runs on each info response, including repeats. It refreshes the state the button logic reads
     * before rebuilding both grids, so initEnabledText must run first.
     */
    @Override
    public void getWithdrawInfoSuccess(RedBagWithdrawInfoBean redBagWithdrawInfoBean) {
        is_first_charge = redBagWithdrawInfoBean.getIs_first_charge();
        balance = redBagWithdrawInfoBean.getMoney();
        // The result of BigDecimalUtils.compare is taken as is; an empty balance counts as scarce
        // without calling it.
        scarcity = isEmpty(balance) || BigDecimalUtils.compare("0", balance);
        isBindingAlipay = !isEmpty(redBagWithdrawInfoBean.getAlicode());
        isBindingWeChat = redBagWithdrawInfoBean.getIs_wx() == 1;
        initEnabledText();
        initMoneyLayout(redBagWithdrawInfoBean);
        initComMoneyLayout(redBagWithdrawInfoBean);
    }

    /**
     * With a balance, this defers to setShowSelectText(0), the WeChat row, to set the text and
     * enabled state.
     */
    private void initEnabledText() {
        if (scarcity) {
            balance_with_draw_btn.setText(Constant.BALANCE_SCARCITY);
        } else
            setShowSelectText(0);
    }

    private void setEnabledText(int length) {
        if (scarcity) {
            balance_with_draw_btn.setText(Constant.BALANCE_SCARCITY);
            balance_with_draw_btn.setEnabled(false);
        } else if (withdrawType == 1 && !isBindingAlipay) {
            balance_with_draw_btn.setText(Constant.BINDIND_ALIPAY);
            balance_with_draw_btn.setEnabled(true);
        } else if (withdrawType == 2 && !isBindingWeChat) {
            balance_with_draw_btn.setText(Constant.BINDIND_WECHAT);
            balance_with_draw_btn.setEnabled(true);
        } else {
            try {
                if (BigDecimalUtils.compare(Withdrawal_amount, Withdrawal_amount)) {
                    balance_with_draw_btn.setText(Constant.MORE_THAN_THE_INPUT);
                    balance_with_draw_btn.setEnabled(false);
                } else {
                    balance_with_draw_btn.setText(Constant.CONFIRM_WITHDRAW);
                    balance_with_draw_btn.setEnabled(length > 0);
                }
            } catch (NumberFormatException e) {
                balance_with_draw_btn.setText(Constant.CONFIRM_WITHDRAW);
                balance_with_draw_btn.setEnabled(length > 0);
            }
        }
    }

    /**
     * 提现方式
     */
    private void initWithdrawList() {
        // The method titles come from a string array. Only the first row is given a checked flag,
        // so the first method starts selected.
        List<String> titleList = Arrays.asList(getResources().getStringArray(R.array.withdraw_title_1));
        List<Boolean> checkedList = new ArrayList<>();
        checkedList.add(true);
        adapter_pay = new BalanceWithdrawRecViewAdapter2(this, titleList, checkedList);
        LinearLayoutManager wechat_manager = new LinearLayoutManager(this);
        wechat_manager.setOrientation(LinearLayoutManager.VERTICAL);
        SpaceItemDecoration wechat_decoration = new SpaceItemDecoration(0, 40);
        balance_with_draw_rv.setLayoutManager(wechat_manager);
        // withdrawSuccess calls this method again; the count check keeps the spacing from being
        // added twice to the same RecyclerView.
        if (balance_with_draw_rv.getItemDecorationCount() == 0)
            balance_with_draw_rv.addItemDecoration(wechat_decoration);
        balance_with_draw_rv.setAdapter(adapter_pay);
        // Tapping a row updates the button before the adapter moves the check mark.
        adapter_pay.setOnBaseViewClickListener(position -> {
            setShowSelectText(position);
            adapter_pay.updateChecdList(position);
        });
        // Sets the initial button state for the WeChat row before any info has arrived.
        setShowSelectText(0);
    }

    /**
     * 快捷提现金额
     */
    private void initMoneyLayout(RedBagWithdrawInfoBean redBagWithdrawInfoBean) {
        // The count check below matters here because every repeat info response rebuilds this
        // grid.
        list = initMoneyList(redBagWithdrawInfoBean);
        adapter = new RedEnvelopeRecViewAdapter(this, list);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 20, true);

        balance_with_draw_money_rv.setLayoutManager(manager);
        if (balance_with_draw_money_rv.getItemDecorationCount() == 0)
            balance_with_draw_money_rv.addItemDecoration(decoration);
        balance_with_draw_money_rv.setAdapter(adapter);
        adapter.setOnBaseViewClickListener(position -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            // Everything was just cleared, so this toggle always leaves the tapped cell selected;
            // tapping it again does not deselect it.
            list.get(position).setSelected(!list.get(position).isSelected());
            adapter.updataList(list);
            // For example, tapping a cell built from "10" sets Withdrawal_amount to "10", which
            // filterMoney then checks against the balance.
            Withdrawal_amount = String.valueOf(list.get(position).getMoney());
            setShowSelectText(0);
            // Clears the common grid, so only one amount across the two grids looks selected.
            initcomList();
        });
    }

    /**
     * Clears every fast-amount selection; called when a common-amount cell is tapped.
     */
    private void startMoneyList() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(false);
        }
        adapter.updataList(list);
    }


    /**
     * Each fast_money entry is cast to String, so a non-string element throws ClassCastException.
     * An empty list gives an empty grid.
     */
    private List<WithdrawBean> initMoneyList(RedBagWithdrawInfoBean redBagWithdrawInfoBean) {
        List<WithdrawBean> temp = new ArrayList<>();
        for (int i = 0; i < redBagWithdrawInfoBean.getFast_money().size(); i++) {
            temp.add(new WithdrawBean((String) redBagWithdrawInfoBean.getFast_money().get(i), false));
        }
        return temp;
    }

    /**
     * 普通提现金额
     */
    private void initComMoneyLayout(RedBagWithdrawInfoBean redBagWithdrawInfoBean) {
        // Same layout as the fast grid, but over common_money; a tap here clears the fast grid
        // instead.
        com_list = initComMoneyList(redBagWithdrawInfoBean);
        com_adapter = new RedEnvelopeRecViewAdapter(this, com_list);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 20, true);
        balance_with_draw_money_rv1.setLayoutManager(manager);
        if (balance_with_draw_money_rv1.getItemDecorationCount() == 0)
            balance_with_draw_money_rv1.addItemDecoration(decoration);
        balance_with_draw_money_rv1.setAdapter(com_adapter);
        com_adapter.setOnBaseViewClickListener(position -> {
            for (int i = 0; i < com_list.size(); i++) {
                com_list.get(i).setSelected(false);
            }
            com_list.get(position).setSelected(!com_list.get(position).isSelected());
            com_adapter.updataList(com_list);
            Withdrawal_amount = String.valueOf(com_list.get(position).getMoney());
            setShowSelectText(0);
            // Keeps the two grids mutually exclusive, mirroring initcomList in the fast grid's
            // handler.
            startMoneyList();
        });
    }


    /**
     * Clears every common-amount selection; called when a fast-amount cell is tapped.
     */
    private void initcomList() {
        for (int i = 0; i < com_list.size(); i++) {
            com_list.get(i).setSelected(false);
        }
        com_adapter.updataList(com_list);
    }

    /**
     * Built like initMoneyList; a non-string common_money element throws ClassCastException.
     */
    private List<WithdrawBean> initComMoneyList(RedBagWithdrawInfoBean redBagWithdrawInfoBean) {
        List<WithdrawBean> temp = new ArrayList<>();
        for (int i = 0; i < redBagWithdrawInfoBean.getCommon_money().size(); i++) {
            temp.add(new WithdrawBean((String) redBagWithdrawInfoBean.getCommon_money().get(i), false));
        }
        return temp;
    }

    /**
     * Only position 0 changes the button beyond the scarcity text. When WeChat is not bound, the
     * button asks to bind and stays enabled even with no amount chosen. The scarcity branch
     * changes the text only, never the enabled state.
     */
    private void setShowSelectText(int position) {
        if (scarcity) {
            balance_with_draw_btn.setText(Constant.BALANCE_SCARCITY);
        } else if (position == 0) {
            if (!isBindingWeChat) {
                balance_with_draw_btn.setText(Constant.BINDIND_WECHAT);
                balance_with_draw_btn.setEnabled(true);
            } else
                filterMoney();
        }
        // This runs for every position, including scarcity, so the request type is always 2 after
        // this call.
        withdrawType = 2;
    }

    /**
     * The button text chosen here is what widgetClick later reads to decide whether a tap submits.
     */
    private void filterMoney() {
        boolean enabled;
        try {
            // For example, amount "10" and balance "5.5" give 10 > 5.5, which disables the button
            // with the over-balance text. Amount "5" with the same balance enables confirm.
            if (Double.valueOf(Withdrawal_amount) > Double.valueOf(balance)) {
                balance_with_draw_btn.setEnabled(false);
                balance_with_draw_btn.setText(Constant.MORE_THAN_THE_INPUT);
                return;
            } else {
                balance_with_draw_btn.setText(Constant.CONFIRM_WITHDRAW);
                enabled = Withdrawal_amount.length() > 0;
                balance_with_draw_btn.setEnabled(enabled);
            }
        } catch (NumberFormatException e) {
            // Reached when either string fails to parse. An empty amount ("") leaves confirm
            // disabled, but a non-empty amount with an unparseable balance enables it.
            enabled = Withdrawal_amount.length() > 0;
            balance_with_draw_btn.setEnabled(enabled);
            balance_with_draw_btn.setText(Constant.CONFIRM_WITHDRAW);
        }
    }

    /**
     * Dispatches on the view id; for the main button it dispatches again on the button's current
     * text.
     */
    @Override
    public void widgetClick(int viewId) {
        switch (viewId) {
            case R.id.mine_balancewithdraw_back:
                finish();
                break;
            case R.id.tv_title_ritght:
                // The record screen's detail_type is tixian_type minus one (1→0, 2→1, 3→2); any
                // other source sends an empty bundle.
                Bundle bundle = new Bundle();
                switch (type_tixian) {
                    case 1:
                        bundle.putInt("detail_type", 0);
                        break;
                    case 2:
                        bundle.putInt("detail_type", 1);
                        break;
                    case 3:
                        bundle.putInt("detail_type", 2);
                        break;
                }
                $startActivity(WithdrawRecordActivity.class, bundle);
                break;
            case R.id.balance_with_draw_btn:
                // Any text other than the three compared here, such as the scarcity or
                // over-balance text, makes the tap do nothing.
                String text = getTextViewText(balance_with_draw_btn);
                if (text.equals(Constant.BINDIND_ALIPAY)) {
                    $startActivityForResult(BinddingAlipayActivity.class, 7);
                } else if (text.equals(Constant.BINDIND_WECHAT)) {
                    WeChatUtils.sendWeChatLoginRequest(true);
                } else if (text.equals(Constant.CONFIRM_WITHDRAW)) {
                    // For example, amount "1" with is_first_charge 0 shows the tips popup, where
                    // the user picks withdraw (postData) or charge (game screen). Amount "0.3"
                    // goes straight to postData.
                    if (Double.parseDouble(Withdrawal_amount) > 0.3 && is_first_charge == 0) {
                        new TiXianTipsPopWindow.Build(this, common_rate, vip_rate).setConfirmListentener(new TiXianTipsPopWindow.ConfirmClickListener() {
                            @Override
                            public void tixian() {
                                postData();
                            }

                            @Override
                            public void charge() {
                                Intent intent = new Intent(BalanceWithdrawActivity2.this, H5GameActivity.class);
                                intent.putExtra("is_goto_first_charge", true);
                                startActivity(intent);
                            }
                        }).builder().showPopupWindow();
                    } else {
                        postData();
                    }
                }
                break;

            case R.id.go_game_click:
                Bundle bundle1 = new Bundle();
                bundle1.putString("gogame", "gogame");
                $startActivity(AllGameActivity.class, bundle1);
                break;
            // Both ids only clear the fast-grid selection; the null checks cover a click that
            // arrives before the first info response has built the grid.
            case R.id.balance_with_draw_clear:
                if (null != list && null != adapter) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(false);
                    }
                    adapter.updataList(list);
                }
                break;
            case R.id.balance_with_draw_all_money:
                if (null != list && null != adapter) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(false);
                    }
                    adapter.updataList(list);
                }
                break;
        }
    }

    /**
     * 提交提现申请
     */
    private void postData() {
        // Replaces the loading dialog with one bearing the applying text; showLoading and
        // dismissLoading act on whichever dialog is current.
        loadingDialog = new LoadingDialog.Build(BalanceWithdrawActivity2.this)
                .setLoadingText(R.string.apply_withdrawing).build();
        map.put("token", getAppToken());
        map.put("money", "" + Withdrawal_amount);
        map.put("type", withdrawType);
        // The source picks the presenter call: 1 is the share withdrawal, 2 the game withdrawal, 3
        // the plain withdraw. Any other value sends nothing.
        switch (type_tixian) {
            case 1:
                mPresenter.withdrawShare(map);
                break;
            case 2:
                mPresenter.withdrawGame(map);
                break;
            case 3:
                mPresenter.withdraw(map);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the adapter and presenter can be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Returning from the first-charge flow resets the method list to its first row and
        // re-fetches the balance.
        if (!TextUtils.isEmpty(event.getMessage()) && event.getMessage().equals("is_goto_first_charge")) {
            adapter_pay.updateChecdList(0);
            mPresenter.getWithdrawInfo(getAppToken(), type + "");
        } else {
            switch (event.getType()) {
                case 5:
                    if (!TextUtils.isEmpty(event.getMessage())) {
                        showOnlyConfirmDialog(event.getMessage());
                    } else {
                        ToastUtils.showToast("服务器错误，请稍候再试");
                    }
                    break;
                // Type 4 logs an analytics event, then reloads the withdraw info.
                case 4:
                    MobclickAgent.onEvent(this, "getWithdrawInfo");
                    mPresenter.getWithdrawInfo(getAppToken(), type + "");
                    break;
            }
        }
    }

    /**
     * Request code 7 matches the bind-Alipay launch in widgetClick. Only result code 8 triggers a
     * re-fetch of the balance and binding state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //绑定支付宝成功 重新获取余额信息
        if (requestCode == 7 && resultCode == 8) {
            mPresenter.getWithdrawInfo(getAppToken(), type + "");
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismissLoadingDialog();
    }

    @Override
    public void getWithdrawInfoFailure(String message) {
        showOnlyConfirmDialog(message);
    }

    /**
     * Rebuilds the method list and posts a type-17 MessageEvent for other subscribers. It then
     * either shows the first-withdrawal popup, whose confirm opens the share screen and closes
     * this one, or a dialog that finishes on confirm.
     */
    @Override
    public void withdrawSuccess(String message) {
        initWithdrawList();
        MobclickAgent.onEvent(this, "event_ExtractAccount");
        EventBus.getDefault().post(new MessageEvent(17));
        if (isFirstTixain == 1) {
            ToastUtils.showToastLong(message);
            new FirstTixianPopWindow.Build(this, Withdrawal_amount).setConfirmClickListener(() -> {
                $startActivity(ShareThemActivity.class);
                finish();
            }).builder().showPopupWindow();
        } else {
            showOnlyConfirmDialog(message, (dialog, which) -> finish());
        }
    }

    @Override
    public void withdrawFailure(String message) {
        showOnlyConfirmDialog(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
