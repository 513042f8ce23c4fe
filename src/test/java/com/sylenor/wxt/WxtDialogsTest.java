/*
 * Drives each wxt dialog inside a bare AppCompatActivity under Robolectric. A test shows a dialog
 * through its show method, reads the newest shown dialog through ShadowDialog, clicks a view by
 * id, then checks whether the dialog closed and what it left behind. Those effects are read from
 * four places: events caught on the default EventBus by the Posted subscriber, screens queued on
 * the activity's shadow, calls recorded by Recorder proxies passed in as the dialog's view
 * contract, and the intent sent toward WeChat. The subscriber is registered before each test and
 * unregistered after it, and RxJava's scheduler hooks are reset so a test clock never outlives its
 * test.
 */
package com.sylenor.wxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvanor.youqutao.AppKt;
import com.google.gson.Gson;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.sylenor.wxt.ad.native_interaction.ExpressInteractionListener;
import com.sylenor.wxt.adapter.bean.NewOpenRed;
import com.sylenor.wxt.bean.ADDataDestroyBean;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.bean.GameVideoPopupBean;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.mvp.contract.AllContract;
import com.sylenor.wxt.mvp.contract.GameBonusContract;
import com.sylenor.wxt.mvp.contract.MenuContract;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.bonus.MineBalanceActivity;
import com.sylenor.wxt.ui.activity.prom.MyFriendsActivity;
import com.sylenor.wxt.ui.custom.viewpager.CoverFlowViewPager;
import com.sylenor.wxt.ui.dialog.CoinNoDialog;
import com.sylenor.wxt.ui.dialog.DownloadDialog;
import com.sylenor.wxt.ui.dialog.GoSetDialog;
import com.sylenor.wxt.ui.dialog.GuanfangQqDialog;
import com.sylenor.wxt.ui.dialog.KsAdNoDialog;
import com.sylenor.wxt.ui.dialog.NetWorkErrorDiglog;
import com.sylenor.wxt.ui.dialog.NumNoDialog;
import com.sylenor.wxt.ui.dialog.PlayWarldDialog;
import com.sylenor.wxt.ui.dialog.RedOpenDialog;
import com.sylenor.wxt.ui.dialog.RuleDetailsDialog;
import com.sylenor.wxt.ui.dialog.SetMoneyDialog;
import com.sylenor.wxt.ui.dialog.SharDialog;
import com.sylenor.wxt.ui.dialog.ShouchongToastDialog;
import com.sylenor.wxt.ui.dialog.WxQCodeDialog;
import com.sylenor.wxt.ui.dialog.level.Level_GradedDividend_Dialog;
import com.sylenor.wxt.ui.dialog.level.Level_NoInsufficientGrade_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_create_role_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_time_Dialog;
import com.sylenor.wxt.ui.dialog.level.NewPeople_time_ward_Dialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Each wxt dialog shows with its layout, and its buttons do what its code says. */
@RunWith(RobolectricTestRunner.class)
public class WxtDialogsTest {
    /**
     * Turns JSON literals into the beans the dialogs take, so each test states only the fields a
     * dialog reads.
     */
    private static final Gson GSON = new Gson();
    private AppCompatActivity activity;
    /**
     * Holds every event posted on the default EventBus while a test runs, in posting order; the
     * tests index into it, so any extra event posted earlier would shift the positions they check.
     */
    private final List<Object> posted = new ArrayList<>();

