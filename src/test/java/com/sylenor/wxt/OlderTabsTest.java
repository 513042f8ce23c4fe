/*
 * Runs the version-002 mine, play and bonus fragments, one per test, inside a bare
 * FragmentActivity backed by a fresh in-process server. The test user's server record is held in
 * user for direct seeding. Tests replace single server routes to force values or failures, and
 * wait with Recorder while time passes for the page's answers. They then tap through views,
 * pop-ups and dialogs and read the started intents. Two tests destroy the activity mid-flow and
 * null the controller, so tearDown does not destroy it a second time. Otherwise tearDown destroys
 * the activity before stopping the server.
 */
package com.sylenor.wxt;

import static com.sylenor.wxt.Views.text;
import static com.sylenor.wxt.Views.popup;
import static com.sylenor.wxt.Views.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.net.base.RetrofitManager;
import com.sylenor.wxt.pay.PayListener;
import com.sylenor.wxt.ui.activity.H5GameActivity;
import com.sylenor.wxt.ui.activity.IncomeDetailActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.fragment.main.GameBonusFragment_Version002;
import com.sylenor.wxt.ui.fragment.main.MyDepositFragment_Version002;
import com.sylenor.wxt.ui.fragment.main.PlayGameFragment_Version002;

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
import java.util.List;
import java.util.Map;


import server.AppServer;
import server.WxtApi;

