/*
 * Runs the app's home screens end to end under Robolectric against an AppServer. setUp starts the
 * server, points RetrofitManager at its URL, and creates a user whose token it saves where the app
 * reads it. Each test starts activities through start(), which records their controllers for
 * tearDown. It then drives the UI and waits with Recorder.awaitAsTimePasses, which moves the main
 * looper's clock, for popups, dialogs, started screens or server state read back through WxtApi
 * and WxtHomeApi. startedScreen drains only the first started activity's intents, so checks on
 * screens must follow the order in which the app starts them.
 */
package com.sylenor.wxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.PayTask;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.sylenor.wxt.adapter.recview.main.ShouyiListAdapter;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.bean.AdsToCoinBean;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.net.base.RetrofitManager;
import com.sylenor.wxt.pay.PayListener;
import com.sylenor.wxt.ui.activity.AllGameActivity;
import com.sylenor.wxt.ui.activity.AllGameActivity2;
import com.sylenor.wxt.ui.activity.BalanceWithdrawActivity2;
import com.sylenor.wxt.ui.activity.ExtensionActivity;
import com.sylenor.wxt.ui.activity.GameentranceActivity;
import com.sylenor.wxt.ui.activity.H5GameActivity;
import com.sylenor.wxt.ui.activity.IncomeDetailActivity;
import com.sylenor.wxt.ui.activity.LuckDrawActivity;
import com.sylenor.wxt.ui.activity.PartnerRulesActivity;
import com.sylenor.wxt.ui.activity.ProtocolActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.WeChatLoginActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.activity.hongbao.RedpacketListActivity;
import com.sylenor.wxt.ui.activity.my.H5AllGameActivity;
import com.sylenor.wxt.ui.activity.prom.MyFriendsActivity;
import com.sylenor.wxt.ui.dialog.DownloadDialog;
import com.sylenor.wxt.ui.fragment.main.MyDepositFragmentTwo;
import com.sylenor.wxt.ui.fragment.main.PartnerFrament;
import com.sylenor.wxt.ui.fragment.main.PlayGameFragment_Version003;
import com.sylenor.wxt.ui.fragment.main.PromFragment;
import com.sylenor.wxt.ui.fragment.main.PromFragment002;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.AppServer;
import server.WxtApi;
import server.WxtHomeApi;

