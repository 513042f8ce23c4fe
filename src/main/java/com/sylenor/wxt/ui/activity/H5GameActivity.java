package com.sylenor.wxt.ui.activity;

import com.sylenor.wxt.R;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;

/**
 * The H5 game: the page of "h5gameUrl", else the user's game link (saved from the profile). Opened for
 * an operation gift ("playgame_charge"), its banner shows the gift's award ("playgame_type" picture,
 * "playgame_num"). Opened to charge for the first time ("is_goto_first_charge") or to create a role
 * ("no_create_game"), it tells the pages waiting on that (a MessageEvent of that name) when it is left.
 * The bonus page closes it by posting "quitfinish".
 */
@ContentView(R.layout.activity_wxt_web)
public class H5GameActivity extends WebPageActivity {

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("h5gameUrl");
        if (url == null || url.isEmpty()) {
            url = BaseApplication.getUserInfo("game_link_commodity_details");
        }
        if (getIntent().getBooleanExtra("playgame_charge", false)) {
            bannerTxt.setCompoundDrawablesWithIntrinsicBounds(getIntent().getIntExtra("playgame_type", 0), 0, 0, 0);
            bannerTxt.setText("充值即得 x" + getIntent().getStringExtra("playgame_num"));
            bannerTxt.setVisibility(android.view.View.VISIBLE);
        }
        open("游戏", url);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if ("quitfinish".equals(event)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (getIntent().getBooleanExtra("is_goto_first_charge", false)) {
            EventBus.getDefault().post(new MessageEvent(0, "is_goto_first_charge"));
        }
        if (getIntent().getIntExtra("no_create_game", 0) == 1) {
            EventBus.getDefault().post(new MessageEvent(0, "no_create_game"));
        }
        super.onDestroy();
    }
}
