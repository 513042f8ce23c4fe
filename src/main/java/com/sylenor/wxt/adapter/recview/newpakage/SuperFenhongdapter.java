/*
 * Lists bonus recipients. Each row shows a circular head image, the true name over a partly
 * starred idcard string, the bonus with 元, and the qu_id with 区.
 */
package com.sylenor.wxt.adapter.recview.newpakage;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.bean.SuperActorsListBean;

import java.util.List;

public class SuperFenhongdapter extends RcvBaseAdapter<SuperActorsListBean.ListBean> {

    public SuperFenhongdapter(Context context, List<SuperActorsListBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperActorsListBean.ListBean fenhongBean, int position) {
        holder.setCircleImageResource(R.id.iv_header,fenhongBean.getHeadimg());
        // Characters at indexes 3 to 6 of the idcard string are replaced by stars before display.
        holder.setText(R.id.tv_identCode,fenhongBean.getTruename()+"\n"+getStarString(fenhongBean.getIdcard(),3,7));
        holder.setText(R.id.tv_amount,fenhongBean.getBonus()+"元");
        holder.setText(R.id.tv_area,fenhongBean.getQu_id()+"区");
    }


    //将[begin, end)之间的字符换为星号，下标不合法时原样返回
    private static  String getStarString(String content,int begin,int end){
        // Returns the input unchanged when begin or end is out of range or begin is not below end.
        // end must be strictly less than the length, so a 7-character string with end 7 is left as
        // is. Otherwise ABCDEFGHIJ with 3 and 7 gives ABC****HIJ.
        if(begin >= content.length() || begin < 0)
        {
            return content;
        }
        if(end >= content.length() || end < 0)
        {
            return content;
        }
        if(begin >= end)
        {
            return content;
        }
        String starStr = "";
        for(int i = begin; i < end; i++)
        {
            starStr = starStr + "*";
        }
        return content.substring(0, begin)+starStr+content.substring(end, content.length());

    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_game_bonus_b1;
    }
}
