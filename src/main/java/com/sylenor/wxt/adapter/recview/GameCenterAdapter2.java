/*
 * Binds game rows with an icon loaded from the item's image URL, the name, and a subtitle, and
 * forwards a tap on the icon to the base adapter's listener. When desc is empty the subtitle
 * becomes the user count plus 人正在玩, so user 120 gives 120人正在玩.
 */
package com.sylenor.wxt.adapter.recview;

import android.content.Context;
import android.text.TextUtils;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.imgloader.GlideImgManager;

import java.util.List;

public class GameCenterAdapter2 extends RcvBaseAdapter<GameListBean> {

    public GameCenterAdapter2(Context context, List<GameListBean> data) {
        super(context, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, GameListBean bean, final int position) {
        //加载图片
        GlideImgManager.loadImg(mContext, bean.getImg(), holder.findView(R.id.img_game_icon));
        //名字
        holder.setText(R.id.txt_game_name, bean.getName());
        //没有描述时显示在玩人数
        holder.setText(R.id.txt_game_line_number, !TextUtils.isEmpty(bean.getDesc())?bean.getDesc():bean.getUser() + "人正在玩");

        // The position is captured when the row is bound, so the listener receives the index as of
        // that bind.
        holder.setViewOnClickListener(R.id.img_game_icon, v -> listener.OnItemClick(position));

        holder.setViewBackGroundResources(R.id.game_layout,R.drawable.shape_game_bottom_bac);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_gamecenter2;
    }
}
