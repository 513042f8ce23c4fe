/*
 * Shows, under a fixed title, the nickname, game account and WeChat number the profile saved, on
 * the plain page frame.
 */
package com.sylenor.wxt.ui.activity;

import com.sylenor.wxt.R;
import com.sylenor.wxt.app.BaseApplication;

import org.xutils.view.annotation.ContentView;

/**
 * The user's information as the profile saved it: nickname, game account and WeChat.
 */
@ContentView(R.layout.activity_wxt_page)
public class MyInformationActivity extends TitlePageActivity {

    @Override
    protected String pageTitle() {
        return "我的信息";
    }

    @Override
    public void initView() {
        // The frame's initView sets the title and wires the back button; skipping it leaves both
        // undone.
        super.initView();
        showText("昵称：" + BaseApplication.getUserInfo("nick_name")
                + "\n游戏账号：" + BaseApplication.getUserInfo("game_account")
                + "\n微信：" + BaseApplication.getUserInfo("wechat_no"));
    }
}
