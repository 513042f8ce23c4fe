/*
 * Shows reward tier rules. Each row states the required numbers of children and grandchildren
 * recruits, the level and the benefit text, and gets a white card background with a line-coloured
 * shadow.
 */
package com.sylenor.wxt.adapter.recview.newpakage;

import android.content.Context;
import android.view.View;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.adapter.bean.versionallgame.RuleDetailsBean;

import java.util.List;

public class RuleDetailsAdapter  extends RcvBaseAdapter<RuleDetailsBean>{


    public RuleDetailsAdapter(Context context, List<RuleDetailsBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RuleDetailsBean ruleDetailsBean, int position) {
        // The text is built by concatenation, so children 3 and grandchildren 5 give 要求: 招募 徒弟：3人
        // 徒孙：5人.
        holder.setText(R.id.renshu_txt,"要求: 招募 徒弟："+ruleDetailsBean.getChildren()+"人 徒孙："+ruleDetailsBean.getGrandchildren()+"人");
        holder.setText(R.id.rule_red_level_txt,"lv："+ruleDetailsBean.getLevel()+"级");
        holder.setText(R.id.msg_txt,"权益: "+ruleDetailsBean.getText());
        shadown(holder.findView(R.id.sd_view),R.color.white,R.color.linecolor,10);
    }
    /**
     * Same shadow builder as in the game list adapter, but with a 5-unit downward offset. The
     * colour arguments are resource ids resolved here.
     */
    protected void shadown(View view, int colorR,int shpw,int leng) {
        ShadowHelper.setShadowBgForView(view, new ShadowConfig.Builder()
                .setColor(mContext.getResources().getColor(colorR))
                .setShadowColor(mContext.getResources().getColor(shpw))
                .setRadius(leng)
                .setOffsetX(0)
                .setOffsetY(5));
    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.ruledetailsadapter;
    }
}
