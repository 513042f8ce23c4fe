/*
 * Caches each view it looks up by id, so a row pays for findViewById once per id. The setters all
 * go through findView and return the holder, so calls can be chained. Only setCircleImageResource
 * uses the context given at construction.
 */
package com.sylenor.wxt.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylenor.wxt.imgloader.GlideImgManager;

/**
 * A row's holder: finds the row's views by id (once each) and sets their text, pictures, visibility and
 * clicks.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id; an id with no view stores null, so it is looked up again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    /**
     * The caller picks T; if the view is of another type, the assignment at the call site throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setVisibility(int viewId, int visibility) {
        findView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setViewOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setViewBackGroundResources(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
        return this;
    }

    /** Loads the picture at url into the image view as a circle. */
    public BaseViewHolder setCircleImageResource(int viewId, String url) {
        // Glide-based loading through GlideImgManager needs the holder's context, not just the
        // view.
        GlideImgManager.loadCircleImg(mContext, url, findView(viewId));
        return this;
    }
}
