package com.sylenor.wxt.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.xutils.x;

/**
 * Base of the wxt screens without a presenter: xUtils sets the @ContentView layout and the @ViewInject
 * fields, then initView runs. The views given to setOnClikListener report their clicks to onClick.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
    }

    public void initView() {
    }

    @Override
    public void onClick(View v) {
    }

    public void setOnClikListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
}
