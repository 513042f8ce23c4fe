/*
 * Robolectric tests that run the wxt presenters and ranking fragments against a local AppServer
 * and check what reaches their views. Each test starts a fresh server, registers a new user and
 * stores that user's token in the app. Because of that, the presenters' requests go through
 * RetrofitManager to this server as a logged-in user. Recorder stands in for each view interface.
 * Answers arrive asynchronously, so every check first polls with Recorder.await until the expected
 * call or row shows up.
 */
package com.sylenor.wxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenor.wxt.adapter.bean.NewOpenRed;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.bean.PartnerInfoBean;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.mvp.contract.AllContract;
import com.sylenor.wxt.mvp.contract.ContinuousSignContract;
import com.sylenor.wxt.mvp.contract.PartnerFragmentContract;
import com.sylenor.wxt.mvp.presenter.AllPresenter;
import com.sylenor.wxt.mvp.presenter.ContinuousSignPresenter;
import com.sylenor.wxt.mvp.presenter.PartnerFragmentPresenter;
import com.sylenor.wxt.net.base.RetrofitManager;
import com.sylenor.wxt.ui.fragment.FenhongFragment;
import com.sylenor.wxt.ui.fragment.SuperFenhongFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.AppServer;
import server.WxtApi;

/** The wxt presenters' calls reach the server replacement and hand the answer, or its failure text, to their view. */
@RunWith(RobolectricTestRunner.class)
public class WxtPresentersTest {
    private AppServer server;
    private WxtApi api;
    private String token;

