/*
 * Does the same id-keyed view caching as BaseViewHolder, with fewer setters and no context, and
 * returns itself from each setter for chaining.
 */
package com.sylenor.wxt.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of RecyclerAdapter: finds its views (once each) and sets their text, clicks and background.
 */
public class RecycleHolder extends RecyclerView.ViewHolder {
    /**
     * An id whose view is missing stores null and is searched again next time.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RecycleHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked; a wrong V fails with ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public RecycleHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public RecycleHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    public RecycleHolder setBackgroundRes(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
        return this;
    }
}
