package com.sylenor.wxt.ui.fragment.main.left;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.billy.android.swipe.consumer.DrawerConsumer;
import com.sylenor.wxt.R;
import com.sylenor.wxt.ui.fragment.main.GameBonusFragment_Version003;

/**
 * The play tab's side drawer (layout game_left_view): the bonus page in game_left_container, and a strip
 * beside it that closes the drawer. The play fragment puts it into its DrawerConsumer, hands it that
 * consumer, and calls initUi once on the first open with its fragment manager and its own class name
 * (the bonus page's quit name).
 */
public class GameLeftView extends FrameLayout {
    private DrawerConsumer drawerConsumer;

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

    /**
     * Puts the bonus page into game_left_container through the host's fragment manager (this view must
     * be in the host's window by then), with the host's name as its quit name, and lets it load.
     */
    public void initUi(FragmentManager manager, String quitName) {
        GameBonusFragment_Version003 bonusFragment = new GameBonusFragment_Version003();
        bonusFragment.setQuitName(quitName);
        manager.beginTransaction().replace(R.id.game_left_container, bonusFragment).commitNow();
        bonusFragment.refreshData();
    }
}
