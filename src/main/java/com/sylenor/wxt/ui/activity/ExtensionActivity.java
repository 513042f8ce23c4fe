/*
 * Hosts a single promotion fragment below a back button, with the button's top margin set to the
 * status bar height. The fragment is added and committed only on a fresh start; after recreation
 * the system restores it. changeFragment opens a new transaction, hides the fragment and shows it
 * again. Of the menu view callbacks, only the start-app and stop-app failure callbacks do
 * anything: each shows its message in a dialog.
 */
package com.sylenor.wxt.ui.activity;

import android.os.Bundle;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.GameVideoPopupBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.PersonalInfoBean;
import com.sylenor.wxt.mvp.contract.MenuContract;
import com.sylenor.wxt.mvp.presenter.MenuPresenter;
import com.sylenor.wxt.mvp.view.activity.MvpActivity;
import com.sylenor.wxt.ui.fragment.main.PromFragment;
import com.sylenor.wxt.utils.DensityUtils;
import com.sylenor.wxt.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.extensionactivity)
public class ExtensionActivity extends MvpActivity<MenuPresenter, MenuContract.IMenuView>
        implements MenuContract.IMenuView {

    @ViewInject(R.id.iv_back)
    ImageView iv_back;

    /**
     * Kept so changeFragment can open new transactions after the first one is committed.
     */
    private FragmentManager mManager;
    /**
     * Holds the latest transaction. A committed transaction cannot be committed again, so each
     * change begins a fresh one.
     */
    private FragmentTransaction mTransaction;

    private PromFragment mPromFragment;

    @Override
    @RequiresApi(api = 18)
    protected void initView(Bundle savedInstanceState) {
        DensityUtils.setMargins(iv_back, 0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        mManager = getSupportFragmentManager();
        mTransaction = mManager.beginTransaction();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // On recreation the system restores the fragment, so adding it again would stack a second
        // copy; mPromFragment then stays null.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    @Override
    protected void widgetClick(int viewId) {

    }

    /**
     * commitAllowingStateLoss does not throw if state was already saved; in that case the change
     * can be lost instead.
     */
    private void initFragment() {

        mPromFragment = new PromFragment();

        mTransaction.add(R.id.main_menu_frament, mPromFragment);

        mTransaction.commitAllowingStateLoss();
        changeFragment(0, null);
    }

    @Override
    protected MenuPresenter CreatePresenter() {
        return new MenuPresenter();
    }

    /**
     * checkedId and bundle are ignored; the call always hides and then shows the single fragment
     * in one new transaction.
     */
    public void changeFragment(int checkedId, Bundle bundle) {
        mTransaction = mManager.beginTransaction();
        hideFragments();
        mTransaction.show(mPromFragment);
        mTransaction.commitAllowingStateLoss();
    }

    private void hideFragments() {
        hideFragments(mPromFragment);
    }

    /**
     * The null check skips hiding when no fragment was created, as after recreation.
     */
    private void hideFragments(Fragment f) {
        if (f != null) {
            mTransaction.hide(f);
        }
    }


    @Override
    public void getPersonalInfoSuccess(PersonalInfoBean personalInfoBean) {

    }

    @Override
    public void showMyMoneyCash(MyMoneyCashBean myMoneyCashBean) {

    }

    @Override
    public void gameVideoPopup(GameVideoPopupBean gameVideoPopupBean) {

    }

    @Override
    public void getPersonalInfoFailure(String message) {

    }

    @Override
    public void onStartAppSuccess(String message) {

    }

    /**
     * Start and stop failures surface their message in a confirm dialog; the other callbacks do
     * nothing.
     */
    @Override
    public void onStartAppFailure(String message) {
        showOnlyConfirmDialog(message);
    }

    @Override
    public void onStopAppSuccess(String message) {

    }

    @Override
    public void onStopAppFailure(String message) {
        showOnlyConfirmDialog(message);
    }

    @Override
    public void showdata(Object b, String type) {

    }

    @Override
    public void showDownloadProrgessView(int progress) {

    }

    @Override
    public void downloadApkFinished() {

    }

    @Override
    public void downloadApkFailure() {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }
}