    public class Posted {
        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }
    }

    private final Posted subscriber = new Posted();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so dialogs built on it can
        // be shown.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The default EventBus lives for the whole test process, so registering per test and
        // unregistering in tearDown keeps one test's subscriber from collecting the next test's
        // events.
        EventBus.getDefault().register(subscriber);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(subscriber);
        // Drops the computation scheduler handler installed by the countdown test; left in place,
        // later Rx timers would run on a clock that nothing advances.
        RxJavaPlugins.reset();
    }

    /**
     * ShadowDialog keeps the most recently shown dialog; asserting that it is showing guards
     * against reading one that an earlier step already closed.
     */
    private static Dialog shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns the same dialog, so a caller can check isShowing() right after the click in one
     * expression.
     */
    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        return dialog;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call reads the
     * next screen started, and two checks in a row need two starts.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The share that started WeChat's activity, which has to carry the app's WeChat app id. */
    private SendMessageToWX.Req sentToWeChat() {
        // Consumes the started intent as started() does, so each share click must be matched by
        // its own call here.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        assertEquals("weixin://sendreq?appid=" + AppKt.WX_APP_ID, intent.getStringExtra("_mmessage_content"));
        // Rebuilds the request from the intent's extras, so a test can check its scene and
        // thumbnail bytes.
        return new SendMessageToWX.Req(intent.getExtras());
    }

    /**
     * Two rule rows at levels 2 and 3, with 5 of 10 openings left, 2 children and 7 grandchildren;
     * RedOpenDialog and RuleDetailsDialog are checked against these numbers.
     */
    private static MyMoneyCashBean cash() {
        return GSON.fromJson("{\"new_open_shengyu\":\"5\",\"new_open_limit\":\"10\",\"children_num\":\"2\",\"grandchildren_num\":\"7\","
                + "\"rule\":[{\"children\":\"1\",\"grandchildren\":\"2\",\"level\":\"2\",\"text\":\"每日7次\"},"
                + "{\"children\":\"3\",\"grandchildren\":\"6\",\"level\":\"3\",\"text\":\"每日9次\"}]}", MyMoneyCashBean.class);
    }

    @Test
    public void theNoticeDialogsShowTheirTextsAndTheirButtonsCloseThem() {
        // Each block shows one dialog and then clicks its button; shown() reads the newest dialog,
        // so the blocks must run in this order.
        new CoinNoDialog(activity).show("30");
        assertEquals("0", text(shown(), R.id.sign_day_txt));
        assertFalse(click(shown(), R.id.go_game_click).isShowing());

        new ShouchongToastDialog(activity).show("tips");
        assertFalse(click(shown(), R.id.ok_button).isShowing());

        new Level_GradedDividend_Dialog(activity, null).show("10", "20", "8.8元");
        Dialog graded = shown();
        assertEquals("10", text(graded, R.id.level_txt));
        assertEquals("20", text(graded, R.id.next_level));
        assertEquals("8.8元", text(graded, R.id.money_txt));
        assertFalse(click(graded, R.id.iv_add).isShowing());

        DownloadDialog download = new DownloadDialog(activity);
        download.showProgress(42);
        assertTrue(download.isShowing());
        assertEquals("已完成42%", ((TextView) download.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(42, ((ProgressBar) download.findViewById(R.id.pb_download)).getProgress());
        // showProgress(42) alone shows the dialog and writes both the label and the bar; the
        // dialog is not cancelable.
        assertFalse(shadowOf(download).isCancelable());

        new NetWorkErrorDiglog(activity).show();
        Dialog error = shown();
        assertFalse(shadowOf(error).isCancelable());
        assertFalse(click(error, R.id.sbt_confirm).isShowing());
        // Confirming the network error closes the dialog and also finishes the host activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theButtonsThatPostAnEventPostItAndClose() {
        new GuanfangQqDialog(activity).show("x");
        assertFalse(click(shown(), R.id.go_game_click).isShowing());
        // Index 0 holds because the subscriber list starts empty in each test, so this is the
        // test's first event.
        assertTrue(posted.get(0) instanceof GuanfangQqDialog.DilogGoQq);

        // The tip is read as HTML and trimmed: the shown text loses the <b> tags and the outer
        // spaces, and the level gets an LV prefix.
        new NumNoDialog(activity).show("3", " 再招募<b>2</b>个徒弟 ");
        Dialog numNo = shown();
        assertEquals("LV：3", text(numNo, R.id.level_txt));
        assertEquals("再招募2个徒弟", text(numNo, R.id.tianjian_txt));
        assertFalse(click(numNo, R.id.add_cishu).isShowing());
        assertTrue(posted.get(1) instanceof RedOpenDialog.Add_Red_Rule);

        // cash() gives 5 openings left and a limit of 10, yet the expected text is 4/10, one fewer
        // than new_open_shengyu, shown next to the 0.5 award.
        new RedOpenDialog(activity, null).show(GSON.fromJson("{\"award\":{\"money\":0.5}}", NewOpenRed.class), cash());
        Dialog red = shown();
        assertEquals("恭喜你获得0.5元", text(red, R.id.get_money_txt));
        assertEquals("0.5", text(red, R.id.open_money_txt));
        assertEquals("剩余开启次数4/10", text(red, R.id.shengyu_txt));
        assertFalse(click(red, R.id.add_num_click).isShowing());
        assertTrue(posted.get(2) instanceof RedOpenDialog.Add_Red_Rule);

        // With count 3 the b_view part is hidden, and its ok button closes the dialog without
        // posting, so posted stays at three events.
        PlayWarldDialog reward = new PlayWarldDialog(activity);
        reward.show(GSON.fromJson("{\"count\":3,\"num\":50}", GameVideoPopupBean.class));
        Dialog counters = shown();
        assertEquals("3", text(counters, R.id.v_num_txt));
        assertEquals("50", text(counters, R.id.c_num_txt));
        assertEquals(View.GONE, counters.findViewById(R.id.b_view).getVisibility());
        assertFalse(click(counters, R.id.vedio_ok_click).isShowing());
        assertEquals(3, posted.size());
        // Shown again with count 4, the iv_add click closes the dialog and posts an
        // ADDataDestroyBean as the fourth event.
        reward.show(GSON.fromJson("{\"count\":4,\"num\":50}", GameVideoPopupBean.class));
        assertFalse(click(shown(), R.id.iv_add).isShowing());
        assertTrue(posted.get(3) instanceof ADDataDestroyBean);
    }

    @Test
    public void theButtonsThatOpenAScreenOpenIt() {
        // Built with a null view; the test expects go_set to close it and start
        // MineBalanceActivity.
        new SetMoneyDialog(activity, null).show("2.5");
        assertEquals("2.5元", text(shown(), R.id.textyuan));
        assertFalse(click(shown(), R.id.go_set).isShowing());
        assertEquals(MineBalanceActivity.class.getName(), started());

        new NumNoDialog(activity).show("3", "tip");
        assertFalse(click(shown(), R.id.zhangmo_click).isShowing());
        assertEquals(ShareThemActivity.class.getName(), started());

        MyMoneyCashBean cash = cash();
        // The dialog takes the bean for the head counts and its rule list for the RecyclerView
        // rows.
        new RuleDetailsDialog(activity).show(cash, cash.getRule());
        Dialog rules = shown();
        assertEquals("徒弟：2 人", text(rules, R.id.tud_txt));
        assertEquals("徒孙：7 人", text(rules, R.id.tus_txt));
        RecyclerView list = rules.findViewById(R.id.rule_listview);
        // A RecyclerView creates no view holders until it is measured and laid out; without these
        // two calls, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 800, 1200);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second rule of cash(), level 3, so the row reads lv：3级.
        assertEquals("lv：3级", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rule_red_level_txt)).getText().toString());
        // No close is asserted for these links, so both clicks run on the same dialog, and each
        // start is read in turn.
        click(rules, R.id.rule_friend_click);
        assertEquals(ShareThemActivity.class.getName(), started());
        click(rules, R.id.friend_list_click);
        assertEquals(MyFriendsActivity.class.getName(), started());

        new NewPeople_time_ward_Dialog(activity, null).show("8.8");
        // The expected text keeps the trailing space the dialog writes after the amount.
        assertEquals("恭喜你获得新人分红8.8元! ", text(shown(), R.id.money_txt));
        assertFalse(click(shown(), R.id.role_create_click).isShowing());
        assertEquals(MineBalanceActivity.class.getName(), started());
    }

    @Test
    public void theButtonsThatAnswerTheScreenHandItTheirTag() {
        // Recorder proxies implement the view contracts and keep each call's name and arguments;
        // last(name) fails with the full call list if that call never happened.
        Recorder menu = new Recorder();
        new GoSetDialog(activity, menu.as(MenuContract.IMenuView.class)).show("1.5");
        assertEquals("1.5元", text(shown(), R.id.textyuan));
        assertFalse(click(shown(), R.id.go_set).isShowing());
        // The tag go_setUi is the second argument of the last showdata call.
        assertEquals("go_setUi", menu.last("showdata")[1]);

        Recorder all = new Recorder();
        new RedOpenDialog(activity, all.as(AllContract.AllView.class)).show(GSON.fromJson("{\"award\":{\"money\":1.0}}", NewOpenRed.class), cash());
        // Unlike the other buttons, the withdrawal button leaves the red dialog showing while it
        // calls data with the tag RedOpenDialog.
        assertTrue(click(shown(), R.id.qutixian_button_click).isShowing());
        assertEquals("RedOpenDialog", all.last("data")[1]);

        Recorder bonus = new Recorder();
        GameBonusContract view = bonus.as(GameBonusContract.class);
        Level_NoInsufficientGrade_Dialog grade = new Level_NoInsufficientGrade_Dialog(activity, view);
        // The same dialog instance is shown at level 10, which hides level_150, and then at level
        // 150, which shows it, so the second show has to rewrite both the visibility and the
        // texts.
        grade.show(10, "进入游戏玩", "10分钟", "即可拿到", "10级", "分红哦！");
        assertEquals(View.GONE, shown().findViewById(R.id.level_150).getVisibility());
        grade.show(150, "努力升级", "3天", "可获得", "150级", "永久分红");
        assertEquals(View.VISIBLE, shown().findViewById(R.id.level_150).getVisibility());
        assertEquals("150级", text(shown(), R.id.txt4));
        assertFalse(click(shown(), R.id.role_create_click).isShowing());
        // The level passed to show comes back as the first argument, boxed as an Integer, which is
        // why assertEquals against 150 matches.
        assertEquals(150, bonus.last("showData")[0]);
        assertEquals("Level_NoInsufficientGrade_Dialog", bonus.last("showData")[1]);

        new NewPeople_create_role_Dialog(activity, view).show();
        assertFalse(click(shown(), R.id.role_create_click).isShowing());
        assertEquals("create_role", bonus.last("showData")[1]);

        NewPeople_time_Dialog time = new NewPeople_time_Dialog(activity, view);
        // Level 5 and qu_id 2 come back with 级 and 区 suffixes; actorname is shown as given.
        time.show(GSON.fromJson("{\"data\":{\"level\":5,\"qu_id\":\"2\",\"actorname\":\"剑仙\"}}", GameTiyanInfoBean.class));
        Dialog role = shown();
        assertEquals("5级", text(role, R.id.level_txt));
        assertEquals("2区", text(role, R.id.quid_txt));
        assertEquals("剑仙", text(role, R.id.role_txt));
        // Nothing is asserted about closing here; only the have_role_first tag passed to showData
        // is checked.
        click(role, R.id.role_create_click);
        assertEquals("have_role_first", bonus.last("showData")[1]);
    }

    @Test
    public void theNewPlayerBonusIsClaimedOnlyOnceItsCountdownHasRunOut() {
        // TestScheduler replaces RxJava's computation scheduler, so the countdown ticks only when
        // the test advances the clock; tearDown removes the handler.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Recorder bonus = new Recorder();
        NewPeople_time_Dialog time = new NewPeople_time_Dialog(activity, bonus.as(GameBonusContract.class));
        time.setStautes(1);
        time.show(GSON.fromJson("{\"data\":{\"level\":1,\"qu_id\":\"1\",\"actorname\":\"a\"}}", GameTiyanInfoBean.class));
        Dialog dialog = shown();

        // The end time is in epoch seconds, one hour ahead; the regex accepts 00:59:5x or 01:00:00
        // because the wall-clock second may move between this line and the tick.
        time.setEndTime(String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        // Idling the main looper lets work that the tick posted to the UI thread run before the
        // label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(dialog, R.id.time_txt).matches("00:59:5\\d|01:00:00"));
        // While time remains, the button keeps the dialog open and makes no call on the view.
        assertTrue(click(dialog, R.id.role_create_click).isShowing());
        assertFalse(bonus.calls.contains("showData"));

        // An end time one second in the past makes the next tick show 00:00:00; the same button
        // then closes the dialog and claims through getNewRoleAward.
        time.setEndTime(String.valueOf(System.currentTimeMillis() / 1000 - 1));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00:00", text(dialog, R.id.time_txt));
        assertFalse(click(dialog, R.id.role_create_click).isShowing());
        assertEquals("getNewRoleAward", bonus.last("showData")[1]);
    }

    @Test
    public void theAdAndShareDialogsShowTheAdAndSendThePicture() {
        Recorder ad = new Recorder();
        // The ad data is a Recorder proxy, so bindAdToView and setNativeAdEventListener are only
        // recorded; given an image path, the dialog shows extra_img.
        new PlayWarldDialog(activity).show(ad.as(NativeUnifiedADData.class), "/img/ad.png");
        Dialog adDialog = shown();
        View extra = adDialog.findViewById(R.id.extra_img);
        assertEquals(View.VISIBLE, extra.getVisibility());
        // bindAdToView's second argument is the dialog's own ad_container instance, and its fourth
        // is the list of clickable views, here only extra_img.
        assertSame(adDialog.findViewById(R.id.ad_container), ad.last("bindAdToView")[1]);
        assertEquals(List.of(extra), ad.last("bindAdToView")[3]);
        assertNotNull(ad.last("setNativeAdEventListener")[0]);

        List<Object[]> clicks = new ArrayList<>();
        ExpressInteractionListener listener = (view, type) -> clicks.add(new Object[]{view, type});
        // The feed view is added through the main looper, so the test idles it and then searches
        // every shown dialog for feed_container rather than relying on the latest one.
        new KsAdNoDialog(activity).show(listener);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog feed = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.feed_container) != null).findFirst().get();
        FrameLayout container = feed.findViewById(R.id.feed_container);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        assertEquals(1, clicks.size());
        assertNull(clicks.get(0)[0]);
        // A tap on the feed view reaches the listener once, with a null view and type 1.
        assertEquals(1, clicks.get(0)[1]);

        // with no picture yet (none given, or not loaded yet) a tap sends nothing
        SharDialog sharDialog = new SharDialog(activity, null);
        sharDialog.show();
        click(shown(), R.id.ds_view_wechar);
        // Shown again with a path, the pager gets one page, but a tap before its image loads still
        // starts nothing, as the null next activity shows for both taps.
        sharDialog.show("/img/qr.png");
        Dialog share = shown();
        click(share, R.id.ds_view_wechar);
        assertNull(shadowOf(activity).getNextStartedActivity());
        CoverFlowViewPager pager = share.findViewById(R.id.share_them_vp);
        assertEquals(1, pager.getViewPager().getAdapter().getCount());
        // Idling lets the ViewPager create its page, so the poster ImageView exists as child 0.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView poster = (ImageView) ((ViewGroup) pager.getViewPager()).getChildAt(0);
        // A 20x40 bitmap set on the poster serves as the loaded picture that the next tap sends.
        poster.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888)));
        click(share, R.id.ds_view_wechar);
        SendMessageToWX.Req first = sentToWeChat();
        // The WeChat button shares to a chat (WXSceneSession) and the friend button to the
        // timeline (WXSceneTimeline).
        assertEquals(SendMessageToWX.Req.WXSceneSession, first.scene);
        click(share, R.id.ds_view_friend);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat().scene);
        assertFalse(click(share, R.id.iv_close).isShowing());
        // shown again with another code: that one is sent
        sharDialog.show("/img/qr2.png");
        shadowOf(Looper.getMainLooper()).idle();
        poster = (ImageView) ((ViewGroup) pager.getViewPager()).getChildAt(0);
        // A 40x20 bitmap differs from the first 20x40 one, so unequal thumbData shows that the new
        // poster was read rather than the picture sent before.
        poster.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
        click(share, R.id.ds_view_wechar);
        assertFalse(Arrays.equals(first.message.thumbData, sentToWeChat().message.thumbData));

        new WxQCodeDialog(activity).show("/img/gzh.png");
        // The group name shown is also what copy_qunhao puts on the clipboard, followed by a
        // toast.
        assertEquals("无限淘", text(shown(), R.id.qun_url_txt));
        click(shown(), R.id.copy_qunhao);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("无限淘", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
