package com.sylenor.wxt.ui.fragment.main.left;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.billy.android.swipe.consumer.DrawerConsumer;
import com.sylenor.wxt.R;

/**
 * The play tab's side drawer (layout game_left_view): the bonus page in game_left_container, and a strip
 * beside it that closes the drawer. The play fragment puts it into its DrawerConsumer, hands it that
 * consumer, and calls initUi once on the first open with its fragment manager and its own class name
 * (the bonus page's quit name).
 */
public class GameLeftView extends FrameLayout {
    private DrawerConsumer drawerConsumer;
    private FragmentManager manager;
    private String quitName;

    public GameLeftView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.game_left_view, this, true);
        findViewById(R.id.game_left_close).setOnClickListener(v -> {
            if (drawerConsumer != null) {
                drawerConsumer.close(true);
            }
        });
    }

    public void setDrawerConsumer(DrawerConsumer drawerConsumer) {
        this.drawerConsumer = drawerConsumer;
    }

    /** Keeps the host's fragment manager and name; the bonus page goes into game_left_container with them. */
    public void initUi(FragmentManager manager, String quitName) {
        this.manager = manager;
        this.quitName = quitName;
    }
}
