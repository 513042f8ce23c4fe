/*
 * Shows the older casual-games fragment in a plain activity against a fresh in-process server. It
 * checks the game grid, the gold-paid red packet and the notices around it. Each test seeds the
 * server user's gold or open count and waits until the coin label matches the server. It then taps
 * views and checks both the screen and the server state. Teardown destroys the activity before
 * stopping the server.
 */
package com.sylenor.wxt;

import static com.sylenor.wxt.Views.text;
import static com.sylenor.wxt.Views.popup;
import static com.sylenor.wxt.Views.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.net.base.RetrofitManager;
import com.sylenor.wxt.ui.activity.GameentranceActivity;
import com.sylenor.wxt.ui.activity.PlayIndroduceActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.activity.my.H5AllGameActivity;
import com.sylenor.wxt.ui.fragment.main.IeisureTimeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import server.AppServer;
import server.WxtApi;

/** The older casual-games tab: its game grid, and the red packet it opens with the server's gold and opens. */
@RunWith(RobolectricTestRunner.class)
public class IeisureTimeFragmentTest {
    private AppServer server;
    /**
     * The server-side record for this test's user. Tests change its gold and opened fields
     * directly, and the page sees the new values on its next load.
     */
    private WxtApi.User user;
    private FragmentActivity host;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppServer.startAll(0);
        RetrofitManager.setBaseUrl(server.url());
        String token = WxtApi.of(server).newUser("小刚");
        BaseApplication.saveUserInfo(Constant.TOKEN, token);
        user = WxtApi.of(server).user(token);
    }

    /** The page goes, and with it its EventBus and pay subscriptions. */
    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private View show() throws InterruptedException {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        IeisureTimeFragment tab = new IeisureTimeFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        // The coin label matching the server's gold marks the first load as done.
        Recorder.awaitAsTimePasses(() -> text(root, R.id.my_coin_txt).equals("金币: " + user.gold));
        return root;
    }

    private String started() {
        // Consumes the next started intent, and fails with an exception if nothing was started.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theGridOpensItsGamesAndARedPacketIsOpenedForGoldAfterTheSpendIsConfirmed() throws Exception {
        View root = show();
        RecyclerView games = root.findViewById(R.id.gamelist_view);
        Recorder.awaitAsTimePasses(() -> games.getAdapter().getItemCount() == 3);
        // A RecyclerView creates view holders only during layout. The list is measured and laid
        // out in a phone-sized box before its holders are looked up.
        games.measure(0, 0);
        games.layout(0, 0, 1080, 1920);
        View first = games.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("经典仙侠", text(first, R.id.txt_game_line_number));
        assertEquals("600人正在玩", text(games.findViewHolderForAdapterPosition(1).itemView, R.id.txt_game_line_number));
        first.findViewById(R.id.img_game_icon).performClick();
        assertEquals(GameentranceActivity.class.getName(), started());
        games.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_game_icon).performClick();
        assertEquals(H5AllGameActivity.class.getName(), started());

        root.findViewById(R.id.game_red_click).performClick();
        assertEquals("开启红包将消耗100金币", ((TextView) popup(R.id.gold_xiaohao_txt)).getText().toString());
        popup(R.id.gold_xiaohao_confirm_click).performClick();
        Recorder.awaitAsTimePasses(() -> text(root, R.id.my_money_txt).equals("零钱: 0.3"));
        // Gold fell by the 100 shown in the pop-up, down to 200. The locally saved count of opened
        // packets is now 1.
        assertEquals(200, user.gold);
        assertEquals("1", BaseApplication.getUserInfo("newuser_getgold_count"));
        Dialog opened = dialogWith(R.id.qutixian_button_click);
        // The Views helper takes a root view, so the dialog is read through its decor view.
        assertEquals("0.3", text(opened.getWindow().getDecorView(), R.id.open_money_txt));
        opened.findViewById(R.id.qutixian_button_click).performClick();
        assertEquals(MineBalanceActivity.class.getName(), started());
    }

    @Test
    public void tooLittleGoldOrNoOpensLeftShowTheirNoticesAndTheRulesFollowFromThere() throws Exception {
        // Less than the 100 gold an open costs, so the tap brings up the notice dialog instead.
        user.gold = 50;
        View root = show();
        root.findViewById(R.id.game_red_click).performClick();
        dialogWith(R.id.sign_day_txt);

        user.gold = 300;
        // Setting opened equal to the limit leaves no opens left.
        user.opened = user.openLimit();
        ((IeisureTimeFragment) host.getSupportFragmentManager().getFragments().get(0)).refreshData_onresume();
        Recorder.awaitAsTimePasses(() -> text(root, R.id.my_coin_txt).equals("金币: 300"));
        root.findViewById(R.id.game_red_click).performClick();
        Dialog used = dialogWith(R.id.add_cishu);
        assertEquals("LV：1", text(used.getWindow().getDecorView(), R.id.level_txt));
        used.findViewById(R.id.add_cishu).performClick();
        dialogWith(R.id.rule_listview);

        root.findViewById(R.id.guanzhu_click).performClick();
        dialogWith(R.id.copy_qunhao);
        root.findViewById(R.id.game_guize_click).performClick();
        assertEquals(PlayIndroduceActivity.class.getName(), started());
    }
}
