/*
 * Displays the user's partner data from a PartnerInfoBean: an animated total amount, remaining
 * slots and bonus for two tiers, accumulated charge with a progress bar toward the next tier, and
 * the user's code and bonus. initView sets up pull-to-refresh, whose listener asks
 * PartnerFragmentPresenter for partnerInfo with the app token, and triggers it once. showView and
 * onFailure are the contract callbacks for that reply, and showView also stores the rule URL that
 * the rules click depends on. The fragment stays registered on EventBus from initView until
 * onDestroy.
 */
package com.sylenor.wxt.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.PartnerInfoBean;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.mvp.contract.PartnerFragmentContract;
import com.sylenor.wxt.mvp.presenter.PartnerFragmentPresenter;
import com.sylenor.wxt.mvp.view.fragment.MvpFragment;
import com.sylenor.wxt.ui.activity.PartnerRulesActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.custom.prossbar.ZzHorizontalProgressBar;
import com.sylenor.wxt.ui.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.frament_partner)
public class PartnerFrament extends MvpFragment<PartnerFragmentPresenter, PartnerFragmentContract> implements PartnerFragmentContract {
    @ViewInject(R.id.userheader_img)
    ImageView userheader_img;
    @ViewInject(R.id.tixianbtn_click)
    ImageView tixianbtn_click;
    @ViewInject(R.id.username_txt)
    TextView username_txt;
    @ViewInject(R.id.num_charger_txt)
    TextView num_charger_txt;

    @ViewInject(R.id.sh3)
    LinearLayout sh3;

    @ViewInject(R.id.back_click)
    RelativeLayout back_click;
    @ViewInject(R.id.copy_txt_click)
    LinearLayout copy_txt_click;
    @ViewInject(R.id.fresh_click)
    SmartRefreshLayout fresh_click;
    @ViewInject(R.id.code_txt)
    TextView code_txt;
    @ViewInject(R.id.hehuorennum_money_txt)
    TextView hehuorennum_money_txt;
    @ViewInject(R.id.sh2)
    RelativeLayout sh2;
    @ViewInject(R.id.fenhongmoney_txt)
    ScrollingDigitalAnimation fenhongmoney_txt;
    @ViewInject(R.id.gunzhe_click)
    TextView gunzhe_click;
    @ViewInject(R.id.continu_chager_txt)
    TextView continu_chager_txt;
    @ViewInject(R.id.type_icon)
    ImageView type_icon;
    @ViewInject(R.id.gaojishengyu_minge)
    TextView gaojishengyu_minge;
    @ViewInject(R.id.gaoji_money)
    TextView gaoji_money;
    @ViewInject(R.id.putong_renshu)
    TextView putong_renshu;
    @ViewInject(R.id.putong_money)
    TextView putong_money;
    @ViewInject(R.id.partenner_txt)
    TextView partenner_txt;
    @ViewInject(R.id.pross_bar)
    ZzHorizontalProgressBar pross_bar;
    @ViewInject(R.id.pross_txt)
    TextView pross_txt;
    @ViewInject(R.id.tv_common)
    TextView tv_common;
    @ViewInject(R.id.tv_hight)
    TextView tv_hight;
    @ViewInject(R.id.pp_1)
    TextView pp_1;
    @ViewInject(R.id.how_num_txt)
    TextView how_num_txt;
    @ViewInject(R.id.sh1)
    RelativeLayout sh1;
    @ViewInject(R.id.WithdrawalCLick)
    RelativeLayout WithdrawalCLick;
    @ViewInject(R.id.tv_time_start)
    TextView tv_time_start;
    private LoadingDialog loadingDialog;
    /**
     * Rule page URL from the last successful showView; it is null until then, which the rule click
     * checks for.
     */
    private String urlRule;


    @Override
    protected PartnerFragmentPresenter CreatePresenter() {
        return new PartnerFragmentPresenter();
    }

    @Override
    public void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = createLoadingDialog();

