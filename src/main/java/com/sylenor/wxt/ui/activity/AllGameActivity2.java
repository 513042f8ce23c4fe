/*
 * Hosts the main screen: three fragments share one container, and a bottom radio group switches
 * between them by showing one and hiding the others in a single transaction. Users without a token
 * are sent to the login screen. Otherwise initView registers EventBus and two broadcast receivers
 * and asks MenuPresenter to start the app; onStartAppSuccess then requests personal info, whose
 * fields getPersonalInfoSuccess saves locally. Presenter results come back through the
 * MenuContract callbacks, and showdata routes generic results by a source string. onResume and
 * showdata share a go-set state on BaseApplication, which drives a reward offer while
 * notifications are off and a re-check after the user returns from settings.
 */
package com.sylenor.wxt.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.sylenor.wxt.R;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.bean.ADDataDestroyBean;
import com.sylenor.wxt.bean.AdsToCoinBean;
import com.sylenor.wxt.bean.GameVideoPopupBean;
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

import java.util.List;

/**
 * The layout comes from the ContentView annotation, and the ViewInject fields below are filled by
 * xUtils from that layout.
 */
@ContentView(R.layout.allgameactivity2)
public class AllGameActivity2 extends MvpActivity<MenuPresenter, MenuContract.IMenuView> implements
        RadioGroup.OnCheckedChangeListener, MenuContract.IMenuView {

	@ViewInject(R.id.main_menu_radiogroup)
	RadioGroup main_menu_radiogroup;
	@ViewInject(R.id.menu_tab_play_game)
	SiteImgRadioButton menu_tab_play_game;
	@ViewInject(R.id.menu_tab_taobao)
	public SiteImgRadioButton menu_tab_taobao;
	@ViewInject(R.id.menu_tab_my_deposit)
	public SiteImgRadioButton menu_tab_my_deposit;
	/**
	 * Clicking this image goes through widgetClick, which shows the game fragment and checks the
	 * game tab.
	 */
	@ViewInject(R.id.menu_tab_high_area_checked_img)
	ImageView menu_tab_high_area_checked_img;

	/**
	 * The three fragments are addressed by index in changeFragment: 0 is partner, 1 is game, 2 is
	 * deposit.
	 */
	private PartnerFrament partnerFrament;
	private PlayGameFragment_Version003 mPlayGameFragment;
	private MyDepositFragmentTwo mMyDepositFragment;

	private FragmentManager mManager;
	/**
	 * changeFragment replaces this with a fresh transaction on every call; the one begun in
	 * initView is committed only by initFragment.
	 */
	private FragmentTransaction mTransaction;
	
	private DownloadDialog downloadDialog;
	private GoSetDialog goSetDialog;
	private TestDialog testDialog;
	/**
	 * Last result of getPersonalInfo_one, stored only while notifications are disabled; onResume
	 * reads its is_one flag to decide whether to request the one-time money.
	 */
	PersonalInfoBean mm_bean;
	/**
	 * True during the two seconds after a first back press; a second press in that window exits.
	 */
	private boolean isExit = false;

	private LoginBroadcastReceiver receiver;
	private NetWorkTimeOutReceiver netWorkReceiver;
	/**
	 * getPersonalInfoSuccess saves the user fields only while this equals "0".
	 */
	private String type="0";

	/**
	 * Any message clears isExit; onKeyDown sends one 2000 ms after the first back press, which
	 * closes the exit window.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			isExit = false;
		}
	};
	int count=0;
	/**
	 * Latest native ad received through EventBus; onResume resumes it, and ADDataDestroyBean and
	 * onDestroy clear it.
	 */
	private NativeUnifiedADData ad_data;
	@Override
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
	protected void initView(Bundle savedInstanceState) {
		// Without a token the login screen starts and this activity finishes before anything is
		// registered, so the receiver fields stay null and onDestroy's null checks skip them.
		if (this.isEmpty(this.getAppToken())) {
			this.$startActivity(WeChatLoginActivity.class, true);
			this.finish();
			return;
		}
		mPresenter.initBugly(this);
		JpushManager.setAliasAndTags(this,this.getAppToken());
		EventBus.getDefault().register(this);
		setOnClikListener(menu_tab_high_area_checked_img);
		setStatusBar();
		mPresenter.onStartApp(getAppToken());
		receiver = new LoginBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.sylenor.receiver.login");

		netWorkReceiver = new NetWorkTimeOutReceiver();
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); //wifi打开与否
		filter1.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION); //网络状态
		filter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络状态变化

		// Both receivers stay registered until onDestroy unregisters them.
		registerReceiver(receiver, filter);
		registerReceiver(netWorkReceiver, filter1);

		this.mManager = this.getSupportFragmentManager();
		// This transaction is committed only on a fresh start, by initFragment adding the
		// fragments.
		this.mTransaction = this.mManager.beginTransaction();
		main_menu_radiogroup.setOnCheckedChangeListener(this);
		// On recreation the fragment manager has already restored the three fragments, so the
		// fields are taken back from it.
		if (savedInstanceState == null) { //加上这个 避免在activity异常中销毁 再重新创建 重叠显示的问题
			initFragment();
		} else {
			for (Fragment fragment : mManager.getFragments()) {
				if (fragment instanceof PartnerFrament) this.partnerFrament = (PartnerFrament) fragment;
				if (fragment instanceof PlayGameFragment_Version003) this.mPlayGameFragment = (PlayGameFragment_Version003) fragment;
				if (fragment instanceof MyDepositFragmentTwo) this.mMyDepositFragment = (MyDepositFragmentTwo) fragment;
			}
		}

		// showdata uses both dialogs, so presenter results that reach showdata must arrive after
		// this point.
		goSetDialog=new GoSetDialog(this,this);
		setMoneyDialog=new SetMoneyDialog(this,this);
		mPresenter.notice(getAppToken());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(ADDataDestroyBean bean) {
		ad_data = null;
		playWarldDialog=null;
	}


	PlayWarldDialog playWarldDialog;
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(NativeUnifiedADData ad_data) {
		this.ad_data = ad_data;
		// Patterns 4 and 1 show getImgUrl(), and pattern 3 shows the first entry of getImgList().
		// For pattern 3 the list must hold at least three entries, because indices 1 and 2 are
		// also read; with two entries, get(2) throws. Any other pattern is stored but not shown.
		int adPatternType = this.ad_data.getAdPatternType();
		if (adPatternType == 4) {
			String MainImgUrl = ad_data.getImgUrl();
			if (this.playWarldDialog != null) {
				this.playWarldDialog.show(ad_data, MainImgUrl);
			}
		} else if (adPatternType == 1) {
			ad_data.getTitle();
			ad_data.getDesc();
			ad_data.getIconUrl();
			String MainImgUrl = ad_data.getImgUrl();
			if (this.playWarldDialog != null) {
				this.playWarldDialog.show(ad_data, MainImgUrl);
			}
		} else if (adPatternType == 3) { //组图广告

			List<String> img_list = ad_data.getImgList();
			String ImgUrl0 = img_list.get(0);
			String ImgUrl1 = img_list.get(1);
			String ImgUrl2 = img_list.get(2);

			if (this.playWarldDialog != null) {
				this.playWarldDialog.show(ad_data, ImgUrl0);
			}
		}

	}

	/**
	 * All three fragments are added to the same container, so they overlap until changeFragment(1)
	 * hides all but the game fragment.
	 */
	private void initFragment() {
		this.partnerFrament = new PartnerFrament();
		this.mPlayGameFragment = new PlayGameFragment_Version003();
		this.mMyDepositFragment = new MyDepositFragmentTwo();
		this.mTransaction.add(R.id.main_menu_frament, this.partnerFrament);
		this.mTransaction.add(R.id.main_menu_frament, this.mPlayGameFragment);
		this.mTransaction.add(R.id.main_menu_frament, this.mMyDepositFragment);
		this.mTransaction.commit();
		this.changeFragment(1, null);
		StatusBarUtil.setStatusBarDarkTheme(AllGameActivity2.this, true);
	}

	@Override
	protected void widgetClick(int whichViewId) {
		switch (whichViewId) {
			case R.id.menu_tab_high_area_checked_img:
				this.changeFragment(1, null);
				menu_tab_play_game.setChecked(true);
				break;
		}
	}

	@Override
	protected MenuPresenter CreatePresenter() {
		return new MenuPresenter();
	}

	@Override
	public void onStartAppSuccess(String msg) {
		//获取个人信息
		mPresenter.getPersonalInfo(getAppToken());
	}

	@Override
	protected void onResume() {
		super.onResume();
		JpushManager.setBadgeNumber(this);
		if(!NotificationManagerCompat.from(this).areNotificationsEnabled()){//如果没有打开安卓权限
			BaseApplication.getInstance().setGosetState(0);
			mPresenter.getPersonalInfo_one(getAppToken());
		}else {
			if(BaseApplication.getInstance().getGosetstate()==1){
				if(mm_bean==null){
					BaseApplication.getInstance().setGosetState(0);
					mPresenter.getOneMoney(getAppToken());
				}else{
					if(mm_bean.getIs_one().equals("0")) {
						BaseApplication.getInstance().setGosetState(0);
						mPresenter.getOneMoney(getAppToken());
					}
				}
			}
		}
		if(ad_data!=null) {
			this.ad_data.resume();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.menu_tab_taobao:
				if (this.partnerFrament == null) {
					return;
				}
				this.changeFragment(0, null);
				//设置打开APP 浅色字体
				StatusBarUtil.setStatusBarDarkTheme(AllGameActivity2.this, false);
				break;
			case R.id.menu_tab_play_game:
				if (this.mPlayGameFragment == null) {
					return;
				}
				this.changeFragment(1, null);
				mPlayGameFragment.refreshData();
				//设置打开APP 浅色字体
				StatusBarUtil.setStatusBarDarkTheme(AllGameActivity2.this, false);
				break;
			case R.id.menu_tab_my_deposit:
				if (this.mMyDepositFragment == null) {
					return;
				}
				this.changeFragment(2, null);
				mMyDepositFragment.refreshData();
				//设置打开APP 浅色字体
				StatusBarUtil.setStatusBarDarkTheme(AllGameActivity2.this, false);
				break;
		}
	}

	/**
	 * Index last passed to changeFragment.
	 */
	private int curent_page = 0;

	/**
	 * A committed transaction cannot be reused, so each call begins a new one. All non-null
	 * fragments are hidden and the one for curentPage is shown; a value outside 0 to 2 leaves
	 * every fragment hidden. commitAllowingStateLoss lets the switch commit even after state is
	 * saved, but that change may then be lost when the state is restored.
	 */
	public void changeFragment(int curentPage, Bundle bundle) {
		this.mTransaction = this.mManager.beginTransaction();
		this.hideFragments();
		this.curent_page = curentPage;
		switch (curentPage) {
			case 0:
				this.mTransaction.show(this.partnerFrament);
				break;
			case 1:
				this.mTransaction.show(this.mPlayGameFragment);
				break;
			case 2:
				this.mTransaction.show(this.mMyDepositFragment);
				break;
		}
		this.mTransaction.commitAllowingStateLoss();
	}

	private void hideFragments() {
		this.hideFragments(this.partnerFrament);
		this.hideFragments(this.mPlayGameFragment);
		this.hideFragments(this.mMyDepositFragment);
	}

	/**
	 * Skips null fragments, for example one that the manager did not restore on recreation.
	 */
	private void hideFragments(Fragment fragment) {
		if (fragment != null) {
			this.mTransaction.hide(fragment);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (downloadDialog != null && downloadDialog.isShowing()) {
				return true;
			}
			if (!this.isExit) {
				this.isExit = true;
				ToastUtils.info(
						this.getResources().getString(R.string.drop_out_app));
				this.mHandler.sendEmptyMessageDelayed(0, 2000);
			} else {
				this.finish();
				BaseApplication.getInstance().exitApp();
			}
		}
		return false;
	}

	@Override
	public void onStopAppSuccess(String msg) {
	}

	@Override
	public void onStopAppFailure(String msg) {
		this.showOnlyConfirmDialog(msg);
	}

	@Override
	public void getPersonalInfoSuccess(PersonalInfoBean bean) {
		if (this.type.equals("0")) {
			this.saveUserInfo("is_taobao", bean.getIs_taobao() == 1);
			this.saveUserInfo("wechat_no", bean.getWechat());
			this.saveUserInfo("game_account", bean.getAccountname());
			this.saveUserInfo("headImg", bean.getHeadimg());
			this.saveUserInfo("my_gold_count", bean.getGold());
			this.saveUserInfo("game_link_commodity_details", bean.getGamewebsite());
		}
	}

	/**
	 * Reached from showdata's "go_setUi" branch after the go-set state is set to 1, so the next
	 * onResume knows the user was sent to settings.
	 */
	public void Go_setUi() {
		try {
			Intent intent = new Intent();
			intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
			// On API 26 and above the notification settings screen reads the package from the
			// android.provider extra; older versions read app_package. Both read the uid from
			// app_uid. If launching fails, the app details page opens instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
				intent.putExtra("app_uid", getApplicationInfo().uid);
			} else {
				intent.putExtra("app_package", getPackageName());
				intent.putExtra("app_uid", getApplicationInfo().uid);
			}
			startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
			Intent intent = new Intent();
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			Uri uri = Uri.fromParts("package", getPackageName(), null);
			intent.setData(uri);
			startActivity(intent);
		}
	}


	@Override
	public void getPersonalInfoFailure(String msg) {
		this.showOnlyConfirmDialog(msg);
	}

	@Override
	public void gameVideoPopup(GameVideoPopupBean bean) {
		if (bean == null) {
			return;
		}
		if (bean.getCount() == 0 && bean.getNum() == 0) {
			return;
		}
		this.playWarldDialog=null;
		this.playWarldDialog = new PlayWarldDialog(BaseApplication.getInstance().get_curentContent());
		this.playWarldDialog.show(bean);

		// 请求广告
		GdtADUtils.initRewardVideoAd(this);

	}


	@Override
	public void showdata(Object o, String from) {
		if(from.equals("getOneMoney")){
			MenuPresenter.GetOneMoney money=(MenuPresenter.GetOneMoney)o;
			setMoneyDialog.show(money.getMoney());
			mPresenter.getPersonalInfo_one(getAppToken());
		}else  if(from.equals("getPersonalInfo_one")){
			// Notifications are checked again, so the dialog is skipped if the user has enabled
			// them in the meantime; mm_bean is updated only in this case.
			if(!NotificationManagerCompat.from(this).areNotificationsEnabled()){//如果没有打开安卓权限
				mm_bean =(PersonalInfoBean)o;
				 if(mm_bean.getIs_one().equals("0")){
					goSetDialog.show(mm_bean.getOne_money());
				}
			}
		}else  if(from.equals("go_setUi")){
			 BaseApplication.getInstance().setGosetState(1);
				Go_setUi();
		}else  if(from.equals("noticeSuccess")){
			// The popup is built 100 ms later through a new Handler on the calling thread's
			// looper.
			String notice=(String) o;
			new Handler().postDelayed(() -> {
				NoticePopupWindow.Build builder = new NoticePopupWindow.Build(AllGameActivity2.this)
						.setContent(notice);
			new NoticePopupWindow(builder, () -> {
			}).showPopupWindow();
		}, 100);

		}


	}

	@Override
	public void showDownloadProrgessView(int progress) {
		if (downloadDialog == null) {
			downloadDialog = new DownloadDialog(this);
		}
		downloadDialog.showProgress(progress);
	}

	@Override
	public void downloadApkFailure() {
		if (downloadDialog != null) {
			downloadDialog.dismiss();
		}
	}

	@Override
	public void downloadApkFinished() {
		if (downloadDialog != null) {
			downloadDialog.dismiss();
		}
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void dismissLoading() {
	}

	@Override
	public void showMyMoneyCash(MyMoneyCashBean bean) {
	}

	@Override
	public void onStartAppFailure(String msg) {
		this.showOnlyConfirmDialog(msg);
	}

	private SetMoneyDialog setMoneyDialog;
	@Override
	protected void onDestroy() {
		EventBus.getDefault().removeAllStickyEvents();
		EventBus.getDefault().unregister(this);
		AlibcTradeSDK.destory();
		if (receiver != null) {
			this.unregisterReceiver(receiver);
		}
		if (netWorkReceiver != null) {
			this.unregisterReceiver(netWorkReceiver);
		}

		if (!this.isEmpty(this.getAppToken())) {
			mPresenter.onStopApp(this.getAppToken());
		}
		this.ad_data = null;
		this.playWarldDialog = null;

		if (mPresenter.downDisposable != null) {
			mPresenter.downDisposable.dispose();
		}
		super.onDestroy();
	}

// 广告回调
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(AdsToCoinBean rewardBean) {
		if (BaseApplication.getInstance().get_curentContent() != null)
			mPresenter.gameVideoPopup(this.getAppToken());
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		if (!TextUtils.isEmpty(event.getMessage())
				&& event.getMessage().equals("goto_mycenter")) {
			this.menu_tab_my_deposit.setChecked(true);
		} else if (event.getType() == 2000) {
			String message = event.getMessage();
			int type_int = -1;
			switch (message) {
				case "3":
					type_int = 2;
					break;
				case "2":
					type_int = 1;
					break;
				case "1":
					type_int = 0;
					break;
			}
			switch (type_int) {
				case 1:
					if (!NotificationUtil.isActivityTop(ShareThemActivity.class, mContext)) {
						$startActivity(ShareThemActivity.class);
					}
					break;
				case 2:
					if (!NotificationUtil.isActivityTop(H5GameActivity.class, mContext)) {
						Log.d("处理跳转消息", "yy");
						$startActivity(H5GameActivity.class);
					}
					break;
			}
		} else if(event.getType() == 3000){
			mPresenter.storeToken(getAppToken(),event.getMessage());
		}
	}

	/**
	 * Requests storage and coarse location permissions; on grant it logs BaseApplication's getMini
	 * value, and on denial it shows an "error" toast.
	 */
	public void phoneGetMini(){
		String[] mPermissions = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_COARSE_LOCATION};
		this.requestPermission(mPermissions, new PermissionListener() {
			@Override
			public void permissionFailing(String[] permissions) {
				ToastUtils.info("error");
			}

			@Override
			public void permissinSucceed() {
				Log.i("android_id","---> "+BaseApplication.getInstance().getMini());
			}
		});
	}
}
