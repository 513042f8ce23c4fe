/*
 * Compound view that inflates its layout into itself and keeps references to three children. setUi
 * switches between two appearances: type 0 shows the image child and hides the clickable row, type
 * 1 does the reverse, and any other value leaves both as the layout defines them.
 */
package com.sylenor.wxt.ui.custom.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;

public class XiaoxiaView extends RelativeLayout {

    public LinearLayout new_people_fh_click;
    public TextView time_txt;
    private ImageView game_fenhong;

    /**
     * The constructors chain down to the three-argument form, so initUi runs once whichever one is
     * used.
     */
    public XiaoxiaView(Context context) {
        this(context, null);
    }

    public XiaoxiaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XiaoxiaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi();
    }

    private void initUi() {
        // Inflating with this as root attaches the layout's views directly, so findViewById below
        // can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.xiaoxiaview, this);
        new_people_fh_click = findViewById(R.id.new_people_fh_click);
        time_txt = findViewById(R.id.time_txt);
        game_fenhong = findViewById(R.id.game_fenhong);
    }

    public void setUi(int type) {
        Log.i("magtagtype", "type--> " + type);
        if (type == 0) {
            game_fenhong.setVisibility(View.VISIBLE);
            new_people_fh_click.setVisibility(View.GONE);
        } else if (type == 1) {
            game_fenhong.setVisibility(View.GONE);
            new_people_fh_click.setVisibility(View.VISIBLE);
        }
    }
}
