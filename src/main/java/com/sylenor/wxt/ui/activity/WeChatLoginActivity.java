package com.sylenor.wxt.ui.activity;

import android.view.View;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;
import com.sylenor.wxt.utils.ToastUtils;
import com.sylenor.wxt.utils.WeChatUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The login screen: signing in is done through WeChat, which answers the request with its own screen.
 */
@ContentView(R.layout.activity_wechat_login)
public class WeChatLoginActivity extends BaseActivity {
    @ViewInject(R.id.wechat_login_click)
    View wechatLoginClick;

    @Override
    public void initView() {
        setOnClikListener(wechatLoginClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wechat_login_click && !WeChatUtils.sendWeChatLoginRequest(false)) {
            ToastUtils.showToast("请先安装微信");
        }
    }
}
