/*
 * Ranking list rows. Each row shows the actor name, qu_id and money with 元 appended, and the first
 * three positions swap the rank number text for a medal image.
 */
package com.sylenor.wxt.adapter.recview.newpakage;

import android.content.Context;
import android.view.View;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.adapter.bean.FenhongBean;

import java.util.List;

public class Fenhongdapter extends RcvBaseAdapter<FenhongBean> {

    public Fenhongdapter(Context context, List<FenhongBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FenhongBean fenhongBean, int position) {
        // Both views are set on every bind, in both branches, because rows are recycled and a
        // reused view would otherwise keep the other state.
        if (position < 3) {
            holder.findView(R.id.icon).setVisibility(View.VISIBLE);
            holder.findView(R.id.number_txt).setVisibility(View.INVISIBLE);
        } else {
            holder.findView(R.id.icon).setVisibility(View.INVISIBLE);
            holder.findView(R.id.number_txt).setVisibility(View.VISIBLE);
        }
        // Rank text is the 1-based position, so position 3 shows NO.4. It is set even for the top
        // three, where it stays invisible.
        holder.setText(R.id.number_txt, "NO." + (position + 1));
        holder.setText(R.id.username, "" + fenhongBean.getActorname());
        holder.setText(R.id.qufu, "" + fenhongBean.getQu_id());
        holder.setText(R.id.real_money, "" + fenhongBean.getMoney() + "元");
        if (position == 0) holder.setImageResource(R.id.icon, R.mipmap.icon_rank_1);
        if (position == 1) holder.setImageResource(R.id.icon, R.mipmap.icon_rank_2);
        if (position == 2) holder.setImageResource(R.id.icon, R.mipmap.icon_rank_3);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.fenhongdapter;
    }
}
