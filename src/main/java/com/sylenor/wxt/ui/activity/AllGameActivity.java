/*
 * Runs the app's main screen: four tab fragments share one container and are switched by hiding
 * all and showing one, driven by the radio group and by EventBus messages. When no token is stored
 * it goes to the login screen and sets nothing else up; otherwise it registers EventBus and two
 * broadcast receivers and starts the presenter calls. Results come back through the MenuContract
 * view methods, mostly routed by tag in showdata. A notification-settings flow keeps a flag in
 * BaseApplication across onResume, showdata and Go_setUi. Native ad objects arriving over EventBus
 * are shown in PlayWarldDialog once gameVideoPopup has created it.
 */
package com.sylenor.wxt.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.IdRes;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.NotificationManagerCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.google.gson.Gson;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.sylenor.wxt.R;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.bean.ADDataDestroyBean;
import com.sylenor.wxt.bean.AdsToCoinBean;
import com.sylenor.wxt.bean.GameVideoPopupBean;
import com.sylenor.wxt.bean.JpushBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.PersonalInfoBean;
import com.sylenor.wxt.broadcast.LoginBroadcastReceiver;
import com.sylenor.wxt.broadcast.NetWorkTimeOutReceiver;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.listener.PermissionListener;
import com.sylenor.wxt.mvp.contract.MenuContract;
import com.sylenor.wxt.mvp.presenter.MenuPresenter;
import com.sylenor.wxt.mvp.view.activity.MvpActivity;
import com.sylenor.wxt.sdk.JpushManager;
import com.sylenor.wxt.ui.custom.radiobutton.SiteImgRadioButton;
import com.sylenor.wxt.ui.dialog.DownloadDialog;
import com.sylenor.wxt.ui.dialog.GoSetDialog;
import com.sylenor.wxt.ui.dialog.PlayWarldDialog;
import com.sylenor.wxt.ui.dialog.SetMoneyDialog;
import com.sylenor.wxt.ui.dialog.TestDialog;
import com.sylenor.wxt.ui.fragment.main.MyDepositFragmentTwo;
import com.sylenor.wxt.ui.fragment.main.PartnerFrament;
import com.sylenor.wxt.ui.fragment.main.PlayGameFragment_Version003;
import com.sylenor.wxt.ui.fragment.main.PromFragment002;
import com.sylenor.wxt.ui.popupwindow.NoticePopupWindow;
import com.sylenor.wxt.utils.GdtADUtils;
import com.sylenor.wxt.utils.NotificationUtil;
import com.sylenor.wxt.utils.StatusBarUtil;
import com.sylenor.wxt.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The layout is bound by the ContentView annotation and the views by the ViewInject fields; the
 * activity is both the radio-group listener and the presenter's view.
 */
@ContentView(R.layout.allgameactivity)
public class AllGameActivity extends MvpActivity<MenuPresenter, MenuContract.IMenuView> implements RadioGroup.OnCheckedChangeListener, MenuContract.IMenuView {

    @ViewInject(R.id.main_menu_radiogroup)
    RadioGroup main_menu_radiogroup;

    @ViewInject(R.id.menu_tab_high_area_checked_img)
    ImageView menu_tab_high_area_checked_img;

    @ViewInject(R.id.menu_tab_prom)
    SiteImgRadioButton menu_tab_prom;

    @ViewInject(R.id.menu_tab_play_game)
    SiteImgRadioButton menu_tab_play_game;

    @ViewInject(R.id.menu_tab_my_deposit)
    public SiteImgRadioButton menu_tab_my_deposit;

    @ViewInject(R.id.menu_tab_taobao)
    public SiteImgRadioButton menu_tab_taobao;

    /**
     * The four tab fragments are created once and afterwards only shown or hidden, so each keeps
     * its state across tab switches. After recreation they are found again in the FragmentManager
     * rather than built anew.
     */
    private PartnerFrament partnerFrament;

    private PlayGameFragment_Version003 mPlayGameFragment;// 全部游戏

    private MyDepositFragmentTwo mMyDepositFragment;// 我的点券

    private PromFragment002 mPromFragment;// 拓广赚钱

    /**
     * changeFragment replaces this with a new transaction on each switch; hideFragments adds its
     * hides to whichever transaction is current, so it must run after beginTransaction.
     */
    private FragmentTransaction mTransaction;

    private FragmentManager mManager;

   /**
    * Set by the first back press and cleared by mHandler 2000 ms later; a second press while it is
    * true exits the app.
    */
   private boolean isExit = false;


