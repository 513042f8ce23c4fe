/*
 * Lists withdrawal options. Each row shows an icon picked by position, the option's text, and a
 * check mark whose visibility comes from a parallel Boolean list. A click on a row only forwards
 * its position to the base adapter's listener, and the caller decides whether to call
 * updateChecdList to move the check mark.
 */
package com.sylenor.wxt.adapter.recview;

import android.content.Context;
import android.view.View;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BalanceWithdrawRecViewAdapter2 extends RcvBaseAdapter<String> {
    /**
     * Icons are looked up by adapter position in convert, so entry i belongs to row i.
     */
    private List<Integer> icons=new ArrayList<>();
    private List<Boolean> checkedList;

    public BalanceWithdrawRecViewAdapter2(Context context, List<String> data, List<Boolean> checkedList) {
        super(context, data);
        this.checkedList=checkedList;
        icons.add(R.mipmap.withdraw_wechat_icon);

    }

    /**
     * Keeps a single selection by clearing every flag, setting the one at postion, then redrawing
     * all rows. postion must be a valid index of checkedList or set throws.
     */
    public void updateChecdList(int postion){
        for (int i = 0; i < checkedList.size(); i++) {
            checkedList.set(i,false);
        }
        checkedList.set(postion,true);
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        holder.setImageResource(R.id.item_balance_withdraw_icon,icons.get(position));
        holder.setText(R.id.item_balance_withdraw_type,s);
        holder.setVisibility(R.id.balance_withdraw_checked,checkedList.get(position)?View.VISIBLE:View.GONE);

        holder.setViewOnClickListener(R.id.item_balance_withdraw_layout,v->{
                if (listener!=null) listener.OnItemClick(position);

        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_balance_withdraw;
    }
}
