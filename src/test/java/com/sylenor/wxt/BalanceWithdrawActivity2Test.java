/*
 * Robolectric tests of BalanceWithdrawActivity2 against an AppServer started for each test.
 * setUp() points RetrofitManager at the server, creates a user, saves its token and keeps the
 * server's user and withdraw-account records. Tests set those records before start() and read them
 * afterwards. start() opens the screen for one withdrawal kind with the first-withdrawal flag and
 * two fee rates as extras, and waits until the amount grid has an adapter. Tests click cells in
 * the two amount grids, press the main button and follow the popups and dialogs, using
 * Recorder.await for counters and texts that change once the server answers; tearDown() destroys
 * the screen before stopping the server.
 */
package com.sylenor.wxt;

import static com.sylenor.wxt.Views.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.youqutao.ui.PlayersKt;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.event.MessageEvent;
import com.sylenor.wxt.net.base.RetrofitManager;
import com.sylenor.wxt.ui.activity.BalanceWithdrawActivity2;
import com.sylenor.wxt.ui.activity.H5GameActivity;
import com.sylenor.wxt.ui.activity.ShareThemActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import server.AppServer;
import server.WxtApi;
import server.WxtWithdrawApi;

/** BalanceWithdrawActivity2: the amounts and the button come from the server's withdraw info, and a withdrawal goes to the path of its kind. */
@RunWith(RobolectricTestRunner.class)
public class BalanceWithdrawActivity2Test {
    private AppServer server;
    private WxtApi.User user;
    private WxtWithdrawApi.Account account;
    private ActivityController<BalanceWithdrawActivity2> controller;

    @Before
    public void setUp() throws Exception {
        server = AppServer.startAll(0);
        // Set before any screen is built, so its requests go to this server.
        RetrofitManager.setBaseUrl(server.url());
        String token = WxtApi.of(server).newUser("小红");
        // The token is stored under Constant.TOKEN before the screen starts.
        BaseApplication.saveUserInfo(Constant.TOKEN, token);
        // user and account are the server's records for this token; tests change them to shape the
        // answers and read them to see the effect.
        user = WxtApi.of(server).user(token);
        account = WxtWithdrawApi.of(server).account(token);
    }

    /** The screen goes, and with it its EventBus subscription. */
    @After
    public void tearDown() {
        // controller is still null when a test fails before start().
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private BalanceWithdrawActivity2 start(int kind, int firstWithdrawal) throws Exception {
        // The titles asserted below tie the kinds: 3 is gold earnings, 1 promotion earnings, 2
        // game red bags. The rates are text, and "10%" shows again in the fee tips.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceWithdrawActivity2.class)
                .putExtra("tixian_type", kind).putExtra("is_first_tixian", firstWithdrawal)
                .putExtra("common_rate", "10%").putExtra("vip_rate", "5%");
        controller = Robolectric.buildActivity(BalanceWithdrawActivity2.class, intent).setup();
        BalanceWithdrawActivity2 screen = controller.get();
        RecyclerView quick = screen.findViewById(R.id.balance_with_draw_money_rv);
        // A set adapter shows the withdraw info has arrived and the grid has been filled.
        Recorder.await(() -> quick.getAdapter() != null);
        return screen;
    }

    private static void tapAmount(BalanceWithdrawActivity2 screen, int grid, int position) {
        RecyclerView cells = screen.findViewById(grid);
        // Measuring and laying out the grid creates view holders; the click goes to the money view
        // inside the cell, not the cell itself.
        cells.measure(0, 0);
        cells.layout(0, 0, 1080, 1920);
        cells.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_red_envelope_money).performClick();
    }

    private static String button(BalanceWithdrawActivity2 screen) {
        return ((Button) screen.findViewById(R.id.balance_with_draw_btn)).getText().toString();
    }

