package com.sylenor.wxt.adapter.recview;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.adapter.bean.WithdrawBean;

import java.util.List;

/**
 * A grid of withdraw amounts ("N元"); the chosen cell is drawn apart, and a tap on a cell is reported
 * with its position.
 */
public class RedEnvelopeRecViewAdapter extends RcvBaseAdapter<WithdrawBean> {

    public RedEnvelopeRecViewAdapter(Context context, List<WithdrawBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawBean bean, int position) {
        holder.setText(R.id.item_red_envelope_money, bean.getMoney() + "元");
        holder.setViewBackGroundResources(R.id.item_red_envelope_money,
                bean.isSelected() ? R.drawable.wxt_amount_selected_bg : R.drawable.wxt_amount_bg);
        holder.setViewOnClickListener(R.id.item_red_envelope_money, v -> {
            if (listener != null) listener.OnItemClick(position);
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_red_envelope;
    }
}