    private LoginBroadcastReceiver receiver;
    private NetWorkTimeOutReceiver netWorkReceiver;
    /**
     * Never reassigned in this class, so getPersonalInfoSuccess stores the profile fields on each
     * call.
     */
    private  String type="0";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            isExit = false;
        };
    };

    int count = 0;

    /**
     * The last native ad delivered over EventBus; onResume resumes it, and it is cleared on
     * destroy or by an ADDataDestroyBean event.
     */
    private NativeUnifiedADData ad_data; //原生数据对象

    private TestDialog testDialog;



    private GoSetDialog goSetDialog;
    private SetMoneyDialog setMoneyDialog;
    private DownloadDialog downloadDialog;

    /**
     * The position last passed to changeFragment: 0 partner, 1 games, 2 promotion, 3 deposit.
     */
    private int curent_page = 0;

    /**
     * Set from the getPersonalInfo_one result only while notifications are disabled; onResume
     * reads its is_one flag to decide whether to request the one-time reward.
     */
    PersonalInfoBean mm_bean;

    @Override
    protected void onResume() {
        super.onResume();
        JpushManager.setBadgeNumber(this);
        // With notifications off, the goset flag is reset and the profile is fetched, and showdata
        // may then offer GoSetDialog. With them on and the flag at 1 (set just before Go_setUi
        // opens settings), the user has come back after enabling them, so getOneMoney is requested
        // and the flag is reset to 0 so it is not sent again.
        if(!NotificationManagerCompat.from(this).areNotificationsEnabled()){
            BaseApplication.getInstance().setGosetState(0);
            mPresenter.getPersonalInfo_one(getAppToken());
        }else{
            if(BaseApplication.getInstance().getGosetstate()==1){
                    // A null mm_bean also triggers the request; with a bean, only is_one equal to
                    // "0" does, so "1" skips it.
                    if(mm_bean ==null){
                        BaseApplication.getInstance().setGosetState(0);
                        mPresenter.getOneMoney(getAppToken());
                    }else{
                        if(mm_bean.getIs_one().equals("0")){
                            BaseApplication.getInstance().setGosetState(0);
                            mPresenter.getOneMoney(getAppToken());
                        }
                    }
            }
        }

        if(ad_data!=null){
            ad_data.resume();
        }

    }

    @Override
    protected void onDestroy() {
        // Sticky events are removed so they are not handed to the next instance when it registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        AlibcTradeSDK.destory();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (netWorkReceiver != null){
            unregisterReceiver(netWorkReceiver);
        }
        // The stop call is sent only when a token exists, the same check initView uses before
        // starting the app.
        if(!isEmpty(getAppToken()))
            mPresenter.onStopApp(getAppToken());

        ad_data = null;
        playWarldDialog = null;

        // Disposes the presenter's pending subscription before the activity is torn down.
        if(mPresenter.downDisposable!=null) {
            mPresenter.downDisposable.dispose();
        }

        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without a token the user is sent to WeChatLoginActivity and this activity finishes
        // before any registration or presenter call.
        if (isEmpty(getAppToken())) {
            $startActivity(WeChatLoginActivity.class,true);
            finish();
            return;
        }
        mPresenter.initBugly(this);
        JpushManager.setAliasAndTags(this,getAppToken());
        EventBus.getDefault().register(this);
        setOnClikListener(menu_tab_high_area_checked_img);
        setStatusBar();
        // The success callback for this call chains into getPersonalInfo.
        mPresenter.onStartApp(getAppToken());
        // Both receivers are registered here and unregistered in onDestroy; the network receiver
        // listens for Wi-Fi state, network state and connectivity changes.
        receiver = new LoginBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylenor.receiver.login");
        netWorkReceiver = new NetWorkTimeOutReceiver();
        IntentFilter filterwork = new IntentFilter();
        filterwork.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filterwork.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filterwork.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
        registerReceiver(netWorkReceiver, filterwork);

        // initFragment fills and commits the transaction begun here; on restore it is left unused
        // and changeFragment begins its own.
        mManager = getSupportFragmentManager();
        mTransaction = mManager.beginTransaction();
        main_menu_radiogroup.setOnCheckedChangeListener(this);

        // On a fresh start the fragments are added. After recreation the FragmentManager has
        // already restored them, so the references are recovered by type, which avoids adding
        // duplicates.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            for (Fragment fragment : mManager.getFragments()) {
                if (fragment instanceof PartnerFrament) partnerFrament = (PartnerFrament) fragment;
                if (fragment instanceof PlayGameFragment_Version003) mPlayGameFragment = (PlayGameFragment_Version003) fragment;
                if (fragment instanceof PromFragment002) mPromFragment = (PromFragment002) fragment;
                if (fragment instanceof MyDepositFragmentTwo) mMyDepositFragment = (MyDepositFragmentTwo) fragment;
            }
        }
        // Puts the app token on the clipboard as plain text, under the invite-code label.
        ClipboardManager clipboard = (ClipboardManager)getSystemService(AppCompatActivity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("邀请码",getAppToken());
        clipboard.setPrimaryClip(clip);
        goSetDialog = new GoSetDialog(this,this);
        setMoneyDialog = new SetMoneyDialog(this,this);
        // The result comes back through showdata with the tag noticeSuccess.
        mPresenter.notice(getAppToken());

        // A launch from a push notification carries the message either as the JMessageExtra extra
        // or as the intent data. Either way it is parsed with Gson into a JpushBean and reported
        // as opened with its message id and rom type.
        if (getIntent()!=null&&getIntent().getExtras() != null && getIntent().getExtras().containsKey("JMessageExtra")){
            String extras = getIntent().getExtras().getString("JMessageExtra");
            JpushBean bean = new Gson().fromJson(extras, JpushBean.class);
            JpushManager.reportNotificationOpened(this,""+bean.getMsg_id(), (byte) bean.getRom_type());
            Log.i("macaddres",extras);
        }else if(getIntent()!=null&&getIntent().getData()!=null){
            String extras = getIntent().getData().toString();
            Log.i("macaddres","nodata---> worinima huawei main"+extras);
            JpushBean bean = new Gson().fromJson(extras, JpushBean.class);
            JpushManager.reportNotificationOpened(this,""+bean.getMsg_id(), (byte) bean.getRom_type());
        }else{
            Log.i("macaddres","nodata--->");
        }

    }


    /**
     * Created only in gameVideoPopup; the ad event handlers show an ad only while this exists.
     */
    PlayWarldDialog playWarldDialog;


    /**
     * Clears both references, so a later ad event only stores the ad until gameVideoPopup builds a
     * new dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ADDataDestroyBean event){
        ad_data = null;
        playWarldDialog = null;
    }

    /**
     * Stores each delivered ad and, if the dialog exists, shows it with one image chosen by
     * pattern type: the single image URL for types 4 and 1, and the first entry of the image list
     * for type 3. Any other type is stored but not shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NativeUnifiedADData event){
        ad_data = event;
        int pattype = event.getAdPatternType();
        if(pattype == 4){
            String imgurl = ad_data.getImgUrl();
            if(playWarldDialog!=null) {
                playWarldDialog.show(ad_data,imgurl);
            }
        }else if(pattype == 1){
            String title = ad_data.getTitle();
            String desc = ad_data.getDesc();
            String icon = ad_data.getIconUrl();
            String imgurl = ad_data.getImgUrl();
            if(playWarldDialog!=null) {
                playWarldDialog.show(ad_data,imgurl);
            }
        }else if(pattype == 3) {//三小图广告
            String imgurl1 = ad_data.getImgList().get(0);
            String imgurl2 = ad_data.getImgList().get(1);
            String imgurl3 = ad_data.getImgList().get(2);
            if(playWarldDialog!=null) {
                playWarldDialog.show(ad_data,imgurl1);
            }
        }
    }

    /**
     * All four fragments go into the same container in one commit; changeFragment(1) then hides
     * all but the games fragment, so games is the first visible tab.
     */
    private void initFragment() {
        partnerFrament = new PartnerFrament();
        mPlayGameFragment = new PlayGameFragment_Version003();
        mMyDepositFragment = new MyDepositFragmentTwo();
        mPromFragment = new PromFragment002();
        mTransaction.add(R.id.main_menu_frament, partnerFrament);
        mTransaction.add(R.id.main_menu_frament, mPlayGameFragment);
        mTransaction.add(R.id.main_menu_frament, mPromFragment);
        mTransaction.add(R.id.main_menu_frament, mMyDepositFragment);
        mTransaction.commit();

        changeFragment(1, null);
        StatusBarUtil.setStatusBarDarkTheme(this,true);
    }

    @Override
    protected void widgetClick(@IdRes int id) {
        switch (id) {
            case R.id.menu_tab_high_area_checked_img:// 切换到游戏页
               changeFragment(1, null);
                menu_tab_play_game.setChecked(true);
                break;
        }
    }

    @Override
    protected MenuPresenter CreatePresenter() { return new MenuPresenter(); }


    @Override
    public void showLoading() { }


    @Override
    public void dismissLoading() {

    }

    @Override
    public void onStartAppSuccess(String data) {
        mPresenter.getPersonalInfo(getAppToken());
    }

    @Override
    public void onStartAppFailure(String error) {
        showOnlyConfirmDialog(error);
    }

    @Override
    public void onStopAppSuccess(String data) {

    }

    @Override
    public void onStopAppFailure(String error) {
        showOnlyConfirmDialog(error);
    }

    /**
     * Requests the video popup only when the application has a current context, because
     * gameVideoPopup builds its dialog on that context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdsToCoinBean bean) {
        if(BaseApplication.getInstance().get_curentContent()!=null) {
            mPresenter.gameVideoPopup(getAppToken());
        }
    }




    /**
     * Sticky, so an event posted before this activity registered is delivered when it registers.
     * "goto_mycenter" checks the deposit tab, which switches through onCheckedChanged. For type
     * 2000 the message "3", for example, gives pos 2 and opens H5GameActivity unless it is already
     * on top. For type 3000 the message goes to storeToken as a token.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent bean) {
        if(!TextUtils.isEmpty(bean.getMessage())) {
            if (bean.getMessage().equals("goto_mycenter")) {
                menu_tab_my_deposit.setChecked(true);
                return;
            }
        }
        String message;
        if(bean.getType()== 2000){
                 message = bean.getMessage();
                // Any message other than "1", "2" or "3" leaves pos at -1 and matches no case; pos
                // 0 does nothing.
                int pos=-1;
                switch (message) {
                    case "1":
                        pos=0;
                        break;
                    case "2":
                        pos=1;
                        break;
                    case "3":
                        pos=2;
                        break;
                }
               switch (pos) {
                   case 0://游戏充值
                       break;
                   case 1://邀请好友
                       if(!NotificationUtil.isActivityTop(ShareThemActivity.class,mContext))
                       $startActivity(ShareThemActivity.class);
                       break;
                   case 2://活动管理
                       if(!NotificationUtil.isActivityTop(H5GameActivity.class,mContext)) {
                           Log.d("处理跳转消息", "yy");
                           $startActivity(H5GameActivity.class);
                       }
                       break;
               }

        }else if(bean.getType()== 3000){
           mPresenter.storeToken(getAppToken(),bean.getMessage());
        }
    }






    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.menu_tab_my_deposit:// 定位 我的点券
                if (mMyDepositFragment == null) return;
                changeFragment(3, null);
                mMyDepositFragment.refreshData();
                StatusBarUtil.setStatusBarDarkTheme(this,false);
                break;
            case R.id.menu_tab_taobao:// 定位 淘宝
                if (partnerFrament == null) return;
                changeFragment(0, null);
                StatusBarUtil.setStatusBarDarkTheme(this,false);
                break;
            case R.id.menu_tab_play_game:// 定位 游戏
                if (mPlayGameFragment == null) return;
                changeFragment(1, null);
                mPlayGameFragment.refreshData();
                StatusBarUtil.setStatusBarDarkTheme(this,false);
                break;
            case R.id.menu_tab_prom:
                if (mPromFragment == null) return;
                changeFragment(2, null);
                mPromFragment.refreshData();
                StatusBarUtil.setStatusBarDarkTheme(this,false);
                break;
        }
    }

    /**
     * Begins a new transaction, queues a hide for each non-null fragment, then shows the one for
     * position. For example, position 2 hides all four and shows mPromFragment in a single commit,
     * while an unknown position leaves all hidden. commitAllowingStateLoss lets a switch happen
     * after state is saved, such as from an EventBus callback.
     */
    public void changeFragment(int position, Bundle bundle) {
        mTransaction = mManager.beginTransaction();
        hideFragments();
        curent_page = position;
        switch (position) {
            case 0:// 淘宝好货
                mTransaction.show(partnerFrament);
                break;
            case 1:// 游戏
                mTransaction.show(mPlayGameFragment);
                break;
            case 2://拓广赚钱
                mTransaction.show(mPromFragment);
                break;
            case 3:// 我的点券
                mTransaction.show(mMyDepositFragment);
                break;
        }
        mTransaction.commitAllowingStateLoss();
    }

    private void hideFragments() {
        hideFragments(partnerFrament);
        hideFragments(mPlayGameFragment);
        hideFragments(mPromFragment);
        hideFragments(mMyDepositFragment);
    }

    /**
     * Null fragments are skipped, so hiding works before every reference is set.
     */
    private void hideFragments(Fragment fragment) {
        if (fragment != null) mTransaction.hide(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the download dialog is showing, the back press is consumed and does nothing.
        // Otherwise the first press shows a toast and arms isExit for 2000 ms, and a second press
        // inside that window finishes the activity and exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(downloadDialog!=null) {
                if(downloadDialog.isShowing()){
                    return  true;
                }
            }
            if (!isExit){
                isExit = true;
                ToastUtils.info(getResources().getString(R.string.drop_out_app));
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }else{
                finish();
                BaseApplication.getInstance().exitApp();
            }
        }
        return false;
    }

    @Override
    public void getPersonalInfoSuccess(PersonalInfoBean bean) {
        // Caches the profile fields with saveUserInfo; is_taobao is stored as true only when the
        // server value is 1.
        if (type.equals("0")) {
            saveUserInfo("is_taobao",bean.getIs_taobao() == 1);
            saveUserInfo("wechat_no",bean.getWechat());
            saveUserInfo("game_account",bean.getAccountname());
            saveUserInfo("headImg",bean.getHeadimg());
            saveUserInfo("my_gold_count",bean.getGold());
            saveUserInfo("game_link_commodity_details",bean.getGamewebsite());
        }

    }

    @Override
    public void getPersonalInfoFailure(String error) {
        showOnlyConfirmDialog(error);
    }

    /**
     * Nothing is shown for a null bean or when count and num are both 0. Otherwise a new dialog
     * replaces any earlier one, built on the application's current context, and the reward video
     * ad is initialised.
     */
    @Override
    public void gameVideoPopup(GameVideoPopupBean bean) {
        if(bean==null){
            return;
        }
        if(bean.getCount()==0
                &&bean.getNum()==0){
            return;
        }
        playWarldDialog = null;
        playWarldDialog = new PlayWarldDialog(BaseApplication.getInstance().get_curentContent());
        playWarldDialog.show(bean);
        GdtADUtils.initRewardVideoAd(this);
    }

    @Override
    public void showMyMoneyCash(MyMoneyCashBean data) {

    }



    @Override
    public void showdata(Object object, String tag) {
        // Presenter results are routed by tag string, so each tag has to match what MenuPresenter
        // sends. getOneMoney shows the amount in SetMoneyDialog and fetches the profile again.
        // go_setUi sets the goset flag before opening settings so that onResume can detect the
        // return.
        if(tag.equals("getOneMoney")){
            MenuPresenter.GetOneMoney getOneMoney = (MenuPresenter.GetOneMoney) object;
            setMoneyDialog.show(getOneMoney.getMoney());
            mPresenter.getPersonalInfo_one(getAppToken());
        }else if(tag.equals("getPersonalInfo_one")){
            // GoSetDialog is offered only while notifications are still off and is_one is "0";
            // mm_bean is kept for onResume.
            if(!NotificationManagerCompat.from(this).areNotificationsEnabled()){
                mm_bean = (PersonalInfoBean) object;
                if(mm_bean.getIs_one().equals("0")){
                    goSetDialog.show(mm_bean.getOne_money());
                }
            }
        }else if(tag.equals("go_setUi")){
            BaseApplication.getInstance().setGosetState(1);
            Go_setUi();
        }else if(tag.equals("noticeSuccess")){
            // The notice popup is posted 100 ms later on a Handler of the calling thread, and its
            // close callback does nothing.
            String content = (String) object;
            Handler handler = new Handler();
            handler.postDelayed(() -> new NoticePopupWindow(new NoticePopupWindow.Build(this)
                    .setContent(content), () -> {

            }).showPopupWindow(), 100);


        }
    }

    @Override
    public void showDownloadProrgessView(int p) {
         // The dialog is created on the first progress update and reused; failure and finish only
         // dismiss it.
         if(downloadDialog==null)
            downloadDialog = new DownloadDialog(this);
            downloadDialog.showProgress(p);
    }

    @Override
    public void downloadApkFailure() {
        if(downloadDialog!=null)
            downloadDialog.dismiss();
    }

    @Override
    public void downloadApkFinished() {
        if(downloadDialog!=null)
            downloadDialog.dismiss();
    }

    /**
     * Opens the app's notification settings. From Android O the package is passed in the standard
     * EXTRA_APP_PACKAGE, and earlier versions get app_package instead; both also get app_uid. If
     * starting the intent throws, for example because no activity handles it, the app details
     * settings screen is opened instead.
     */
    public void Go_setUi() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }


    /**
     * Requests storage and coarse location permissions; on grant it only logs the value from
     * getMini, and on denial it shows an error toast.
     */
    public void phoneGetMini(){
        requestPermission(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE,
                        ACCESS_COARSE_LOCATION}, new PermissionListener() {
                    @Override
                    public void permissinSucceed() {// 权限通过
                        Log.i("android_id", "---> " + BaseApplication.getInstance().getMini());
                    }

                    @Override
                    public void permissionFailing(String[] permissions) {// 权限不通过
                        ToastUtils.info("error");
                    }
                });

    }


}
