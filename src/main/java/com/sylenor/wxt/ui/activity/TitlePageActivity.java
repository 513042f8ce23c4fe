package com.sylenor.wxt.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.base.BaseActivity;

import org.xutils.view.annotation.ViewInject;

/**
 * The frame of the app's plain screens (activity_wxt_page): a title with a back button, over a text
 * and a list that a screen shows when it has them.
 */
public abstract class TitlePageActivity extends BaseActivity {
    @ViewInject(R.id.back_click)
    View backClick;
    @ViewInject(R.id.title_txt)
    TextView titleTxt;
    @ViewInject(R.id.page_txt)
    TextView pageTxt;
    @ViewInject(R.id.page_list)
    RecyclerView pageList;

    protected abstract String pageTitle();

    @Override
    public void initView() {
        titleTxt.setText(pageTitle());
        setOnClikListener(backClick);
    }

    /** Shows the text under the title. */
    protected void showText(String text) {
        pageTxt.setText(text);
        pageTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_click) {
            finish();
        }
    }
}
