/*
 * Shows the playallgameactivity layout only to users with an app token: on creation a user without
 * one is sent to WeChatLoginActivity and this screen closes, otherwise the back button is wired to
 * close it. CreatePresenter supplies the MenuPresenter that the MvpActivity base is typed with.
 * Almost every MenuContract.IMenuView callback is an empty body, so an error from
 * onStartAppFailure is the only presenter result the user sees.
 */
package com.sylenor.wxt.ui.activity;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.GameVideoPopupBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.PersonalInfoBean;
import com.sylenor.wxt.mvp.contract.MenuContract;
import com.sylenor.wxt.mvp.presenter.MenuPresenter;
import com.sylenor.wxt.mvp.view.activity.MvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.playallgameactivity)
public class PlayIndroduceActivity extends MvpActivity<MenuPresenter, MenuContract.IMenuView> implements RadioGroup.OnCheckedChangeListener, MenuContract.IMenuView {
    @ViewInject(R.id.back_click)
    RelativeLayout backClick;
    int count = 0;


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void initView(Bundle savedInstanceState) {

        // The token check runs before any click wiring, so a user without a token never gets a
        // working back button here; finish() removes this screen from the back stack after the
        // login screen is started.
        if (isEmpty(getAppToken())) {
            $startActivity(WeChatLoginActivity.class, true);
            finish();
        } else {
            // Registering backClick routes its taps to widgetClick, which receives the clicked
            // view's id.
            setOnClikListener(backClick);
        }

    }


    @Override
    protected void widgetClick(int v) {
        // Only back_click has a case; any other registered id falls through the switch and does
        // nothing.
        switch (v) {
            case R.id.back_click:
                finish();
                break;
        }
    }

    @Override
    protected MenuPresenter CreatePresenter() {
        return new MenuPresenter();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }


    @Override
    public void getPersonalInfoSuccess(PersonalInfoBean personalInfoBean) {

    }

    @Override
    public void getPersonalInfoFailure(String error) {

    }

    @Override
    public void gameVideoPopup(GameVideoPopupBean gameVideoPopupBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * EventBus delivers NativeUnifiedADData posts on the main thread, and the empty body drops
     * them on arrival.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NativeUnifiedADData message) {

    }

    @Override
    public void onStartAppSuccess(String data) {

    }

    @Override
    public void onStartAppFailure(String error) {
        // The presenter's error text appears in a dialog with only a confirm button.
        showOnlyConfirmDialog(error);
    }

    @Override
    public void onStopAppSuccess(String data) {

    }

    @Override
    public void onStopAppFailure(String error) {

    }

    /**
     * Both loading callbacks are empty, so no progress indicator appears while the presenter
     * works.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showdata(Object data, String tag) {

    }

    @Override
    public void downloadApkFinished() {
    }


    @Override
    public void downloadApkFailure() {

    }


    @Override
    public void showDownloadProrgessView(int progress) {


    }


    @Override
    public void showMyMoneyCash(MyMoneyCashBean myMoneyCashBean) {

    }
}
