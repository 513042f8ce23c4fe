/*
 * Robolectric tests that open the about, continuous-sign and play-introduction screens and the
 * floating-button views directly, each against a fresh AppServer. setUp points RetrofitManager at
 * that server and registers a subscriber on the default EventBus, which appends every posted event
 * to the shared posted list; tearDown undoes both in reverse order. Tests drive screens by clicks
 * or raw touches. They then check the activity each screen starts, read through next(), and the
 * events posted.
 */
package com.sylenor.wxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.youqutao.ui.PlayersKt;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.bean.Layout_Imager;
import com.sylenor.wxt.config.Constant;
import com.sylenor.wxt.net.base.RetrofitManager;
import com.sylenor.wxt.ui.activity.AboutWxtActivity;
import com.sylenor.wxt.ui.activity.AllGameActivity;
import com.sylenor.wxt.ui.activity.PlayIndroduceActivity;
import com.sylenor.wxt.ui.activity.WeChatLoginActivity;
import com.sylenor.wxt.ui.activity.ProtocolActivity;
import com.sylenor.wxt.ui.activity.task.ContinuousSignActivity;
import com.sylenor.wxt.ui.custom.header.FloatView;
import com.sylenor.wxt.ui.custom.header.XiaoxiaView2;
import com.tencent.bugly.beta.Beta;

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

import java.util.ArrayList;
import java.util.List;

import server.AppServer;
import server.WxtApi;

/** The wxt screens and views that nothing starts or hosts, started or shown here. */
@RunWith(RobolectricTestRunner.class)
public class WxtRestScreensTest {
    private AppServer server;
    private final List<Object> posted = new ArrayList<>();