/** The home screen and its tabs, run from AllGameActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class WxtHomeTest {
    /**
     * The server the app talks to; api and home read and change its users, home data and orders
     * directly from the test.
     */
    private AppServer server;
    private WxtApi api;
    private WxtHomeApi home;
    /**
     * Token of the user created in setUp; BaseApplication holds the same value, so the app's
     * requests are made as this user.
     */
    private String token;
    /**
     * Controllers of the activities started through start(), in start order; index 0 is the first,
     * whose started intents startedScreen reads.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.startAll(0);
        api = WxtApi.of(server);
        home = WxtHomeApi.of(server);
        RetrofitManager.setBaseUrl(server.url());
        // The nickname 小明 is what later checks expect as the saved game account and as the role
        // name in the new-player dialog.
        token = api.newUser("小明");
        BaseApplication.saveUserInfo(Constant.TOKEN, token);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            // Tests that destroy the home themselves leave a destroyed instance in the list, so
            // only live activities are taken down here.
            if (!((Activity) c.get()).isDestroyed()) c.pause().stop().destroy();
        }
        // Sticky events stay on the process-wide EventBus and would reach the next test's
        // subscribers when they register.
        EventBus.getDefault().removeAllStickyEvents();
        // Puts the payment outcome back to not paying for the next test.
        PayTask.setUserPays(false);
        server.stop();
    }

    private <A extends Activity> A start(Class<A> cls, Intent intent) {
        // setup() runs the activity through its start-up lifecycle, so its layout is on screen
        // when this returns; the controller is kept for tearDown and for startedScreen.
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private AllGameActivity startHome() {
        return start(AllGameActivity.class, null);
    }


    /** The shown view of that id in the activity's popup windows, or null. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T popupView(Activity activity, int id) {
        // Popup windows are added to the window manager as views; scanning the shadow's list from
        // the end prefers the most recently added window.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i).findViewById(id);
            // A view that is not on screen is skipped, so only a popup that is actually showing
            // counts.
            if (v != null && v.isShown()) return (T) v;
        }
        return null;
    }

    private static void clickPopup(Activity activity, int id) throws InterruptedException {
        // Waits first because popups appear only after replies or posted work; the view is looked
        // up again for the click because the wait returns just a boolean.
        Recorder.awaitAsTimePasses(() -> popupView(activity, id) != null);
        popupView(activity, id).performClick();
    }

    /** The next screen started, of that class (others started before it are passed over). */
    private Intent startedScreen(Class<?> cls) throws InterruptedException {
        // A one-element array lets the lambda hand back the matching intent.
        Intent[] found = new Intent[1];
        Recorder.awaitAsTimePasses(() -> {
            // Every intent before the match is removed from the queue and lost, and only the first
            // started activity is read, so screens started by activities started later in a test
            // are not seen here.
            for (Intent i; (i = shadowOf((Activity) started.get(0).get()).getNextStartedActivity()) != null; ) {
                // Intents without a component, such as an action-only one, are passed over.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Accepts an Activity, a Dialog or a View root; a missing view reads as an empty string, so
     * wait conditions compare instead of throwing.
     */
    private static String text(Object holder, int id) {
        View v = holder instanceof Activity ? ((Activity) holder).findViewById(id)
                : holder instanceof Dialog ? ((Dialog) holder).findViewById(id) : ((View) holder).findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        // An AssertionError from here, even inside a wait condition, ends the test at once rather
        // than being retried.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls + " not hosted");
    }

    /**
     * performClick on the CompoundButton checks it and runs its click and check listeners, as a
     * user tap would.
     */
    private static void tab(Activity activity, int id) {
        ((CompoundButton) activity.findViewById(id)).performClick();
    }

    /** Recreated (turned, or restored after the process was lost): the restored pages still switch. */
    private static void switchesOnceRecreated(ActivityController<?> home) throws InterruptedException {
        // recreate() destroys the activity and builds a new instance from its saved state;
        // home.get() then returns that new instance, whose restored fragments must still switch.
        home.recreate();
        FragmentActivity restored = (FragmentActivity) home.get();
        // Switching to the partner page and back through the checked play image shows the restored
        // pages answer the new activity's tabs.
        tab(restored, R.id.menu_tab_taobao);
        Recorder.awaitAsTimePasses(() -> fragment(restored, PartnerFrament.class).isVisible());
        restored.findViewById(R.id.menu_tab_high_area_checked_img).performClick();
        Recorder.awaitAsTimePasses(() -> fragment(restored, PlayGameFragment_Version003.class).isVisible());
    }

    @Test
    public void startingSavesTheProfileShowsTheNoticeAndDownloadsANewVersion() throws Exception {
        // The notice and version 2 (1.1) are set on the server before the home starts, so its
        // first requests see them.
        home.setNotice("今晚八点新区开服");
        // The downloaded file is checked only by its length, 20000 bytes.
        byte[] apk = new byte[20000];
        apk[7] = 42;
        home.publish(2, "1.1", apk);
        AllGameActivity activity = startHome();

        // Waiting for game_account to hold 小明 shows the profile reply has been saved before online
        // status and the game link are read.
        Recorder.awaitAsTimePasses(() -> "小明".equals(BaseApplication.getUserInfo("game_account")));
        assertTrue(home.home(token).online);
        assertTrue(BaseApplication.getUserInfo("game_link_commodity_details").endsWith("/h5/game/101"));
        Recorder.awaitAsTimePasses(() -> popupView(activity, R.id.notice_content_txt) != null);
        assertEquals("今晚八点新区开服", ((TextView) popupView(activity, R.id.notice_content_txt)).getText().toString());

        File file = new File(activity.getExternalCacheDir(), "wxt_1.1.apk");
        // Waits for three things together: the full file on disk, a DownloadDialog as the latest
        // dialog, and that dialog dismissed at the end.
        Recorder.awaitAsTimePasses(() -> file.length() == apk.length && ShadowDialog.getLatestDialog() instanceof DownloadDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
        assertEquals("已完成100%", text(ShadowDialog.getLatestDialog(), R.id.tv_progress));
        // The installer is expected to be the next screen started, as a view intent with the
        // package-archive type.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Intent.ACTION_VIEW, install.getAction());

        // Destroying the home is expected to report the user offline to the server.
        started.get(0).pause().stop().destroy();
        Recorder.awaitAsTimePasses(() -> !home.home(token).online);

        // an empty download ends before any progress was shown, and still goes to the installer
        home.publish(3, "1.2", new byte[0]);
        // With a zero-byte package, the wait reads started intents until one views a path ending
        // in wxt_1.2.apk.
        AllGameActivity again = startHome();
        Recorder.awaitAsTimePasses(() -> {
            Intent i = shadowOf(again).getNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction()) && i.getData().getPath().endsWith("wxt_1.2.apk");
        });
    }

    @Test
    public void theNotificationRewardIsOfferedThenPaidOnReturnFromTheSettings() throws Exception {
        // With notifications disabled, the home offers the go-set dialog with a 0.5 reward.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        AllGameActivity activity = startHome();
        Recorder.awaitAsTimePasses(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog goSet = ShadowDialog.getLatestDialog();
        assertEquals("0.5元", text(goSet, R.id.textyuan));
        goSet.findViewById(R.id.go_set).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The settings intent names the app by its uid in app_uid and carries no channel id.
        assertEquals(activity.getApplicationInfo().uid, settings.getIntExtra("app_uid", -1));
        assertFalse(settings.hasExtra(Settings.EXTRA_CHANNEL_ID));

        // Re-enabling notifications and then pausing and resuming the activity acts as the return
        // from settings; a different dialog must show, and the server must have paid 0.5.
        shadowOf(nm).setNotificationsEnabled(true);
        started.get(0).pause().resume();
        Recorder.awaitAsTimePasses(() -> ShadowDialog.getLatestDialog() != goSet && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0.5元", text(ShadowDialog.getLatestDialog(), R.id.textyuan));
        assertEquals(0.5, api.user(token).money, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.go_set).performClick();
        startedScreen(MineBalanceActivity.class);
    }

    @Test
    public void aWatchedVideoShowsItsCountersAndThenAnAd() throws Exception {
        startHome();
        // The event is posted on the bus straight from the test.
        EventBus.getDefault().post(new AdsToCoinBean());
        // The wait ends once extra_img is visible in the latest dialog.
        Recorder.awaitAsTimePasses(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.extra_img).getVisibility() == View.VISIBLE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1", text(dialog, R.id.v_num_txt));
        assertEquals("10", text(dialog, R.id.c_num_txt));
        // The user starts with 300 gold, as the mine tab tests read, so 310 means the 10 shown in
        // c_num_txt was credited on the server.
        assertEquals(310, api.user(token).gold);
    }

    @Test
    public void pushesAreReportedAndRouted() throws Exception {
        // The push payload arrives as the JMessageExtra extra, and its msg_id is kept on the
        // application instance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllGameActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"m-42\",\"rom_type\":1}");
        AllGameActivity activity = start(AllGameActivity.class, intent);
        assertEquals("m-42", BaseApplication.getInstance().getMsgid());

        // A notification opened with type 3 leads to H5GameActivity; type 2, in the three-tab
        // test, leads to sharing.
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"3\"}"));
        startedScreen(H5GameActivity.class);
        // The sticky event must switch to the mine tab although it is posted after the activity
        // started; tearDown removes it.
        EventBus.getDefault().postSticky(new MessageEvent(0, "goto_mycenter"));
        Recorder.awaitAsTimePasses(() -> activity.menu_tab_my_deposit.isChecked() && fragment(activity, MyDepositFragmentTwo.class).isVisible());
        // A new registration id is sent to the server as the user's push token.
        push(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "push-token-1"));
        Recorder.awaitAsTimePasses(() -> "push-token-1".equals(home.home(token).pushToken));
        switchesOnceRecreated(started.get(0));
    }

    /** JPush's broadcast to the app (its receiver, MyReceiver). */
    private static void push(Intent broadcast) {
        // setPackage limits the broadcast to the app's own receivers, and idling delivers it
        // before the caller checks anything.
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anExpiredLoginOrNoTokenLeadsToTheLoginScreen() throws Exception {
        AllGameActivity activity = startHome();
        // Waits for the first home request, so the token is known to work before it is expired.
        Recorder.awaitAsTimePasses(() -> home.home(token).online);
        api.expire(token);
        // Switching to the promotion tab makes a request with the now expired token.
        tab(activity, R.id.menu_tab_prom);
        Intent login = startedScreen(WeChatLoginActivity.class);
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, and the saved token is
        // emptied.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", BaseApplication.getUserInfo(Constant.TOKEN));

        // Opened again with an empty token, the home starts the login screen and finishes itself.
        AllGameActivity again = startHome();
        startedScreen(WeChatLoginActivity.class);
        assertTrue(again.isFinishing());
    }

    @Test
    public void thePlayTabEntersTheGameTheDrawTheRedPacketsAndTheEarnings() throws Exception {
        BaseApplication.saveUserInfo("is_newRole", "1");
        AllGameActivity activity = startHome();
        // The play tab is reached by switching away and back, so its page is selected through the
        // tab listener.
        tab(activity, R.id.menu_tab_taobao);
        tab(activity, R.id.menu_tab_play_game);
        // The operation popup (a share gift) leads to sharing with its award.
        clickPopup(activity, R.id.oprate_confirm_click);
        // The popup's confirm marks the share with playgame_share; starting ShareThemActivity with
        // that intent shows the award text.
        Intent share = startedScreen(ShareThemActivity.class);
        assertTrue(share.getBooleanExtra("playgame_share", false));
        ShareThemActivity shareThem = start(ShareThemActivity.class, share);
        assertEquals("分享即得 x5000", text(shareThem, R.id.share_award_txt));

        // The draw entry animates once the play page is ready, and the clicks below wait for that.
        Recorder.awaitAsTimePasses(() -> activity.findViewById(R.id.iv_iv_choujiang_enter).getAnimation() != null);
        activity.findViewById(R.id.iv_bottom).performClick();
        Intent game = startedScreen(H5GameActivity.class);
        H5GameActivity h5 = start(H5GameActivity.class, game);
        // The game screen loads the server's /h5/game/101 link, the same one saved at start.
        assertEquals(server.url() + "/h5/game/101", shadowOf((WebView) h5.findViewById(R.id.web_view)).getLastLoadedUrl());

        activity.findViewById(R.id.iv_iv_choujiang_enter).performClick();
        // The draw screen receives game_id as the string 0.
        assertEquals("0", startedScreen(LuckDrawActivity.class).getStringExtra("game_id"));
        activity.findViewById(R.id.iv_open_redpacket).performClick();
        startedScreen(RedpacketListActivity.class);

        activity.findViewById(R.id.shouyi_click).performClick();
        // The earnings screen is started from its own intent so its PromFragment can load; the
        // ticker is waited on for three entries.
        ExtensionActivity earnings = start(ExtensionActivity.class, startedScreen(ExtensionActivity.class));
        RecyclerView ticker = fragment(earnings, PromFragment.class).getView().findViewById(R.id.rv_shouyi);
        Recorder.awaitAsTimePasses(() -> ticker.getAdapter().getItemCount() == 3);
    }

    @Test
    public void theLimitedBottleIsOrderedAndPaidOnlyWhenTheUserPays() throws Exception {
        AllGameActivity activity = startHome();
        tab(activity, R.id.menu_tab_my_deposit);
        tab(activity, R.id.menu_tab_play_game);
        Recorder.awaitAsTimePasses(() -> activity.findViewById(R.id.iv_iv_choujiang_enter).getAnimation() != null);
        // The same flow runs twice, first with the payment cancelled and then paid, and both runs
        // must reach the server as orders.
        for (boolean pays : new boolean[]{false, true}) {
            PayTask.setUserPays(pays);
            activity.findViewById(R.id.iv_buy).performClick();
            clickPopup(activity, R.id.limit_goods_buy_click);
            Dialog confirm = ShadowDialog.getLatestDialog();
            // The confirm AlertDialog's message names the area, 1区, before a way to pay is chosen.
            assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("1区"));
            ((androidx.appcompat.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
            clickPopup(activity, R.id.pay_mode_confirm_click);
            String expected = pays ? "支付成功" : "支付已取消";
            // Waits for a result dialog other than the confirm dialog, with the expected message;
            // it is dismissed so the next round starts from a fresh latest dialog.
            Recorder.awaitAsTimePasses(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing()
                    && expected.equals(text(ShadowDialog.getLatestDialog(), android.R.id.message)));
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Two orders are stored although only the second was paid; the later one is for 6.00.
        assertEquals(2, home.orders().size());
        assertEquals("6.00", home.orders().get(1).get("amount"));
    }

    @Test
    public void theNewPlayerDividendCountsDownAndIsClaimed() throws Exception {
        home.home(token).newRoleSeconds = 4; // long enough that a tick (wall-clock, every second) shows it, even on a loaded machine
        AllGameActivity activity = startHome();
        tab(activity, R.id.menu_tab_taobao);
        tab(activity, R.id.menu_tab_play_game);
        TextView label = activity.findViewById(R.id.time_txt);
        // The entry first shows the claim label. The loop below taps it while the server still has
        // newRole 1 and stops once newRole reaches 3, so a tap made too early is simply repeated.
        Recorder.awaitAsTimePasses(() -> "领取分红".equals(label.getText().toString()) && label.isShown());
        View entry = activity.findViewById(R.id.new_people_fh_click);
        Recorder.awaitAsTimePasses(() -> {
            if (home.home(token).newRole == 1) entry.performClick();
            return home.home(token).newRole == 3;
        });
        // The dialog shows the role name from the profile, 小明.
        assertEquals("小明", text(ShadowDialog.getLatestDialog(), R.id.role_txt));
        // The countdown passes 00:00:0x and the label returns to the claim text; only then does
        // the next tap claim.
        Recorder.awaitAsTimePasses(() -> label.getText().toString().startsWith("00:00:0"));
        Recorder.awaitAsTimePasses(() -> "领取分红".equals(label.getText().toString()));
        ShadowDialog.getLatestDialog().dismiss();
        entry.performClick();
        Recorder.awaitAsTimePasses(() -> ShadowDialog.getLatestDialog().isShowing());
        // The claim pays 2.00 on the server, shown with a trailing space, and the entry is then
        // hidden.
        assertEquals("恭喜你获得新人分红2.00元! ", text(ShadowDialog.getLatestDialog(), R.id.money_txt));
        assertEquals(2.0, api.user(token).money, 0);
        Recorder.awaitAsTimePasses(() -> entry.getVisibility() == View.GONE);
    }

    @Test
    public void aUserWithoutAGameRoleIsAskedToCreateOne() throws Exception {
        // With newRole 0 the home is expected to open a dialog asking for a role.
        home.home(token).newRole = 0;
        startHome();
        Recorder.awaitAsTimePasses(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.role_create_click).performClick();
        // The default of true makes a missing extra fail, so this checks that the flag is present
        // and false.
        assertFalse(startedScreen(H5GameActivity.class).getBooleanExtra("is_goto_first_charge", true));
    }

    @Test
    public void thePromotionTabShowsEarningsInviterTickerAndGames() throws Exception {
        // An inviter above the user and a friend below who charged 6 give the page one friend,
        // 6.00 earned and an inviter line.
        String inviter = api.newUser("老王");
        home.invite(inviter, token);
        String friend = api.newUser("小李");
        home.invite(token, friend);
        home.recruitCharged(friend, 6);
        BaseApplication.saveUserInfo("is_approved", "1");
        AllGameActivity activity = startHome();
        tab(activity, R.id.menu_tab_prom);
        View page = fragment(activity, PromFragment002.class).getView();

        // Not charged yet: the new-user popup; closing it loads the earnings, and the new ones pop up.
        clickPopup(activity, R.id.invate_close_click);
        // The friend count text shows that the earnings loaded after the popup closed.
        Recorder.awaitAsTimePasses(() -> "好友列表(1)人".equals(text(page, R.id.tv_friend_list)));
        assertEquals("6.00", text(page, R.id.tv_accumulateMoney));
        assertEquals("他邀请了1人，累计收益 ", text(page, R.id.tv_ta_invate_num));
        // The charge reward popup opens on its own after loading, and its confirm leads to
        // sharing.
        assertEquals("好友充值奖励 +6.00元", ((TextView) popupView(activity, R.id.message_charge_txt)).getText().toString());
        clickPopup(activity, R.id.message_confirm_click);
        startedScreen(ShareThemActivity.class);

        RecyclerView ticker = page.findViewById(R.id.rv_shouyi);
        // The ticker holds four entries and its fourth becomes selected over time, so both are
        // waited for.
        Recorder.awaitAsTimePasses(() -> ticker.getAdapter().getItemCount() == 4);
        Recorder.awaitAsTimePasses(() -> ((ShouyiListAdapter) ticker.getAdapter()).getList().get(3).isSeleted());
        ViewPager games = page.findViewById(R.id.viewpager_fruits);
        // The game pager gets an adapter and a page only after loading; tapping its one page opens
        // the wheel URL.
        Recorder.awaitAsTimePasses(() -> games.getAdapter() != null && games.getChildCount() > 0);
        assertEquals(1, games.getAdapter().getCount());
        games.getChildAt(0).performClick();
        assertEquals("/h5/wheel/101", startedScreen(GameentranceActivity.class).getStringExtra("wheel_url"));

        page.findViewById(R.id.iv_friendList).performClick();
        startedScreen(MyFriendsActivity.class);
        page.findViewById(R.id.iv_invite_friend).performClick();
        startedScreen(ShareThemActivity.class);
        page.findViewById(R.id.tv_recharge_record).performClick();
        // record_type 1 is checked against a default of 0, so a missing extra fails.
        assertEquals(1, startedScreen(IncomeDetailActivity.class).getIntExtra("record_type", 0));
        page.findViewById(R.id.iv_help_one).performClick();
        Recorder.awaitAsTimePasses(() -> popupView(activity, R.id.introduce_title_txt) != null);
        assertEquals("好友充值给我赚钱", ((TextView) popupView(activity, R.id.introduce_title_txt)).getText().toString());
    }

    @Test
    public void theFirstChargePrivilegesWaitForAFirstChargeAndTheGroupCodeIsSaved() throws Exception {
        int[] gifts = {0};
        // Only the first call to the gifts route returns code 500 and later calls succeed, so the
        // popup can open only after the page fetches the gifts again.
        server.route("/prom/chargeGift", p -> gifts[0]++ == 0 ? Map.of("code", 500, "msg", "busy")
                : Map.of("code", 200, "data", Map.of("first", List.of("首充礼包"), "limit", List.of("限时礼包"))));
        AllGameActivity activity = startHome();
        tab(activity, R.id.menu_tab_prom);
        View page = fragment(activity, PromFragment002.class).getView();
        // The first taps fetch what the popup needs, the gifts again as their first load failed.
        Recorder.awaitAsTimePasses(() -> {
            // Keeps tapping until the popup shows, since an early tap may only start a fetch.
            if (popupView(activity, R.id.first_charge_game_click) == null) page.findViewById(R.id.iv_firstCharge).performClick();
            return popupView(activity, R.id.first_charge_game_click) != null;
        });
        clickPopup(activity, R.id.first_charge_game_click);
        // Without a charge, the game privilege only shows a toast.
        Recorder.awaitAsTimePasses(() -> "还未完成首充，不能享受此特权".equals(ShadowToast.getTextOfLatestToast()));
        // Once charged, a refresh of the page opens the game link.
        api.user(token).charge = 30;
        ((SmartRefreshLayout) page.findViewById(R.id.sft_one)).autoRefresh();
        // After the server charge of 30 and a refresh, each round taps either the icon or the game
        // button until ProtocolActivity is queued.
        Recorder.awaitAsTimePasses(() -> {
            if (popupView(activity, R.id.first_charge_game_click) == null) page.findViewById(R.id.iv_firstCharge).performClick();
            else popupView(activity, R.id.first_charge_game_click).performClick();
            // peekNextStartedActivity leaves the intent queued, so startedScreen can still read it
            // afterwards.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ProtocolActivity.class.getName());
        });
        Intent link = startedScreen(ProtocolActivity.class);
        assertEquals(server.url() + "/h5/vip/game", link.getStringExtra("web_view_url"));
        // with no app for the group link the page says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Recorder.awaitAsTimePasses(() -> {
            if (popupView(activity, R.id.first_charge_group_click) == null) page.findViewById(R.id.iv_firstCharge).performClick();
            else popupView(activity, R.id.first_charge_group_click).performClick();
            return "无法打开加群链接".equals(ShadowToast.getTextOfLatestToast());
        });
        // Turned off again, so later starts are not checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // The group's QR code, opened from the mine tab's tasks, is saved by the promotion tab.
        tab(activity, R.id.menu_tab_my_deposit);
        activity.findViewById(R.id.rt_moreGold).performClick();
        // The task list has seven rows; the fourth (index 3) opens the group QR code popup.
        Recorder.awaitAsTimePasses(() -> popupView(activity, R.id.more_gold_list) != null && ((android.view.ViewGroup) popupView(activity, R.id.more_gold_list)).getChildCount() == 7);
        ((android.view.ViewGroup) popupView(activity, R.id.more_gold_list)).getChildAt(3).findViewById(R.id.task_go_click).performClick();
        clickPopup(activity, R.id.popup_image_save_click);
        // The saved image lands in the app's external files dir as groupcode.JPEG.
        File code = new File(activity.getExternalFilesDir(null), "groupcode.JPEG");
        Recorder.awaitAsTimePasses(code::exists);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMineTabShowsMoneyGoldAndGamesAndOpensARedEnvelope() throws Exception {
        BaseApplication.saveUserInfo("nick_name", "小明同学");
        // Game 102, played two hours ago (7200 s), gives the played list its one entry.
        home.played(token, "102", System.currentTimeMillis() / 1000 - 7200);
        AllGameActivity activity = startHome();
        tab(activity, R.id.menu_tab_my_deposit);
        // 300 is the new user's gold; the head name comes from the saved nick_name.
        Recorder.awaitAsTimePasses(() -> "300".equals(text(activity, R.id.tv_num)));
        assertEquals("小明同学", text(activity, R.id.iv_headerName));
        assertEquals("我的师傅：无", text(activity, R.id.tv_mynickname));
        assertEquals("￥0.0元", text(activity, R.id.tv_blanseValue));
        RecyclerView real = activity.findViewById(R.id.real_man_play_list);
        RecyclerView casual = activity.findViewById(R.id.leisure_games_list);
        RecyclerView played = activity.findViewById(R.id.have_play_game_list);
        Recorder.awaitAsTimePasses(() -> real.getAdapter().getItemCount() == 2 && casual.getAdapter().getItemCount() == 1 && played.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.iv_open_gold).performClick();
        // An opening takes two popups, confirming the gold cost and then getting the envelope,
        // which leads to withdrawal with tixian_type 3.
        clickPopup(activity, R.id.gold_xiaohao_confirm_click);
        clickPopup(activity, R.id.open_red_get_click);
        Intent withdraw = startedScreen(BalanceWithdrawActivity2.class);
        assertEquals(3, withdraw.getIntExtra("tixian_type", 0));
        // 300 gold minus 100 for one envelope leaves 200, and the balance rises to 0.3.
        assertEquals(200, api.user(token).gold);
        Recorder.awaitAsTimePasses(() -> "￥0.3元".equals(text(activity, R.id.tv_blanseValue)));

        // The timed reward, from the next envelope; then the gold runs out.
        api.user(token).gold = 120;
        // With 120 gold set on the server, this opening at 100 leaves 20, so the next attempt gets
        // the not-enough-gold dialog.
        activity.findViewById(R.id.iv_open_gold).performClick();
        clickPopup(activity, R.id.gold_xiaohao_confirm_click);
        clickPopup(activity, R.id.open_red_time_click);
        Recorder.awaitAsTimePasses(() -> popupView(activity, R.id.times_reward_money_txt) != null);
        // The timed reward pays 0.10, shown in its own popup.
        assertEquals("0.10元", ((TextView) popupView(activity, R.id.times_reward_money_txt)).getText().toString());
        popupView(activity, R.id.times_reward_ok_click).performClick();
        activity.findViewById(R.id.iv_open_gold).performClick();
        clickPopup(activity, R.id.gold_xiaohao_confirm_click);
        Recorder.awaitAsTimePasses(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog(), android.R.id.message).equals("金币不足，开启红包需要100金币"));

        activity.findViewById(R.id.lt_yue).performClick();
        startedScreen(MineBalanceActivity.class);
        // The first casual game opens H5AllGameActivity with the link of game 102.
        casual.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_game_icon).performClick();
        assertTrue(startedScreen(H5AllGameActivity.class).getStringExtra("game_url").endsWith("/h5/game/102"));
    }

    @Test
    public void theMinePageTakesATapBeforeItsBalanceAndABalanceWithoutGoldOrMembership() throws Exception {
        // Gives the page an empty new_gold, a limit of 100 and is_vip -1.
        server.route("/user/myMoneyCash", p -> Map.of("code", 200, "data", Map.of("new_gold", "", "limit", "100", "is_vip", -1)));
        FragmentActivity host = start(FragmentActivity.class, null);
        // commitNow attaches the fragment at once, so its views can be clicked on the next line,
        // before the request returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyDepositFragmentTwo()).commitNow();
        host.findViewById(R.id.iv_open_gold).performClick();
        // A tap before the balance arrives shows an error dialog.
        assertEquals("没获取到数据", text(ShadowDialog.getLatestDialog(), android.R.id.message));
        // The empty gold is shown as 0 over the limit, and is_vip -1 leaves the VIP mark
        // invisible.
        Recorder.awaitAsTimePasses(() -> "0/100".equals(text(host, R.id.tv_gold_num)));
        assertEquals(View.INVISIBLE, host.findViewById(R.id.iv_isvip).getVisibility());
    }

    @Test
    public void theMineTabsTasksPayGoldAndTheOnlineServiceShowsUnreadMessages() throws Exception {
        // Two unread service messages make the badge visible on the mine tab.
        home.home(token).unread = 2;
        AllGameActivity activity = startHome();
        tab(activity, R.id.menu_tab_my_deposit);
        Recorder.awaitAsTimePasses(() -> activity.findViewById(R.id.iv_online_num).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.rt_online).performClick();
        startedScreen(KF5ChatActivity.class);

        activity.findViewById(R.id.rt_moreGold).performClick();
        Recorder.awaitAsTimePasses(() -> popupView(activity, R.id.more_gold_list) != null);
        // Row 0 is the sign-in task, offered with 去完成.
        TextView sign = ((android.view.ViewGroup) popupView(activity, R.id.more_gold_list)).getChildAt(0).findViewById(R.id.task_go_click);
        assertEquals("去完成", sign.getText().toString());
        sign.performClick();
        // Signing in adds 20 gold (300 to 320); the popup's rows are looked up again after it
        // redraws.
        Recorder.awaitAsTimePasses(() -> api.user(token).gold == 320 && popupView(activity, R.id.more_gold_list) != null);
        TextView signed = ((android.view.ViewGroup) popupView(activity, R.id.more_gold_list)).getChildAt(0).findViewById(R.id.task_go_click);
        assertEquals("已完成", signed.getText().toString());
        Recorder.awaitAsTimePasses(() -> "320".equals(text(activity, R.id.tv_num)));
    }

    @Test
    public void thePartnerTabShowsTheStatusSeatsAndBonusesAndOpensTheRulesAndWithdrawal() throws Exception {
        // A charge of 600 is the progress toward the 2000 shown on the page.
        api.user(token).charge = 600;
        AllGameActivity activity = startHome();
        tab(activity, R.id.menu_tab_taobao);
        View page = fragment(activity, PartnerFrament.class).getView();
        // Seat counts of 100 and 20 come from the server, and the progress line shows the charge
        // as 600.0/2000.
        Recorder.awaitAsTimePasses(() -> "剩余名额: 100".equals(text(page, R.id.putong_renshu)));
        assertEquals("剩余名额: 20", text(page, R.id.gaojishengyu_minge));
        assertEquals("600.0/2000", text(page, R.id.pross_txt));
        assertEquals("继续充值2000元成为高级合伙人", text(page, R.id.continu_chager_txt));
        // The code line is checked only by its prefix.
        assertTrue(text(page, R.id.code_txt).startsWith("合伙人专属身份码：P"));
        Recorder.awaitAsTimePasses(() -> "100000".equals(text(page, R.id.fenhongmoney_txt)));

        page.findViewById(R.id.gunzhe_click).performClick();
        PartnerRulesActivity rules = start(PartnerRulesActivity.class, startedScreen(PartnerRulesActivity.class));
        assertEquals(server.url() + "/h5/partner/rule", shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.tixianbtn_click).performClick();
        startedScreen(MineBalanceActivity.class);
        // gone with its screen, the tab leaves the event bus
        PartnerFrament partner = fragment(activity, PartnerFrament.class);
        // Destroying the home must unregister the partner fragment from the EventBus.
        started.get(0).pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(partner));
    }

    @Test
    public void theThreeTabHomeHostsThePartnerPlayAndMinePagesRoutesPushesAndSurvivesBeingOpenedAgain() throws Exception {
        // The three-tab home opens on the play page.
        AllGameActivity2 activity = start(AllGameActivity2.class, null);
        Recorder.awaitAsTimePasses(() -> fragment(activity, PlayGameFragment_Version003.class).isVisible());
        tab(activity, R.id.menu_tab_my_deposit);
        Recorder.awaitAsTimePasses(() -> fragment(activity, MyDepositFragmentTwo.class).isVisible());
        Recorder.awaitAsTimePasses(() -> "300".equals(text(activity, R.id.tv_num)));
        // the first-order reward's confirm leads to the partner tab (menu_tab_taobao)
        activity.findViewById(R.id.lt_bugShopReward).performClick();
        // The first-order reward confirm switches to the partner tab, which must end up checked
        // and visible.
        clickPopup(activity, R.id.first_order_confirm_click);
        Recorder.awaitAsTimePasses(() -> activity.menu_tab_taobao.isChecked() && fragment(activity, PartnerFrament.class).isVisible());
        // The checked play image returns to the play page.
        activity.findViewById(R.id.menu_tab_high_area_checked_img).performClick();
        Recorder.awaitAsTimePasses(() -> fragment(activity, PlayGameFragment_Version003.class).isVisible());
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"2\"}"));
        startedScreen(ShareThemActivity.class);
        switchesOnceRecreated(started.get(0));

        // closed and opened again: a payment's result reaches only the new play page
        started.get(0).pause().stop().destroy();
        // A new instance started after the old one was destroyed; the pay result sent through
        // PayListener must show its success dialog here.
        AllGameActivity2 again = start(AllGameActivity2.class, null);
        Recorder.awaitAsTimePasses(() -> fragment(again, PlayGameFragment_Version003.class).isVisible());
        PayListener.getInstance().paySuccess();
        Recorder.awaitAsTimePasses(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "支付成功".equals(text(ShadowDialog.getLatestDialog(), android.R.id.message)));
    }
}
