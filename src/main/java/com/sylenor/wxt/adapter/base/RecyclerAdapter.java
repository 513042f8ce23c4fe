/*
 * Inflates the one layout for every view type, and hands each row's holder, item and position to
 * the subclass's convert.
 */
package com.sylenor.wxt.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter of one row layout (given when made): each row's views are filled by convert.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {
    protected Context mContext;
    protected List<T> mData;
    private final int layoutId;

    public RecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        // The caller's list itself is kept, so later changes to it show after a notify call.
        this.mData = data;
        this.layoutId = layoutId;
    }

    public abstract void convert(RecycleHolder holder, T data, int position);

    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecycleHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecycleHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return mData == null ? 0 : mData.size();
    }
}
