/*
 * Shows the invitation page with a fixed title; when the play page opens it for its share gift, an
 * extra line shows that gift's award picture and count.
 */
package com.sylenor.wxt.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The invitation page (ShareThem): what inviting friends brings, and, opened for the play page's share gift
 * ("playgame_share"), the gift's award ("playgame_type" picture, "playgame_num").
 */
@ContentView(R.layout.activity_share_them)
public class ShareThemActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.title_txt)
    TextView titleTxt;
    @ViewInject(R.id.share_award_txt)
    TextView shareAwardTxt;

    @Override
    public void initView() {
        titleTxt.setText("邀请好友");
        if (getIntent().getBooleanExtra("playgame_share", false)) {
            // The picture is a drawable resource id; 0, the default when the extra is missing,
            // sets no drawable, so the text shows alone.
            shareAwardTxt.setCompoundDrawablesWithIntrinsicBounds(getIntent().getIntExtra("playgame_type", 0), 0, 0, 0);
            // For example, "playgame_num" "5" reads 分享即得 x5.
            shareAwardTxt.setText("分享即得 x" + getIntent().getStringExtra("playgame_num"));
            shareAwardTxt.setVisibility(View.VISIBLE);
        }
        setOnClikListener(backClick);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_click) {
            // Back only finishes, returning to the page that opened this one.
            finish();
        }
    }
}
