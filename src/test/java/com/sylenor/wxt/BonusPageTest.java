/*
 * Drives the bonus page inside the play tab's side drawer through Robolectric against an
 * in-process server. Tests seed server-side user, home or bonus state through the api handles,
 * open the drawer, tap views, and then check both the shown text and the server's records. Setup
 * makes RxJava's IO work run on the calling thread and points the network layer at the server,
 * with a new user's token saved locally. Teardown stops the server and resets RxJava. Helpers read
 * the page's views and the latest popup window, dialog, toast or started activity; started()
 * consumes each intent it returns.
 */
package com.sylenor.wxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.consumer.DrawerConsumer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.net.base.RetrofitManager;
import com.sylenor.wxt.ui.activity.H5GameActivity;
import com.sylenor.wxt.ui.activity.ProtocolActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.fragment.main.PlayGameFragment_Version003;
import com.sylenor.wxt.ui.fragment.main.left.GameLeftView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import server.AppServer;
import server.WxtApi;
import server.WxtBonusApi;
import server.WxtHomeApi;

/**
 * The bonus page (GameBonusFragment_Version003) in the play tab's side drawer (GameLeftView), opened as
 * the play page opens it, against the server replacement: the level tiers and bonuses, the rankings, the
 * lucky wheel, the limited purchase and first-charge privileges, the new-player dividend.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusPageTest {
    private AppServer server;
    private WxtApi api;
    private WxtBonusApi bonusApi;
    private WxtHomeApi homeApi;
    private String token;
    /**
     * Set by openDrawer. Tests that leave the page early destroy the activity through this
     * controller.
     */
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    /**
     * The drawer's bonus container. Every view lookup in the helpers starts here, so openDrawer
     * must run before any of them.
     */
    private View page;

    @Before
    public void startServer() throws Exception {
        // the page's requests run as they are made, so each answer is waiting on the main looper after it
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = AppServer.startAll(0);
        api = WxtApi.of(server);
        bonusApi = WxtBonusApi.of(server);
        homeApi = WxtHomeApi.of(server);
        // Must be set before any page is built, so that the page's requests go to this test's
        // server.
        RetrofitManager.setBaseUrl(server.url());
        // The token is saved where the app reads it, so the page's requests are made as this user.
        // The saved nickname is what the dividend dialog later shows in its role field.
        token = api.newUser("小明");
        BaseApplication.saveUserInfo(Constant.TOKEN, token);
        BaseApplication.saveUserInfo("nick_name", "小明");
    }

    @After
    public void stopServer() {
        server.stop();
        // Reset after the server stops, so the trampoline IO scheduler does not carry over into
        // other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Filled by Saver on the EventBus posting thread. It is read only after a wait has seen it
     * become non-empty.
     */
    private final List<MessageEvent> saved = new ArrayList<>();

    /** Hears what the page posts for the promotion page to save. */
    public class Saver {
        @Subscribe
        public void on(MessageEvent event) {
            saved.add(event);
        }
    }

    /** Opens the drawer over an activity as the play page does, and waits for the page's first load. */
    private void openDrawer() throws InterruptedException {
        // Either the level text from the role answer or the area name counts as the first load, so
        // the default wait does not depend on which answer lands first.
        openDrawer(() -> text(R.id.tv_leave).contains("/150") || text(R.id.tv_game_area_selete).length() > 0);
    }

    private void openDrawer(BooleanSupplier loaded) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the drawer is wrapped
        // around a live window.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        GameLeftView left = new GameLeftView(activity);
        DrawerConsumer drawer = new DrawerConsumer();
        SmartSwipe.wrap(activity).addConsumer(drawer).setHorizontalDrawerView(left)
                .setScrimColor(Color.TRANSPARENT).setShadowColor(Color.TRANSPARENT).unlockAllDirections();
        // Horizontal swipes are locked, so the drawer is shown only through the explicit open call
        // below.
        drawer.lockHorizontal();
        left.setDrawerConsumer(drawer);
        drawer.open(true, 1);
        left.initUi(activity.getSupportFragmentManager(), PlayGameFragment_Version003.class.getName());
        page = left.findViewById(R.id.game_left_container);
        // Blocks until the given condition holds. Tests that expect a failed load pass their own
        // condition instead of the default one.
        Recorder.await(loaded);
    }

    /** Pulls the page down to reload it. */
    private void refresh() {
        ((SmartRefreshLayout) page.findViewById(R.id.sft_one)).autoRefresh();
        // Two seconds of main-looper time let the refresh animation start the reload and let its
        // answers be delivered.
        idle(2);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails the test if the latest popup has been dismissed, so callers always act on a window
        // that is still showing.
        assertTrue(popup.isShowing());
        return popup;
    }

    private static String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    private static void popupClick(int id) {
        popup().getContentView().findViewById(id).performClick();
    }

    private static Dialog dialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The id identifies which dialog layout is expected, since the newest dialog may be a
        // different kind than the one being waited for.
        assertTrue(dialog.findViewById(id) != null);
        return dialog;
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The message of the page's latest alert, or null. */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog built from a custom layout has no android.R.id.message view. Such a dialog
        // reads as no alert, just like an absent or dismissed one.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private String started() {
        // Takes the intent off Robolectric's queue, so two calls return two different starts.
        // Returns null when nothing has been started since the last call.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void levelProgressTiersAndTheLevelBonuses() throws Exception {
        // Level 35 sits between tier 1 at level 10 and tier 3 at level 50, so the first tier is
        // reachable and the third is not.
        api.user(token).roleLevel = 35;
        openDrawer();
        assertEquals("35/150", text(R.id.tv_leave));
        // 35 of 150 is 23.3 percent, and the bar holds the whole part, 23.
        assertEquals(23, ((ProgressBar) page.findViewById(R.id.progress_leave)).getProgress());
        assertEquals("仙侠1区", text(R.id.tv_game_area_selete));

        // tier 1 (level 10) is reached: its red envelope is taken and the tile turns to its money
        click(R.id.rt_leave_one);
        Recorder.await(() -> page.findViewById(R.id.rt_leave_one_got).getVisibility() == View.VISIBLE);
        assertEquals("0.3元", popupText(R.id.pop_money_txt));
        assertEquals("0.3元", text(R.id.tv_one_money));
        assertEquals(View.GONE, page.findViewById(R.id.rt_leave_one).getVisibility());
        // A delta of 0 is used because a single 0.3 credit is expected to read back exactly.
        assertEquals(0.3, api.user(token).money, 0);
        // tier 3 (level 50) is not: the upgrade pop-up sends the player to the game
        click(R.id.rt_three);
        assertEquals("再玩180分钟即可升到50级", popupText(R.id.pop_text_txt));
        popupClick(R.id.pop_confirm_click);
        assertEquals(H5GameActivity.class.getName(), started());

        // the short (level 10) bonus
        click(R.id.l_60_no_state_txt);
        // The bonus answer arrives after the tap. Until it does, the latest dialog may be absent
        // or of another kind, so the wait checks for the money view.
        Recorder.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.money_txt) != null);
        Dialog graded = dialogWith(R.id.money_txt);
        assertEquals("恭喜达到10级", dialogText(graded, R.id.level_txt));
        assertEquals("0.88元", dialogText(graded, R.id.money_txt));
        // The tier's 0.3 plus this 0.88 makes 1.18. The small delta absorbs the double rounding of
        // that sum.
        assertEquals(1.18, api.user(token).money, 0.001);

        // below level 120 the insufficient-level dialog leads into the game
        click(R.id.l_120_no);
        // txt5 marks the level-notice layout, and txt4 carries the level needed.
        Dialog grade = dialogWith(R.id.txt5);
        assertEquals("120级", dialogText(grade, R.id.txt4));
        grade.findViewById(R.id.role_create_click).performClick();
        assertEquals(H5GameActivity.class.getName(), started());
        // level 150 only tells how fast it was reached
        click(R.id.l_150_no);
        // This is the same layout, with txt4 now showing the days taken instead of a level.
        assertEquals("35天", dialogText(dialogWith(R.id.txt5), R.id.txt4));

        // at level 120 the permanent bonus is taken, and shown as taken
        api.user(token).roleLevel = 120;
        // The level change exists only on the server. This event is what makes the page fetch
        // again here.
        EventBus.getDefault().post(new MessageEvent(0, "no_create_game"));
        Recorder.await(() -> text(R.id.tv_leave).equals("120/150"));
        // Reaching 120 turns the entry into a take button before any tap.
        assertEquals("去领取", text(R.id.l_120_no_state_txt));
        click(R.id.l_120_no);
        Recorder.await(() -> text(R.id.l_120_no_state_txt).equals("已领取"));
        assertEquals("20元", dialogText(dialogWith(R.id.money_txt), R.id.money_txt));
        assertTrue(bonusApi.bonus(token).permanentTaken);
    }

    @Test
    public void aPlayerWithoutARoleIsSentToCreateOne() throws Exception {
        // The home answer reports that the player has no role yet.
        homeApi.home(token).newRole = 0;
        openDrawer();
        assertEquals("仙侠1区", text(R.id.tv_game_area_selete));
        click(R.id.rt_leave_one);
        assertEquals("0.3元", popupText(R.id.pop_money_txt));
        popupClick(R.id.pop_confirm_click);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("no_create_game", 0));
        // The confirm only starts the game, so no tier is claimed on the server.
        assertTrue(bonusApi.bonus(token).tiersTaken.isEmpty());
    }

    @Test
    public void aPlayerSavedWithoutARoleIsToldTheRoleInfoIsMissingWhenItFailedToLoad() throws Exception {
        // The player is saved locally as having no role, and every role-info request fails, so the
        // page has no role data to act on.
        BaseApplication.saveUserInfo("is_newRole", "0");
        server.route("/game/gameTiyanInfo", p -> {
            throw new IllegalStateException("busy");
        });
        // The load failure is shown as an alert, and that alert is the signal that loading has
        // finished.
        openDrawer(() -> alert() != null);
        click(R.id.iv_start_open);
        assertEquals("没获取到数据", ShadowToast.getTextOfLatestToast());
        // Cleared so that the next assertion sees a fresh toast rather than the wheel's.
        ShadowToast.reset();
        click(R.id.rt_leave_one);
        assertEquals("没获取到数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRankingsInThreeTabs() throws Exception {
        openDrawer();
        ViewPager pager = page.findViewById(R.id.view_pager);
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) page.findViewById(R.id.magic_indicator)).getNavigator();
        assertEquals("战力分红榜", ((TextView) tabs.getPagerTitleView(1)).getText().toString());
        ((View) tabs.getPagerTitleView(1)).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Selecting a tab recolours its title.
        assertEquals(Color.parseColor("#FF5C3C"), ((TextView) tabs.getPagerTitleView(1)).getCurrentTextColor());
        // The pager's second child is taken as the second page. The rankings load only after the
        // tab is selected, hence the wait for 4 rows.
        RecyclerView power = pager.getChildAt(1).findViewById(R.id.self_order_all_sub_rv);
        Recorder.await(() -> power.getAdapter() != null && power.getAdapter().getItemCount() == 4);
        ((View) tabs.getPagerTitleView(0)).performClick();
        RecyclerView actors = pager.getChildAt(0).findViewById(R.id.self_order_all_sub_rv);
        // The first tab's list, checked after switching back, has its own row count of 2.
        Recorder.await(() -> actors.getAdapter() != null && actors.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theLuckyWheelWithMoreDrawsByVideoOrInvitation() throws Exception {
        openDrawer();
        click(R.id.iv_start_open);
        // A new user starts with one draw on the server.
        assertEquals("剩余抽奖次数：1", popupText(R.id.pop_num_txt));
        PopupWindow wheel = popup();
        wheel.getContentView().findViewById(R.id.pop_start_click).performClick();
        // Waits for the server to count the draw before the spin is allowed to run on.
        Recorder.await(() -> bonusApi.bonus(token).draws == 1);
        // Six seconds of looper time let the spin animation finish and its result pop-up appear.
        idle(6);
        // The result opens in a new window while the wheel stays open behind it, which is why the
        // wheel's counter can still be read next.
        Recorder.await(() -> popup() != wheel);
        assertEquals("恭喜你抽到50点经验", popupText(R.id.pop_text_txt));
        assertEquals("剩余抽奖次数：0", ((TextView) wheel.getContentView().findViewById(R.id.pop_num_txt)).getText().toString());
        // the first draw is followed by the share pop-up
        popupClick(R.id.pop_confirm_click);
        // The first confirm closes the result, and the second accepts the share pop-up that
        // follows a first draw.
        popupClick(R.id.pop_confirm_click);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareThemActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("is_first_wheel", false));

        // no draw left: the server's refusal is shown
        wheel.getContentView().findViewById(R.id.pop_start_click).performClick();
        // The server, not the page, refuses the draw, and its message comes back as an alert.
        Recorder.await(() -> "抽奖次数不足".equals(alert()));

        // a reward video adds a draw
        wheel.getContentView().findViewById(R.id.pop_add_click).performClick();
        popupClick(R.id.pop_video_click);
        // Watches the wheel's own counter, which the video reward updates in place.
        Recorder.await(() -> ((TextView) wheel.getContentView().findViewById(R.id.pop_num_txt)).getText().toString().equals("剩余抽奖次数：1"));
        // an invited friend adds one too
        wheel.getContentView().findViewById(R.id.pop_add_click).performClick();
        popupClick(R.id.pop_invite_click);
        assertEquals(ShareThemActivity.class.getName(), started());
        // The server grants the invitation first. The event then makes the page reload the draw
        // count, which goes from 1 to 2.
        bonusApi.invited(token);
        EventBus.getDefault().post(new MessageEvent(0, "invate_success"));
        Recorder.await(() -> ((TextView) wheel.getContentView().findViewById(R.id.pop_num_txt)).getText().toString().equals("剩余抽奖次数：2"));

        // the lucky turntable is a WeChat mini program: without WeChat the page says so
        click(R.id.LuckyTurntableClick);
        // No such app is installed under Robolectric, so only the toast is seen.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // a draw whose page is left before its result shows
        View turning = wheel.getContentView().findViewById(R.id.pop_wheel_img);
        float before = turning.getRotation();
        wheel.getContentView().findViewById(R.id.pop_start_click).performClick();
        // Time is advanced until the wheel has visibly turned, so the spin is known to be running.
        Recorder.awaitAsTimePasses(() -> turning.getRotation() != before);
        // The activity is destroyed mid-spin and the remaining time is run. The test passes if the
        // spin's end does not throw against the gone page.
        host.pause().stop().destroy();
        idle(6);
    }

    @Test
    public void theMemberLimitedPurchaseAndTheFirstChargePrivileges() throws Exception {
        // Level 35 lets the purchase flow reach its area-specific confirmation.
        api.user(token).roleLevel = 35;
        openDrawer();
        // the limited EXP bottle, paid through Alipay: the billing stand-in answers unpaid
        click(R.id.CashDividendClick);
        popupClick(R.id.limit_goods_buy_click);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定为1区账号购买经验瓶？", alert());
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Lets the positive button's work post the pay-mode pop-up before that pop-up is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        popupClick(R.id.pay_mode_confirm_click);
        Recorder.await(() -> "支付已取消".equals(alert()));
        // Even though payment ended, the server recorded exactly one order, and that order is
        // still unpaid.
        assertEquals(1, homeApi.orders().size());
        assertEquals(false, homeApi.orders().get(0).get("paid"));

        // the first-charge privileges stay closed until the first charge
        click(R.id.InviteFriendsClick);
        popupClick(R.id.first_charge_game_click);
        // With no charge on record, the server state makes the page refuse the privilege with a
        // toast.
        assertEquals("还未完成首充，不能享受此特权", ShadowToast.getTextOfLatestToast());
        // A charge of 30 plus a reload is what opens the privileges.
        api.user(token).charge = 30;
        refresh();
        click(R.id.InviteFriendsClick);
        popupClick(R.id.first_charge_game_click);
        // The game privilege opens in the web view activity, pointed at a page the server serves.
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(5, game.getIntExtra("webview_content_type", 0));
        assertEquals(server.url() + "/h5/vip/game", game.getStringExtra("web_view_url"));
        click(R.id.InviteFriendsClick);
        popupClick(R.id.first_charge_group_click);
        // The group link is fetched from the server first, so the start is awaited rather than
        // read at once.
        Recorder.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("wxtVipGroupKey"));
        // with no app for the group link the page says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.InviteFriendsClick);
        popupClick(R.id.first_charge_group_click);
        Recorder.await(() -> "无法打开加群链接".equals(ShadowToast.getTextOfLatestToast()));
        // Turned off again so that later starts are recorded as usual.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // after a tier's red envelope, the privileges again: the VIP group's QR code is fetched to be saved
        Saver saver = new Saver();
        // Registered only for this part, so events from the earlier steps are not collected.
        EventBus.getDefault().register(saver);
        click(R.id.rt_leave_one);
        // Waits until the server records tier 10 as taken.
        Recorder.await(() -> bonusApi.bonus(token).tiersTaken.contains(10));
        popupClick(R.id.pop_confirm_click);
        popupClick(R.id.pop_group_click);
        // The last confirm asks for the group's QR code, which comes back as a bitmap inside a
        // MessageEvent.
        popupClick(R.id.pop_confirm_click);
        Recorder.await(() -> !saved.isEmpty());
        // Unregistered before asserting, so nothing more lands in saved.
        EventBus.getDefault().unregister(saver);
        assertEquals("get_bitmap", saved.get(0).getMessage());
        assertEquals(64, saved.get(0).getBitmap().getWidth());
    }

    @Test
    public void theNewPlayerDividendDialogs() throws Exception {
        homeApi.home(token).newRole = 0;
        openDrawer();
        // no role yet: the create-role dialog leads into the game
        click(R.id.new_people_fh_click);
        // With no role, the dividend entry opens the create-role dialog, and its button starts the
        // game.
        dialogWith(R.id.role_create_click).findViewById(R.id.role_create_click).performClick();
        assertEquals(H5GameActivity.class.getName(), started());

        // a role: the countdown dialog starts the dividend, which can be taken once the countdown is over
        homeApi.home(token).newRole = 1;
        // The reload picks up the role the server now reports.
        refresh();
        click(R.id.new_people_fh_click);
        // quid_txt marks the countdown dialog layout.
        Dialog time = dialogWith(R.id.quid_txt);
        assertEquals("小明", dialogText(time, R.id.role_txt));
        time.findViewById(R.id.role_create_click).performClick();
        // Just after the start, the countdown reads a little under 24 hours.
        Recorder.await(() -> dialogText(time, R.id.time_txt).startsWith("23:59"));
        // Starting the dividend moved the server's role state to 3.
        assertEquals(3, homeApi.home(token).newRole);
        // The end is set one second in the past, in epoch seconds, so the next load finds the
        // countdown over.
        homeApi.home(token).newRoleEnd = System.currentTimeMillis() / 1000 - 1;
        refresh();
        click(R.id.new_people_fh_click);
        // The same dialog object is shown again, now reading zero.
        Recorder.await(() -> dialogText(time, R.id.time_txt).equals("00:00:00"));
        time.findViewById(R.id.role_create_click).performClick();
        // The money dialog is a new one. The countdown dialog may stay the latest until the answer
        // arrives, hence the identity check.
        Recorder.await(() -> ShadowDialog.getLatestDialog() != time && ShadowDialog.getLatestDialog().findViewById(R.id.money_txt) != null);
        assertEquals("恭喜你获得新人分红2.00元! ", dialogText(ShadowDialog.getLatestDialog(), R.id.money_txt));
        // Taking the dividend hides its entry on the page.
        Recorder.await(() -> page.findViewById(R.id.new_people_fh_click).getVisibility() == View.GONE);
        assertEquals(2.0, api.user(token).money, 0);
    }
}
