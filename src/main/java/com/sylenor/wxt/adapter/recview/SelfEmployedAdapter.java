/*
 * Binds each self-run good to the shared item_goods row: convert fills the title and wires the
 * row's tap, while getLayoutId returns that one layout for every view type. A tap passes the
 * good's id to the inherited listener.
 */
package com.sylenor.wxt.adapter.recview;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.bean.SelfEmployedBean;

import java.util.List;

/**
 * The self-run goods, a row each with its title; a tap reports the good's id (not the position).
 */
public class SelfEmployedAdapter extends RcvBaseAdapter<SelfEmployedBean.ListBean> {

    public SelfEmployedAdapter(Context context, List<SelfEmployedBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelfEmployedBean.ListBean bean, int position) {
        // A null title is swapped for an empty string before it reaches the holder.
        holder.setText(R.id.item_goods_title, bean.getTitle() == null ? "" : bean.getTitle());
        holder.setViewOnClickListener(R.id.item_goods_layout, v -> {
            // The listener is read when the tap happens, so a listener set after binding still
            // gets the tap; with none set, the tap does nothing.
            if (listener != null) listener.OnItemClick(bean.getId());
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods;
    }
}
