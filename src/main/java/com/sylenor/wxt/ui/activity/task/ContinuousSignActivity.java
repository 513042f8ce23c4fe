/*
 * Opens the continuous sign-in screen: it logs a Umeng event, sets a white status bar with dark
 * icons, builds a loading dialog, registers back and rule clicks, and immediately shows a
 * DailysignDialog. The ContinuousSignPresenter from CreatePresenter drives showLoading and
 * dismissLoading, which toggle that dialog. Its failure and sign-data callbacks leave the screen
 * unchanged.
 */
package com.sylenor.wxt.ui.activity.task;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.mvp.contract.ContinuousSignContract;
import com.sylenor.wxt.mvp.presenter.ContinuousSignPresenter;
import com.sylenor.wxt.mvp.view.activity.MvpActivity;
import com.sylenor.wxt.ui.custom.prossbar.ZzHorizontalProgressBar;
import com.sylenor.wxt.ui.dialog.DailysignDialog;
import com.sylenor.wxt.ui.dialog.LoadingDialog;
import com.sylenor.wxt.utils.StatusBarUtil;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.continuous_sign_activity)
public class ContinuousSignActivity extends MvpActivity<ContinuousSignPresenter, ContinuousSignContract.ContinuousSignView> implements ContinuousSignContract.ContinuousSignView {
    @ViewInject(R.id.help_center_back)
    ImageView helpCenterBack;
    @ViewInject(R.id.rule_click)
    TextView ruleClick;
    @ViewInject(R.id.data_list)
    RecyclerView dataList;
    @ViewInject(R.id.all_rl)
    SmartRefreshLayout allRl;
    private LoadingDialog loadingDialog;
    private int page = 1;
    @ViewInject(R.id.continu_txt)
    TextView continuTxt;
    @ViewInject(R.id.right_click)
    RelativeLayout rightClick;
    @ViewInject(R.id.left_click)
    RelativeLayout leftClick;
    @ViewInject(R.id.prossbar)
    ZzHorizontalProgressBar prossbar;
    private DailysignDialog dailysignDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The analytics event is sent every time this screen is created.
        MobclickAgent.onEvent(ContinuousSignActivity.this, "event_HelpCenterEnter");
        StatusBarUtil.setStatusBarColor(ContinuousSignActivity.this, getResources().getColor(R.color.white));//状态栏
        StatusBarUtil.setStatusBarDarkTheme(ContinuousSignActivity.this, true);//状态栏

        // This must run before any showLoading or dismissLoading call, because loadingDialog stays
        // null until it does.
        initRefreshLoadMore();
        // A tap on rule_click reaches widgetClick but matches no case there, so only the back
        // arrow has an effect.
        setOnClikListener(helpCenterBack, ruleClick);
        dailysignDialog = new DailysignDialog(ContinuousSignActivity.this);
        // The daily sign dialog opens on every creation of the screen, passed the string "0".
        dailysignDialog.show("0");
    }


    private void initRefreshLoadMore() {
        // This method only builds the loading dialog; it attaches no refresh or load-more listener
        // to allRl.
        loadingDialog = new LoadingDialog.Build(ContinuousSignActivity.this).build();

    }

    @Override
    protected void widgetClick(int v) {
        switch (v) {
            case R.id.help_center_back:
                // Closing the activity is the only action widgetClick performs.
                finish();
                break;
        }

    }

    @Override
    protected ContinuousSignPresenter CreatePresenter() {
        return new ContinuousSignPresenter();
    }


    @Override
    public void showLoading() {
        // Both loading calls go through the dialog built in initRefreshLoadMore.
        loadingDialog.showLoadingDialog();

    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismissLoadingDialog();

    }

    @Override
    public void onFailure(String error) {

    }

    /**
     * Sign data delivered here is not bound to dataList or the progress bar, so the list stays as
     * the layout defines it.
     */
    @Override
    public void onSignData(List<Object> data) {


    }
}
