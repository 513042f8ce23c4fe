/*
 * The frame builds its own ViewPager, fills itself with it, and gives it an adapter backed by the
 * views list. setViewList swaps that list's contents and tells the adapter to rebuild every page.
 * A page transformer shrinks pages by their distance from the centre, and a page-change listener
 * forwards each selection to the optional OnPageSelectListener. getViewPager exposes the inner
 * pager for any further setup.
 */
package com.sylenor.wxt.ui.custom.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the given views, the ones beside the current page shown smaller (a cover flow). The
 * listener hears the index of each page that becomes current.
 */
public class CoverFlowViewPager extends FrameLayout {
    private final ViewPager pager;
    /**
     * The list belongs to this view: setViewList copies the caller's views into it, and the
     * adapter reads it on each call.
     */
    private final List<View> views = new ArrayList<>();
    private OnPageSelectListener listener;

    public interface OnPageSelectListener {
        void select(int index);
    }

    public CoverFlowViewPager(Context context) {
        this(context, null);
    }

    public CoverFlowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the page view itself, so comparing identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The view is added to the container when its page is shown and removed when it is
                // destroyed. addView rejects a view that already has a parent, so the views handed
                // in must not sit in another layout.
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE marks every existing page as stale. Without it,
                // notifyDataSetChanged would keep showing the old views after setViewList.
                return POSITION_NONE;
            }
        });
        // Passing false keeps the normal drawing order of the pages.
        pager.setPageTransformer(false, (page, position) -> {
            // Position is the page's offset from the centre: 0 gives scale 1, ±0.5 gives 0.9, and
            // ±1 or beyond stays at the 0.8 floor.
            float scale = 1f - Math.min(1f, Math.abs(position)) * 0.2f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener is read when each event arrives, so it may be set before or after
                // the views.
                if (listener != null) listener.select(position);
            }
        });
    }

    public void setViewList(List<View> list) {
        views.clear();
        views.addAll(list);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    public ViewPager getViewPager() {
        return pager;
    }
}
