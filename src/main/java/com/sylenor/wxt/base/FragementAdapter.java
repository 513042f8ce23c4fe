/*
 * Serves the caller's fragments to a ViewPager by position, and the page count follows the list's
 * size. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed, and the others
 * stay at most started.
 */
package com.sylenor.wxt.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of a ViewPager: the given fragments, in their order.
 */
public class FragementAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public FragementAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is used directly, so a position outside it throws rather than returning null.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
