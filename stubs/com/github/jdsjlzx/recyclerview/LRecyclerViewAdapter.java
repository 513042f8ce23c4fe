/*
 * Stand-in for LRecyclerView's LRecyclerViewAdapter, which no registry serves: the app only keeps a field
 * of this type, so it holds the adapter it wraps and nothing more.
 */
package com.github.jdsjlzx.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class LRecyclerViewAdapter {
    private final RecyclerView.Adapter<?> innerAdapter;

    public LRecyclerViewAdapter(RecyclerView.Adapter<?> innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public RecyclerView.Adapter<?> getInnerAdapter() {
        return innerAdapter;
    }
}
