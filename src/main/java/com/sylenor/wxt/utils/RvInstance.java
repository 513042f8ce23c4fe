/*
 * Sets up a RecyclerView in one call with a layout manager, an item animator and an adapter. It
 * offers two layouts: a vertical grid and a horizontal list.
 */
package com.sylenor.wxt.utils;

import android.content.Context;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RvInstance {

    public static void initRecyclerViewG(Context context, RecyclerView recyclerView, boolean nested, RecyclerView.Adapter adapter, int spanCount) {
        // Lays items out in spanCount columns that scroll vertically and are not reversed, so
        // spanCount must be at least 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false));
        // Removing the animator stops change animations from playing, for example flicker when
        // grid items refresh.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Uses a single horizontal row with the default animator, so items animate when they are
     * added, removed or changed.
     */
    public static void initRecyclerViewH(Context context, RecyclerView recyclerView, boolean nested, int spanCount, RecyclerView.Adapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached only after the layout manager and animator are set.
        recyclerView.setAdapter(adapter);
    }

}
