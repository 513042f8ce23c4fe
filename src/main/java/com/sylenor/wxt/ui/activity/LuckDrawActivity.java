package com.sylenor.wxt.ui.activity;

import com.sylenor.wxt.R;

import org.xutils.view.annotation.ContentView;

/**
 * The lucky draw of a game ("game_id"; "0": the play page's own): its plainest form, a titled page with
 * a back button.
 */
@ContentView(R.layout.activity_wxt_page)
public class LuckDrawActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "0".equals(getIntent().getStringExtra("game_id")) ? "幸运抽奖" : "游戏抽奖";
    }
}
