package com.sylenor.wxt.adapter.recview;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.adapter.bean.AboutSuperManBean;

import java.util.List;

/**
 * The rows of the about page: the title, the value (empty when there is none), and a tap on the row
 * reported with its position.
 */
public class AboutSupermanRecViewAdapter extends RcvBaseAdapter<AboutSuperManBean> {

    public AboutSupermanRecViewAdapter(Context context, List<AboutSuperManBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AboutSuperManBean bean, int position) {
        holder.setText(R.id.item_about_title, bean.getTitle());
        holder.setText(R.id.item_about_value, bean.getValue() == null ? "" : bean.getValue());
        holder.setViewOnClickListener(R.id.item_about_layout, v -> {
            if (listener != null) listener.OnItemClick(position);
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_about_superman;
    }
}
