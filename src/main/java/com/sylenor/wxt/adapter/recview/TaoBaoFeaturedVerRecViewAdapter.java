/*
 * Binds featured Taobao goods to item_goods rows, a title on each. This adapter keeps its own
 * OnItemClickListener, set through setOnItemClickListener, rather than using the inherited
 * listener. Each bound row's tap hands the good's id to it.
 */
package com.sylenor.wxt.adapter.recview;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.bean.TaoBaoHomeBean;

import java.util.List;

/**
 * The featured Taobao goods, a row each with its title; a tap reports the good's Taobao id.
 */
public class TaoBaoFeaturedVerRecViewAdapter extends RcvBaseAdapter<TaoBaoHomeBean.ResultListBean> {
    /**
     * Stays null until setOnItemClickListener is called, and taps made before then are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(long taoBaoId);
    }

    public TaoBaoFeaturedVerRecViewAdapter(Context context, List<TaoBaoHomeBean.ResultListBean> data) {
        super(context, data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaoBaoHomeBean.ResultListBean bean, int position) {
        // A null title becomes an empty string, so the row shows blank text.
        holder.setText(R.id.item_goods_title, bean.getTitle() == null ? "" : bean.getTitle());
        holder.setViewOnClickListener(R.id.item_goods_layout, v -> {
            // The field is read at tap time, so setting or replacing the listener after rows are
            // bound takes effect without rebinding.
            if (onItemClickListener != null) onItemClickListener.onItemClick(bean.getId());
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_goods;
    }
}
