/*
 * Shows the about screen as a fixed three-row list of version update, user agreement and privacy
 * policy, with refresh and load-more turned off. A tap on a row is routed by its position: row 0
 * runs a Bugly upgrade check, and rows 1 and 2 open ProtocolActivity with webview_content_type 2
 * or 1. The back button finishes the activity, and the presenter's failure callback shows the
 * error in a confirm-only dialog.
 */
package com.sylenor.wxt.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.bean.AboutSuperManBean;
import com.sylenor.wxt.adapter.recview.AboutSupermanRecViewAdapter;
import com.sylenor.wxt.bean.HelpCenterBean;
import com.sylenor.wxt.mvp.contract.HelpCenterContract;
import com.sylenor.wxt.mvp.presenter.HelpCenterPresenter;
import com.sylenor.wxt.mvp.view.activity.MvpActivity;
import com.sylenor.wxt.ui.custom.decoration.RecViewItemDecoration;
import com.sylenor.wxt.utils.AppUtils;
import com.sylenor.wxt.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @desc 关于页面
 */

@ContentView(R.layout.aboutwxtactivity)
public class AboutWxtActivity extends MvpActivity<HelpCenterPresenter, HelpCenterContract.IHelpCenterView> implements HelpCenterContract.IHelpCenterView {
    @ViewInject(R.id.help_center_back)
    ImageView helpCenterBack;
    @ViewInject(R.id.help_center_rl)
    SmartRefreshLayout helpCenterRl;
    @ViewInject(R.id.help_center_header)
    ClassicsHeader helpCenterHeader;
    @ViewInject(R.id.super_man_about_rv)
    RecyclerView super_man_about_rv;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Records an entry event with Umeng analytics each time the screen is built.
        MobclickAgent.onEvent(this, "event_HelpCenterEnter");
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        helpCenterRl.setEnableLoadMore(false);
        helpCenterRl.setEnableRefresh(false);

        // Back clicks reach widgetClick, which matches on the view id.
        setOnClikListener(helpCenterBack);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final RecViewItemDecoration itemDecoration = new RecViewItemDecoration(AboutWxtActivity.this, RecyclerView.VERTICAL);
        // The order here sets the positions that the click switch below uses, so adding or moving
        // a row means changing both together.
        List<AboutSuperManBean> aboutLists = new ArrayList<>();
        // Only the version row has a second value, the app's version name; the other two rows pass
        // null.
        aboutLists.add(new AboutSuperManBean("版本更新", AppUtils.getVersionName()));
        aboutLists.add(new AboutSuperManBean("用户协议", null));
        aboutLists.add(new AboutSuperManBean("隐私政策", null));

        AboutSupermanRecViewAdapter aboutSupermanRecViewAdapter = new AboutSupermanRecViewAdapter(this, aboutLists);
        super_man_about_rv.setLayoutManager(layoutManager);
        super_man_about_rv.setAdapter(aboutSupermanRecViewAdapter);

        // position is the row index in aboutLists: 0 is version, 1 is user agreement and 2 is
        // privacy policy; any other value does nothing.
        aboutSupermanRecViewAdapter.setOnBaseViewClickListener(position ->{
            switch (position){
                case 0:
                    Beta.checkUpgrade();
                    break;
                case 1:
                    Bundle bundle = new Bundle();
                    // ProtocolActivity reads webview_content_type to pick its content: 2 here for
                    // the agreement, and 1 below for the privacy policy.
                    bundle.putInt("webview_content_type", 2);
                    $startActivity(ProtocolActivity.class, bundle);
                    break;
                case 2:
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("webview_content_type", 1);
                    $startActivity(ProtocolActivity.class, bundle1);
                    break;

            }
        });
    }

    @Override
    protected void widgetClick(int v) {
        switch (v) {
            case R.id.help_center_back:
                finish();
                break;
        }
    }

    @Override
    protected HelpCenterPresenter CreatePresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onGetImgListSuccess(List<HelpCenterBean> helpCenterBeans) {
    }

    @Override
    public void onGetImgListFailure(String error) {
        // Shows the failure message in a dialog with only a confirm button.
        showOnlyConfirmDialog(error);
    }
}