    /** The message of the confirm dialog on show, or "". */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or closed dialog gives "", so callers can call startsWith while they wait.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void aFirstWithdrawalOfGoldEarningsWarnsOfTheFeeThenWithdrawsAndOffersTheInvitation() throws Exception {
        // 5 yuan on the user with WeChat bound, opened as kind 3 and a first withdrawal.
        user.money = 5;
        account.weChatBound = true;
        BalanceWithdrawActivity2 screen = start(3, 1);
        assertEquals("金币收益提现", ((TextView) screen.findViewById(R.id.tv_title_center)).getText().toString());
        assertEquals(Constant.CONFIRM_WITHDRAW, button(screen));
        // no amount chosen yet: nothing to confirm
        assertFalse(screen.findViewById(R.id.balance_with_draw_btn).isEnabled());

        // Cell 1 of the main grid is 1 yuan: the balance goes from 5 to 4 below.
        tapAmount(screen, R.id.balance_with_draw_money_rv, 1);
        screen.findViewById(R.id.balance_with_draw_btn).performClick();
        // The fee tips show the common rate passed in the intent.
        assertEquals("10%", ((TextView) popup(R.id.tips_common_rate_txt)).getText().toString());
        popup(R.id.tips_tixian_click).performClick();
        Recorder.await(() -> account.withdrawals == 1);
        assertEquals(4.0, user.money, 0);
        // After the withdrawal the first-withdrawal popup names the amount; its confirm starts
        // ShareThemActivity and finishes the screen.
        Recorder.await(() -> popup(R.id.first_tixian_money_txt) != null);
        assertEquals("1元", ((TextView) popup(R.id.first_tixian_money_txt)).getText().toString());
        popup(R.id.first_tixian_confirm).performClick();
        assertEquals(ShareThemActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedAndTheTipsOfferTheFirstRecharge() throws Exception {
        account.weChatBound = true;
        // The promotion screen is fed by the account's balance under key "3", here 15 yuan.
        account.balances.put("3", new BigDecimal("15"));
        BalanceWithdrawActivity2 screen = start(1, 0);
        assertEquals("推广收益提现", ((TextView) screen.findViewById(R.id.tv_title_center)).getText().toString());

        // Cell 1 of the second grid is above 15: the button changes text and is disabled, so
        // pressing it opens no tips and makes no withdrawal.
        tapAmount(screen, R.id.balance_with_draw_money_rv1, 1);
        assertEquals(Constant.MORE_THAN_THE_INPUT, button(screen));
        assertFalse(screen.findViewById(R.id.balance_with_draw_btn).isEnabled());
        screen.findViewById(R.id.balance_with_draw_btn).performClick();
        assertNull(popup(R.id.tips_tixian_click));
        assertEquals(0, account.withdrawals);

        // Cell 0 of the second grid opens tips with a recharge choice, which starts H5GameActivity
        // flagged for the first recharge.
        tapAmount(screen, R.id.balance_with_draw_money_rv1, 0);
        screen.findViewById(R.id.balance_with_draw_btn).performClick();
        popup(R.id.tips_charge_click).performClick();
        Intent charge = shadowOf(screen).getNextStartedActivity();
        assertEquals(H5GameActivity.class.getName(), charge.getComponent().getClassName());
        assertTrue(charge.getBooleanExtra("is_goto_first_charge", false));

        // 0.3 needs no first recharge: it goes at once
        tapAmount(screen, R.id.balance_with_draw_money_rv, 0);
        screen.findViewById(R.id.balance_with_draw_btn).performClick();
        Recorder.await(() -> dialogMessage().startsWith("提现申请已提交，0.3元"));
        // BigDecimal.equals checks scale too: 15 - 0.3 gives 14.7 with one decimal place, equal to
        // the "14.7" built here.
        assertEquals(new BigDecimal("14.7"), account.balances.get("3"));
        // button1 is the dialog's positive button; idling the main looper lets the screen finish
        // before the check.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyBalanceSaysSoAndItsTapDoesNothingUntilARefreshBringsMoneyThenWeChatIsBoundForTheWithdrawal() throws Exception {
        // Kind 2 with no balance: the button shows BALANCE_SCARCITY and a press opens no popup
        // window.
        BalanceWithdrawActivity2 screen = start(2, 0);
        assertEquals("游戏红包提现", ((TextView) screen.findViewById(R.id.tv_title_center)).getText().toString());
        assertEquals(Constant.BALANCE_SCARCITY, button(screen));
        screen.findViewById(R.id.balance_with_draw_btn).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // The balance under "2" is set, and MessageEvent(4) on the default EventBus makes the
        // screen fetch its info again.
        account.balances.put("2", new BigDecimal("0.3"));
        EventBus.getDefault().post(new MessageEvent(4));
        // the money came, but WeChat is not bound: the button asks for the binding, and so does the pay row
        Recorder.await(() -> button(screen).equals(Constant.BINDIND_WECHAT));
        RecyclerView pay = screen.findViewById(R.id.balance_with_draw_rv);
        pay.measure(0, 0);
        pay.layout(0, 0, 1080, 1920);
        // Tapping the first pay row leaves the button asking for the binding and the screen open.
        pay.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Constant.BINDIND_WECHAT, button(screen));
        assertFalse(screen.isFinishing());

        // WeChat answers the binding request; the bound WeChat takes the withdrawal
        screen.findViewById(R.id.balance_with_draw_btn).performClick();
        // The press starts an activity; answerAsWeChat replies to it with an auth code, after
        // which the account shows WeChat bound.
        PlayersKt.answerAsWeChat(shadowOf(screen).getNextStartedActivity(), "xiaohong.1");
        Recorder.await(() -> account.weChatBound && button(screen).equals(Constant.CONFIRM_WITHDRAW));
        tapAmount(screen, R.id.balance_with_draw_money_rv, 0);
        screen.findViewById(R.id.balance_with_draw_btn).performClick();
        Recorder.await(() -> dialogMessage().startsWith("提现申请已提交，0.3元"));
        // Exactly one withdrawal reached the server.
        assertEquals(1, account.withdrawals);
        // the lists were built again after each answer, their spacing once
        assertEquals(1, pay.getItemDecorationCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.balance_with_draw_money_rv)).getItemDecorationCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.balance_with_draw_money_rv1)).getItemDecorationCount());
    }
}