        fresh_click.setEnableLoadMore(false);
        // Finishes the refresh indicator immediately and then sends the request; it does not wait
        // for the reply.
        fresh_click.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            mPresenter.partnerInfo(getAppToken());
        });
        // Triggers the listener above, so the first load happens here.
        fresh_click.autoRefresh();

        setOnClikListener(WithdrawalCLick, tixianbtn_click, gunzhe_click);


        // The three card containers get the same white, rounded, shadowed background.
        shadown(sh1, R.color.white, R.color.linecolor, 10, 5);
        shadown(sh2, R.color.white, R.color.linecolor, 10, 5);
        shadown(sh3, R.color.white, R.color.linecolor, 10, 5);

    }

    /**
     * alphaColor and shadowColor are resource ids resolved to colors, with alphaColor filling the
     * view. corner sets the radius, and the shadow is shifted 10 down with no horizontal offset.
     */
    protected void shadown(View parentLayout, int alphaColor, int shadowColor, int corner, int distance) {
        ShadowHelper.setShadowBgForView(parentLayout, new ShadowConfig.Builder()
                .setColor(getResources().getColor(alphaColor))
                .setShadowColor(getResources().getColor(shadowColor))
                .setRadius(corner)
                .setOffsetX(0).setOffsetY(10)
        );
    }

    /**
     * Both withdrawal views open the same balance screen.
     */
    @Override
    public void widgetClick(int v) {
        switch (v) {
            case R.id.WithdrawalCLick:
            case R.id.tixianbtn_click://提现
                $startActivity(MineBalanceActivity.class);
                break;
            case R.id.gunzhe_click:
                // urlRule is set only by showView, so before a successful load the user is told to
                // pull down and retry.
                if (TextUtils.isEmpty(urlRule)) {
                    showOnlyConfirmDialog("下拉刷新后重试");
                    return;
                }

                Bundle bundles = new Bundle();
                // The URL is passed under the "url" key.
                bundles.putString("url", urlRule);
                $startActivity(PartnerRulesActivity.class, bundles);
                break;
        }
    }

    private LoadingDialog createLoadingDialog() {
        return new LoadingDialog.Build(getContext()).build();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Assumes initView has already created loadingDialog; dismissLoading, by contrast, tolerates
     * null.
     */
    @Override
    public void showLoading() {
        loadingDialog.showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        // Must match the register call in initView so the bus drops this instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @ViewInject fields to this fragment's inflated view.
        x.view().inject(this, view);
        return view;
    }

    /**
     * Fills the screen from one PartnerInfoBean. The parse calls throw on null or non-numeric
     * strings, and any view set after a failed parse keeps its old content.
     */
    @Override
    public void showView(PartnerInfoBean partnerInfoBean) {
        urlRule = partnerInfoBean.getRule_url();
        // Concatenating with an empty string, here and below, passes text to setText, so a numeric
        // value is never taken as a string resource id. The total animates over 4000 ms.
        fenhongmoney_txt.setNumberString("" + partnerInfoBean.getTotal_money());
        fenhongmoney_txt.setDuration(4000);
        tv_time_start.setText("活动时间：" + partnerInfoBean.getActive_time() + " 开始");
        gaojishengyu_minge.setText("剩余名额: " + partnerInfoBean.getHigh_left());
        putong_renshu.setText("剩余名额: " + partnerInfoBean.getCommon_left());
        gaoji_money.setText("" + partnerInfoBean.getHigh_bonus());
        putong_money.setText("" + partnerInfoBean.getCommon_bonus());
        // Non-partners (my_partner 0) see how much charge the common tier needs; everyone else
        // sees their partner code.
        partenner_txt.setText((partnerInfoBean.getMy_partner() == 0) ? "在充值" + partnerInfoBean.getCommon_limit() + "成为普通合伙人" : partnerInfoBean.getMy_partner_code());
        // Example: my_charge "250.8" with common_limit "500" and my_partner 0 gives max 500,
        // progress 250 because the cast truncates, and text "250.8/500". Limits must be whole
        // numbers for parseInt, so "500.00" throws.
        double aDouble = Double.parseDouble(partnerInfoBean.getMy_charge());
        // Tier 0 measures progress against common_limit. Tier 1 measures against high_limit, with
        // the next-tier prompt and one icon. Any other value also uses high_limit but clears the
        // prompt and shows the other icon.
        if (partnerInfoBean.getMy_partner() == 0) {//否普通
            pross_bar.setMax(Integer.parseInt(partnerInfoBean.getCommon_limit()));
            pross_bar.setProgress((int) aDouble);
            pross_txt.setText(partnerInfoBean.getMy_charge() + "/" + partnerInfoBean.getCommon_limit());
            continu_chager_txt.setText("继续充值" + partnerInfoBean.getCommon_limit() + "元成为普通合伙人");
        } else if (partnerInfoBean.getMy_partner() == 1) {
            pross_bar.setMax(Integer.parseInt(partnerInfoBean.getHigh_limit()));
            pross_bar.setProgress((int) aDouble);
            pross_txt.setText(partnerInfoBean.getMy_charge() + "/" + partnerInfoBean.getHigh_limit());
            continu_chager_txt.setText("继续充值" + partnerInfoBean.getHigh_limit() + "元成为高级合伙人");
            type_icon.setImageResource(R.mipmap.putong);
        } else {
            pross_bar.setMax(Integer.parseInt(partnerInfoBean.getHigh_limit()));
            pross_bar.setProgress((int) aDouble);
            pross_txt.setText(partnerInfoBean.getMy_charge() + "/" + partnerInfoBean.getHigh_limit());
            continu_chager_txt.setText("");
            type_icon.setImageResource(R.mipmap.gaoji);
        }


        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift between
        // tiers.
        type_icon.setVisibility((partnerInfoBean.getMy_partner() == 0) ? View.INVISIBLE : View.VISIBLE);//控件隐藏


        tv_common.setText("" + partnerInfoBean.getCommon_limit());
        tv_hight.setText("" + partnerInfoBean.getHigh_limit());
        GlideImgManager.loadCircleImg(getContext(), partnerInfoBean.getHeadimg(), userheader_img);
        username_txt.setText("" + partnerInfoBean.getNickname());
        num_charger_txt.setText("累计充值金额：" + partnerInfoBean.getMy_charge() + "元");
        // The same tier-0 test as above decides between a placeholder and the code.
        code_txt.setText((partnerInfoBean.getMy_partner() == 0) ? "合伙人专属身份码： 暂未成为合伙人" : "合伙人专属身份码：" + partnerInfoBean.getMy_partner_code());
        hehuorennum_money_txt.setText(partnerInfoBean.getMy_bonus() + "元");
    }

    /**
     * Shows the presenter's message in a dialog with only a confirm button.
     */
    @Override
    public void onFailure(String msg) {
        showOnlyConfirmDialog(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

    }
}
