/*
 * Binds each detail entry into a two-text row. The first text is the entry's time, converted by
 * DateUtils.timeStamp2Date from its string form with a null second argument, and the second is the
 * entry's message.
 */
package com.sylenor.wxt.adapter.recview.newpakage;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.bean.NewGoldDetailBean;
import com.sylenor.wxt.utils.DateUtils;

import java.util.List;

public class CopyAdapter extends RcvBaseAdapter<NewGoldDetailBean.ListBean>{
    public CopyAdapter(Context context, List<NewGoldDetailBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewGoldDetailBean.ListBean listBean, int position) {
        // The empty-string prefix turns the converted value into a String for setText.
        holder.setText(R.id.tv_time, ""+ DateUtils.timeStamp2Date(String.valueOf(listBean.getTime()),null));
        holder.setText(R.id.tv_mount, listBean.getMsg());
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.copyadapter;
    }
}