    /**
     * Its one handler takes Object, so with EventBus's default event inheritance it receives every
     * event type posted while registered.
     */
    public class Posted {
        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }
    }

    private final Posted subscriber = new Posted();

    @Before
    public void setUp() throws Exception {
        // The server must be running before the base URL is set, because the URL is read from it.
        server = AppServer.startAll(0);
        RetrofitManager.setBaseUrl(server.url());
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        // The default bus is a process-wide singleton; without this, the subscriber of a finished
        // test would go on collecting events.
        EventBus.getDefault().unregister(subscriber);
        server.stop();
    }

    /**
     * Takes one recorded start off the activity's shadow, so successive calls see successive
     * starts; null when none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutListsTheVersionChecksForAnUpgradeAndOpensTheAgreementAndThePrivacyPages() {
        AboutWxtActivity about = Robolectric.buildActivity(AboutWxtActivity.class).setup().get();
        RecyclerView rows = about.findViewById(R.id.super_man_about_rv);
        // RecyclerView creates its child rows only on layout; without these two calls getChildAt
        // below returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Three rows: the version row, then the agreement row and the privacy row, as the clicks
        // below confirm.
        assertEquals(3, rows.getAdapter().getItemCount());
        TextView version = rows.getChildAt(0).findViewById(R.id.item_about_value);
        assertEquals("1.0", version.getText().toString());
        assertEquals("版本更新", ((TextView) rows.getChildAt(0).findViewById(R.id.item_about_title)).getText().toString());
        // The count is read before the click so the check holds however many checks earlier code
        // made.
        int checks = Beta.getUpgradeChecks();
        rows.getChildAt(0).performClick();
        assertEquals(checks + 1, Beta.getUpgradeChecks());

        rows.getChildAt(1).performClick();
        Intent agreement = next(about);
        assertEquals(ProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        // The default 0 means a missing extra fails here; the agreement row sends 2 and the
        // privacy row sends 1.
        assertEquals(2, agreement.getIntExtra("webview_content_type", 0));
        rows.getChildAt(2).performClick();
        Intent privacy = next(about);
        assertEquals(1, privacy.getIntExtra("webview_content_type", 0));

        // Building the page from the captured privacy intent checks that type 1 gives the privacy
        // title and the server's /protocol/privacy URL.
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, privacy).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_txt)).getText().toString());
        assertEquals(server.url() + "/protocol/privacy", shadowOf((WebView) page.findViewById(R.id.protocol_webview)).getLastLoadedUrl());

        about.findViewById(R.id.help_center_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void continuousSignOpensTheSignDialogOnEntry() {
        ContinuousSignActivity sign = Robolectric.buildActivity(ContinuousSignActivity.class).setup().get();
        // The dialog is shown during setup, with no click, so it is the latest one at this point.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("0", ((TextView) dialog.findViewById(R.id.sign_day_txt)).getText().toString());
        dialog.findViewById(R.id.go_game_click).performClick();
        assertFalse(dialog.isShowing());
        sign.findViewById(R.id.help_center_back).performClick();
        assertTrue(sign.isFinishing());
    }

    @Test
    public void thePlayIntroductionAsksForASignInFirstWhichWeChatGives() throws Exception {
        // An empty token counts as signed out, which makes the introduction redirect to the login
        // and finish itself.
        BaseApplication.saveUserInfo(Constant.TOKEN, "");
        PlayIndroduceActivity out = Robolectric.buildActivity(PlayIndroduceActivity.class).setup().get();
        Intent toLogin = next(out);
        assertEquals(WeChatLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(out.isFinishing());

        // WeChat answers the login request: the user is signed in and the home opens in place of the login
        WeChatLoginActivity login = Robolectric.buildActivity(WeChatLoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.wechat_login_click).performClick();
        // The intent taken here is the request the login button sent out, answered as WeChat
        // would.
        PlayersKt.answerAsWeChat(next(login), "xiaomei.1");
        // Polls until the login finishes rather than asserting at once.
        Recorder.await(login::isFinishing);
        // The token the login stored must be one the server recognises, with the nickname the
        // WeChat answer carried.
        assertEquals("xiaomei", WxtApi.of(server).user(BaseApplication.getUserInfo(Constant.TOKEN)).nickname);
        Intent toHome = next(login);
        assertEquals(AllGameActivity.class.getName(), toHome.getComponent().getClassName());
        ActivityController<AllGameActivity> home = Robolectric.buildActivity(AllGameActivity.class, toHome).setup();
        assertFalse(home.get().isFinishing());
        // The home is torn down so that only the introduction built next is alive.
        home.pause().stop().destroy();
        // With a token now stored, the same screen stays open instead of redirecting.
        PlayIndroduceActivity in = Robolectric.buildActivity(PlayIndroduceActivity.class).setup().get();
        assertFalse(in.isFinishing());
        in.findViewById(R.id.back_click).performClick();
        assertTrue(in.isFinishing());
    }

    /**
     * The kind comes in as the type attribute, as a layout file would give it. The view is laid
     * out at 1080 by 1920 so that touches hit it and getX is meaningful.
     */
    private static FloatView floatView(Activity activity, String type) {
        FloatView view = new FloatView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.type, type).build());
        activity.setContentView(view);
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and meta state is 0; every event is a single
        // pointer at (x, y).
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void theFloatingButtonShowsItsKindAndPostsItsEventOnATapButNotOnADrag() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FloatView dividend = floatView(activity, "0");
        assertEquals(View.VISIBLE, dividend.imageMain.findViewById(R.id.game_fenhong).getVisibility());
        assertEquals(View.GONE, dividend.imageMain.new_people_fh_click.getVisibility());
        touch(dividend.imageMain, MotionEvent.ACTION_DOWN, 10, 10);
        touch(dividend.imageMain, MotionEvent.ACTION_UP, 10, 10);
        // One down and up at the same point counts as a tap and posts exactly one event.
        assertEquals(1, posted.size());
        assertTrue(posted.get(0) instanceof FloatView.ClickItem);

        FloatView newcomer = floatView(activity, "1");
        assertEquals(View.VISIBLE, newcomer.imageMain.new_people_fh_click.getVisibility());
        touch(newcomer.imageMain, MotionEvent.ACTION_DOWN, 10, 10);
        // A drag from (10,10) through (60,80) to (200,300) must post nothing, so the count stays
        // at 1.
        touch(newcomer.imageMain, MotionEvent.ACTION_MOVE, 60, 80);
        touch(newcomer.imageMain, MotionEvent.ACTION_MOVE, 200, 300);
        touch(newcomer.imageMain, MotionEvent.ACTION_UP, 200, 300);
        assertEquals(1, posted.size());
        touch(newcomer.imageMain, MotionEvent.ACTION_DOWN, 5, 5);
        touch(newcomer.imageMain, MotionEvent.ACTION_UP, 5, 5);
        // A tap on the newcomer button posts a Layout_Imager, unlike the dividend button's
        // ClickItem.
        assertTrue(posted.get(1) instanceof Layout_Imager);

        // placed, opened, then closed again: it drags as before
        shadowOf(Looper.getMainLooper()).idle();
        newcomer.openSuspendButton();
        shadowOf(Looper.getMainLooper()).idle();
        newcomer.closeSuspendButton();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the button shows a toast whose text is this method name.
        assertEquals("closeSuspendButton", ShadowToast.getTextOfLatestToast());
        float x = newcomer.imageMain.getX();
        touch(newcomer.imageMain, MotionEvent.ACTION_DOWN, 10, 10);
        touch(newcomer.imageMain, MotionEvent.ACTION_MOVE, 110, 10);
        shadowOf(Looper.getMainLooper()).idle();
        // A move of 100 px in x, from 10 to 110, shifts the view by the same 100 px, within a
        // tolerance of 1.
        assertEquals(x + 100, newcomer.imageMain.getX(), 1);

        XiaoxiaView2 plain = new XiaoxiaView2(activity);
        // A view built in code shows a zero time.
        assertEquals("00:00:00", ((TextView) plain.findViewById(R.id.time_txt)).getText().toString());
    }
}