    @Before
    public void startServer() throws Exception {
        server = AppServer.startAll(0);
        api = WxtApi.of(server);
        // The base URL must be set before any presenter or fragment makes a request, or the calls
        // would not reach this server.
        RetrofitManager.setBaseUrl(server.url());
        token = api.newUser("小明");
        // Saving the token under Constant.TOKEN gives the app the same login state a signed-in
        // user has, which the fragments rely on when they load their lists.
        BaseApplication.saveUserInfo(Constant.TOKEN, token);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Passes the status under "fenhong_status", so the same fragment class can show different
     * rankings. It returns the list only once it has rows; an empty answer makes the wait fail
     * rather than return.
     */
    private static RecyclerView list(Fragment fragment, int status) throws InterruptedException {
        Bundle args = new Bundle();
        args.putInt("fenhong_status", status);
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment immediately, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(R.id.self_order_all_sub_rv);
        Recorder.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its view holders.
        // Without a layout, findViewHolderForAdapterPosition returns null and text would fail.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Works only for positions that are bound by the layout in list; other positions throw a
     * NullPointerException.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theRankingPagesShowTheServersListsInTheirRows() throws Exception {
        RecyclerView chief = list(new FenhongFragment(), 0);
        assertEquals(4, chief.getAdapter().getItemCount());
        assertEquals("战神", text(chief, 0, R.id.username));
        assertEquals("88.8元", text(chief, 0, R.id.real_money));
        assertEquals("NO.4", text(chief, 3, R.id.number_txt));

        // Status 1 loads a different list from status 0, so its first row shows 44.4元 instead of
        // 88.8元.
        RecyclerView power = list(new FenhongFragment(), 1);
        assertEquals("44.4元", text(power, 0, R.id.real_money));

        RecyclerView actors = list(new SuperFenhongFragment(), 0);
        assertEquals(2, actors.getAdapter().getItemCount());
        // The row joins the name and the identity code with a line break in one TextView.
        assertEquals("张三\n110****99001011234", text(actors, 0, R.id.tv_identCode));
        assertEquals("500元", text(actors, 0, R.id.tv_amount));
        assertEquals("1区", text(actors, 0, R.id.tv_area));
    }

    @Test
    public void theRedPacketPagesCallsAnswerItsViewAndARefusalBringsTheServersText() throws Exception {
        Recorder view = new Recorder();
        AllPresenter presenter = new AllPresenter();
        presenter.attachView(view.as(AllContract.AllView.class));

        presenter.gameListVersion(token, "1");
        Recorder.await(() -> view.calls.contains("showGameList"));
        // Arguments are read by position from the last recorded call of that name.
        List<GameListBean> games = (List<GameListBean>) view.last("showGameList")[0];
        assertEquals("仙侠传奇", games.get(0).getName());
        assertEquals(1, games.get(0).getIs_show_wheel());

        presenter.openPackageNew(token, "openPackageNew");
        Recorder.await(() -> view.calls.contains("data"));
        // The second argument echoes the tag passed to openPackageNew, which lets the view tell
        // which request answered.
        assertEquals("openPackageNew", view.last("data")[1]);
        assertEquals(0.3, ((NewOpenRed) view.last("data")[0]).getAward().getMoney(), 0);

        presenter.myMoneyCash(token);
        Recorder.await(() -> view.calls.contains("showMyMoneyCash"));
        MyMoneyCashBean cash = (MyMoneyCashBean) view.last("showMyMoneyCash")[0];
        assertEquals("0.3", cash.getMoney());
        assertEquals("200", cash.getNew_gold());
        assertEquals("4", cash.getNew_open_shengyu());
        assertEquals(9, cash.getRule().size());
        // the view's loading state is shown and hidden around each call
        assertEquals("showLoading", view.calls.get(0));
        assertEquals("dismissLoading", view.calls.get(view.calls.size() - 1));

        // Dropping the user's gold to 50, below the 100 an opening costs, makes the server refuse.
        // The presenter then hands the server's own message to onFailure.
        api.user(token).gold = 50;
        presenter.openPackageNew(token, "openPackageNew");
        Recorder.await(() -> view.calls.contains("onFailure"));
        assertEquals("金币不足，开启红包需要100金币", view.last("onFailure")[0]);
    }

    @Test
    public void thePartnerAndSignInCallsAnswerTheirViews() throws Exception {
        Recorder partnerView = new Recorder();
        PartnerFragmentPresenter partner = new PartnerFragmentPresenter();
        partner.attachView(partnerView.as(PartnerFragmentContract.class));
        api.user(token).charge = 800;
        partner.partnerInfo(token);
        Recorder.await(() -> partnerView.calls.contains("showView"));
        PartnerInfoBean info = (PartnerInfoBean) partnerView.last("showView")[0];
        assertEquals(1, info.getMy_partner());
        // A charge set as the number 800 comes back as the string "800.0".
        assertEquals("800.0", info.getMy_charge());
        assertEquals("小明", info.getNickname());

        Recorder signView = new Recorder();
        ContinuousSignPresenter sign = new ContinuousSignPresenter();
        sign.attachView(signView.as(ContinuousSignContract.ContinuousSignView.class));
        // A sign-in request with 0 is answered with a list of seven entries.
        sign.onSignData(token, 0);
        Recorder.await(() -> signView.calls.contains("onSignData"));
        assertEquals(7, ((List<?>) signView.last("onSignData")[0]).size());
    }

    @Test
    public void anExpiredLoginOrAnUnknownTokenIsBroadcastForTheLoginReceiverAndANetworkFailureGivesItsText() throws Exception {
        Recorder view = new Recorder();
        AllPresenter presenter = new AllPresenter();
        presenter.attachView(view.as(AllContract.AllView.class));

        // Both failures, the expired token and the unknown one, must each send one broadcast with
        // the login action, so the wait expects exactly two.
        api.expire(token);
        presenter.myMoneyCash(token);
        presenter.getFenhongList("no-such-token", 0);
        Recorder.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() == 2);
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertEquals("com.sylenor.receiver.login", intent.getAction());
        }
        // Neither failure reaches the view through onFailure or a success callback; only the
        // broadcast reports them.
        assertFalse(view.calls.contains("onFailure"));
        assertFalse(view.calls.contains("showMyMoneyCash"));

        // With the server stopped, the request fails at the network level, and the view gets the
        // generic network text instead of a server message.
        server.stop();
        presenter.myMoneyCash(token);
        Recorder.await(() -> view.calls.contains("onFailure"));
        assertEquals("网络连接失败，请检查您的网络后重试", view.last("onFailure")[0]);
        // Even on failure, the last dismissLoading comes after the last showLoading, so the
        // loading state is not left showing.
        assertTrue(view.calls.lastIndexOf("dismissLoading") > view.calls.lastIndexOf("showLoading"));
    }
}
