/*
 * Binds each earnings record to an item_shouyi_list row. The content line joins nickname and
 * content with a space, and the money line wraps the amount as "+amount元". The record's selected
 * flag restyles only the money text.
 */
package com.sylenor.wxt.adapter.recview.main;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.bean.ShouyiListBean;

import java.util.List;

/**
 * The earnings ticker's rows: who earned what, and how much; the row the ticker stops on is bold and red.
 */
public class ShouyiListAdapter extends RcvBaseAdapter<ShouyiListBean> {

    public ShouyiListAdapter(Context context, List<ShouyiListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShouyiListBean bean, int position) {
        holder.setText(R.id.shouyi_content_txt, bean.getNickname() + " " + bean.getContent());
        // For example, money "0.5" shows as "+0.5元".
        holder.setText(R.id.shouyi_money_txt, "+" + bean.getMoney() + "元");
        TextView money = holder.findView(R.id.shouyi_money_txt);
        // Colour and typeface are both set on every bind, in both branches, because a recycled row
        // keeps the style of the record it showed before. Setting only the selected case would
        // leave stale bold coloured text on other rows.
        money.setTextColor(bean.isSeleted() ? 0xFFFF5A36 : 0xFF666666);
        money.setTypeface(null, bean.isSeleted() ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_shouyi_list;
    }
}