/** The older tabs (version 002) of the mine, play and bonus pages, shown in a plain host against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class OlderTabsTest {
    private AppServer server;
    private WxtApi.User user;
    private FragmentActivity host;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppServer.startAll(0);
        RetrofitManager.setBaseUrl(server.url());
        String token = WxtApi.of(server).newUser("小兰");
        BaseApplication.saveUserInfo(Constant.TOKEN, token);
        user = WxtApi.of(server).user(token);
    }

    /** The page goes, and with it its EventBus and pay subscriptions. */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Adds the fragment with commitNow, so its view exists on return. The controller is kept so
     * tearDown can destroy the host.
     */
    private <F extends Fragment> F show(F fragment) {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private Intent next() {
        // Consumes one started intent, and returns null if none was started.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theOldMinePageShowsTheMoneyAndItsGamesAndJoinsTheQqGroupThroughTheServer() throws Exception {
        user.money = 2.5;
        View root = show(new MyDepositFragment_Version002()).getView();
        Recorder.awaitAsTimePasses(() -> text(root, R.id.money_txt).equals("2.5"));
        assertEquals("2.5", text(root, R.id.cash_txt));
        RecyclerView games = root.findViewById(R.id.game_list_view);
        Recorder.awaitAsTimePasses(() -> games.getAdapter().getItemCount() > 0);

        root.findViewById(R.id.guanfang_click).performClick();
        dialogWith(R.id.sign_day_txt).findViewById(R.id.go_game_click).performClick();
        // The group link comes from the server, so the start is awaited rather than read at once.
        Recorder.awaitAsTimePasses(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertTrue(next().getDataString().endsWith("wxtGroupKey"));
        // With checkActivities on, Robolectric throws when no activity resolves the link, and the
        // page answers with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        root.findViewById(R.id.guanfang_click).performClick();
        dialogWith(R.id.sign_day_txt).findViewById(R.id.go_game_click).performClick();
        Recorder.awaitAsTimePasses(() -> "无法打开加群链接".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        root.findViewById(R.id.guanzhu_click).performClick();
        dialogWith(R.id.copy_qunhao);
        root.findViewById(R.id.tixian_click).performClick();
        assertEquals(MineBalanceActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theOldMinePageShowsNoVipMarkToAnOrdinaryUser() throws Exception {
        // Only this route is replaced: is_vip is -1, while the other fields keep values the page
        // can show.
        server.route("/user/myMoneyCash", p -> Map.of("code", 200, "data", Map.of("money", "2.5", "new_gold", "300", "limit", "100", "is_vip", -1)));
        View root = show(new MyDepositFragment_Version002()).getView();
        Recorder.awaitAsTimePasses(() -> text(root, R.id.money_txt).equals("2.5"));
        // INVISIBLE, not GONE, so the mark's space in the layout stays reserved.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_isvip).getVisibility());
    }

    @Test
    public void theOldPlayPageOffersTheServersActivityOpensTheGameAndTheDrawer() throws Exception {
        BaseApplication.saveUserInfo("is_newRole", "1");
        PlayGameFragment_Version002 tab = show(new PlayGameFragment_Version002());
        View root = tab.getView();
        // The load is started by hand here, and the server's activity then shows as a pop-up once
        // its answer arrives.
        tab.refreshData();
        Recorder.awaitAsTimePasses(() -> popup(R.id.oprate_confirm_click) != null);
        assertEquals("分享有礼", ((TextView) popup(R.id.oprate_title_txt)).getText().toString());
        popup(R.id.oprate_confirm_click).performClick();
        Intent share = next();
        assertEquals(ShareThemActivity.class.getName(), share.getComponent().getClassName());
        // The share start carries the server's player count as a string.
        assertEquals("5000", share.getStringExtra("playgame_num"));

        // the gift picture takes the game's address from the limited-purchase answer, which comes on its own
        java.lang.reflect.Field info = PlayGameFragment_Version002.class.getDeclaredField("info");
        info.setAccessible(true);
        Recorder.awaitAsTimePasses(() -> {
            try {
                return info.get(tab) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        root.findViewById(R.id.iv_bottom).performClick();
        Intent game = next();
        assertEquals(H5GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(server.url() + "/h5/game/101", game.getStringExtra("h5gameUrl"));
        root.findViewById(R.id.iv_iv_choujiang_enter).performClick();
        assertEquals("0", next().getStringExtra("game_id"));

        // the new-player dividend: the first taps fetch its state and the role, then its dialog opens
        Recorder.awaitAsTimePasses(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            // The dialog is checked before tapping, so no extra tap is made once the role dialog
            // is showing.
            if (shown != null && shown.isShowing() && shown.findViewById(R.id.role_txt) != null) return true;
            root.findViewById(R.id.new_people_fh_click).performClick();
            return false;
        });
        assertEquals("小兰", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.role_txt));

        root.findViewById(R.id.game_fenhong_click).performClick();
        // Idling lets the drawer be attached before its close button is looked up in the window.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.getWindow().getDecorView().findViewById(R.id.game_left_close));

        // once the page is gone, the end of a payment no longer reaches it
        controller.pause().stop().destroy();
        // Nulled so that tearDown skips a second destroy.
        controller = null;
        // The test passes if this cancel, sent after the page is gone, does not throw.
        PayListener.getInstance().payCancel();
    }

    @Test
    public void theOldBonusPageClaimsAReachedTierAndAsksToPlayOnForAnUnreachedOne() throws Exception {
        // Level 35 reaches tier 1 at level 10 but not tier 3 at level 50.
        user.roleLevel = 35;
        GameBonusFragment_Version002 page = show(new GameBonusFragment_Version002());
        View root = page.getView();
        page.refreshData();
        Recorder.awaitAsTimePasses(() -> text(root, R.id.tv_leave).equals("35/150"));
        assertEquals("仙侠1区", text(root, R.id.tv_game_area_selete));
        RecyclerView actors = root.findViewById(R.id.nrv_two);
        // The actor ranking list on this page loads its 2 rows on its own.
        Recorder.awaitAsTimePasses(() -> actors.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, root.findViewById(R.id.rt_leave_one).getVisibility());

        root.findViewById(R.id.rt_leave_one).performClick();
        Recorder.awaitAsTimePasses(() -> root.findViewById(R.id.rt_leave_one_got).getVisibility() == View.VISIBLE);
        assertEquals("0.3元", text(root, R.id.tv_one_money));
        // A single 0.3 credit is expected to read back exactly, hence the zero delta.
        assertEquals(0.3, user.money, 0);
        assertEquals("0.3元", ((TextView) popup(R.id.pop_money_txt)).getText().toString());

        root.findViewById(R.id.rt_three).performClick();
        assertEquals("50级红包", ((TextView) popup(R.id.pop_level_txt)).getText().toString());
        popup(R.id.pop_confirm_click).performClick();
        assertEquals(H5GameActivity.class.getName(), next().getComponent().getClassName());

        root.findViewById(R.id.l_120_no).performClick();
        // This older page refuses the 120 bonus below that level with a toast, not a dialog.
        assertEquals("等级不足", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.tv_gameBonus_record).performClick();
        Intent record = next();
        assertEquals(IncomeDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(0, record.getIntExtra("record_type", -1));

        // a draw of the wheel, and the page left before its result shows
        Recorder.awaitAsTimePasses(() -> {
            root.findViewById(R.id.iv_start_open).performClick();
            return popup(R.id.pop_start_click) != null;
        });
        popup(R.id.pop_start_click).performClick();
        View wheel = popup(R.id.pop_wheel_img);
        Recorder.awaitAsTimePasses(() -> wheel.getRotation() != 0);
        // The page is destroyed mid-spin, and six seconds are then run. The test passes if the
        // spin's end does not throw against the gone page.
        controller.pause().stop().destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void theOldBonusPageAsksAgainForWhatFailedToLoad() throws Exception {
        BaseApplication.saveUserInfo("is_newRole", "0");
        server.route("/game/gameTiyanInfo", p -> {
            throw new IllegalStateException("busy");
        });
        // A one-element array serves as a counter the lambda can change.
        int[] gifts = {0};
        // The first call answers code 500, and every later call succeeds with both gift lists.
        server.route("/prom/chargeGift", p -> gifts[0]++ == 0 ? Map.of("code", 500, "msg", "busy")
                : Map.of("code", 200, "data", Map.of("first", List.of("首充礼包"), "limit", List.of("限时礼包"))));
        GameBonusFragment_Version002 page = show(new GameBonusFragment_Version002());
        View root = page.getView();
        page.refreshData();
        // no role info: a player saved without a role is told so, whatever the tap
        root.findViewById(R.id.rt_leave_one).performClick();
        assertEquals("没获取到数据", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.l_120_no).performClick();
        Recorder.awaitAsTimePasses(() -> {
            // The toast is reset on each pass, so only a toast from this tap counts.
            ShadowToast.reset();
            root.findViewById(R.id.iv_start_open).performClick();
            return "没获取到数据".equals(ShadowToast.getTextOfLatestToast());
        });
        // the first-charge gifts that failed are fetched again on the tap
        Recorder.awaitAsTimePasses(() -> {
            // Each tap refetches the gifts that failed. Tapping stops once their pop-up is
            // showing.
            if (popup(R.id.first_charge_game_click) == null) root.findViewById(R.id.InviteFriendsClick).performClick();
            return popup(R.id.first_charge_game_click) != null;
        });
    }
}
