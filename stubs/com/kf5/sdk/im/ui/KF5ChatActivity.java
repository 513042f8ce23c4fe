/*
 * Stand-in for the KF5 customer-service SDK's chat screen, which no registry serves: there is no KF5
 * service to reach here, so the screen says the service is offline and offers a way back.
 */
package com.kf5.sdk.im.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KF5ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("在线客服暂不可用，请稍后再试");
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        root.addView(text);
        root.addView(back);
        setContentView(root);
        setTitle("在线客服");
    }
}
