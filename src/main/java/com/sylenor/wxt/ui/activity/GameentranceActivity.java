package com.sylenor.wxt.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.ui.activity.my.H5AllGameActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The entrance page of a game with a wheel: the game's background (extra bg_url), a button that enters
 * the game (H5AllGameActivity with the game's extras) and one that opens its wheel (the page of
 * wheel_url, in H5AllGameActivity).
 */
@ContentView(R.layout.activity_gameentrance)
public class GameentranceActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.bg_img)
    ImageView bgImg;
    @ViewInject(R.id.enter_game_click)
    View enterGameClick;
    @ViewInject(R.id.wheel_click)
    View wheelClick;

    @Override
    public void initView() {
        GlideImgManager.loadImg(this, getIntent().getStringExtra("bg_url"), bgImg);
        setOnClikListener(backClick, enterGameClick, wheelClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_click) {
            finish();
        } else if (v.getId() == R.id.enter_game_click) {
            Intent intent = new Intent(this, H5AllGameActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        } else if (v.getId() == R.id.wheel_click) {
            Intent intent = new Intent(this, H5AllGameActivity.class);
            intent.putExtra("game_url", getIntent().getStringExtra("wheel_url"));
            intent.putExtra("game_id", getIntent().getStringExtra("game_id"));
            startActivity(intent);
        }
    }
}
