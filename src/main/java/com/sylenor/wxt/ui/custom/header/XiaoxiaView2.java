/*
 * Compound view that inflates its own layout into itself and keeps package-visible references to a
 * row and a text child. It has no behavior beyond building those views.
 */
package com.sylenor.wxt.ui.custom.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;

public class XiaoxiaView2 extends RelativeLayout {

    LinearLayout new_people_fh_click;

    TextView time_txt;

    public XiaoxiaView2(Context context) {
        this(context, null);
    }

    public XiaoxiaView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated exactly once.
     */
    public XiaoxiaView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi();
    }

    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.xiaoxiaview2, this);
        new_people_fh_click = findViewById(R.id.new_people_fh_click);
        time_txt = findViewById(R.id.time_txt);
    }
}
