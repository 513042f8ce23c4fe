package com.sylenor.wxt.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the caller's own list (changes the caller makes to it show after
 * notifyDataSetChanged). Subclasses give the row layout of a view type and bind a row in convert; a row
 * click they report goes to the listener set with setOnBaseViewClickListener.
 */
public abstract class RcvBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    protected OnBaseViewClickListener listener;

    public interface OnBaseViewClickListener {
        void OnItemClick(int position);
    }

    public RcvBaseAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data != null ? data : new ArrayList<>();
    }

    public void setOnBaseViewClickListener(OnBaseViewClickListener listener) {
        this.listener = listener;
    }

    public List<T> getList() {
        return mData;
    }

    /** Shows the given list instead. */
    public void updataList(List<T> list) {
        this.mData = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Page 1 replaces the rows, a later page is added after them. */
    public void addList(List<T> list, int page) {
        if (page <= 1 && list != mData) {
            mData.clear();
        }
        if (list != null && list != mData) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected abstract void convert(BaseViewHolder holder, T t, int position);

    protected abstract int getLayoutId(int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
