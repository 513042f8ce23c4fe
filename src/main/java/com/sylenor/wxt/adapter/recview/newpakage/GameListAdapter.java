/*
 * Binds game cards and opens the chosen game when a card is tapped. convert sets the click
 * handler, a shadow background, the image, name and subtitle, plus a status icon picked by the
 * adapter-wide type set through setType. goGame records an analytics event and starts one of two
 * activities, chosen by the tapped item's is_show_wheel flag.
 */
package com.sylenor.wxt.adapter.recview.newpakage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.umeng.analytics.MobclickAgent;
import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.app.BaseApplication;
import com.sylenor.wxt.bean.GameListBean;
import com.sylenor.wxt.imgloader.GlideImgManager;
import com.sylenor.wxt.ui.activity.GameentranceActivity;
import com.sylenor.wxt.ui.activity.my.H5AllGameActivity;

import java.util.List;

public class GameListAdapter extends RcvBaseAdapter<GameListBean> {
    //为2或3时显示对应的状态图标
    private int type = -1;

    public GameListAdapter(Context context, List<GameListBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GameListBean bean, final int position) {
        holder.findView(R.id.main_game_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goGame(position);
            }
        });
        // The colour arguments are resource ids that shadown resolves, and 10 is the corner
        // radius.
        shadown(holder.findView(R.id.main_game_click), R.color.white, R.color.linecolor, 10);
        GlideImgManager.loadImg(mContext, bean.getImg(), holder.findView(R.id.game_icon));
        //名字
        holder.setText(R.id.game_name, bean.getName());
        // Falls back to the player count when desc is empty, so user 50 gives 50人正在玩.
        holder.setText(R.id.game_do, !TextUtils.isEmpty(bean.getDesc())?bean.getDesc():bean.getUser() + "人正在玩");
        // type applies to every row alike, and values other than 2 or 3 leave icon_state
        // untouched.
        if(type==2){
            holder.setImageResource(R.id.icon_state,R.mipmap.naxianjing);
        }else  if(type==3){
            holder.setImageResource(R.id.icon_state,R.mipmap.zhuanjingbi);
        }
    }


    private void goGame(int position){
        MobclickAgent.onEvent(mContext, "join_naixanjinyouxi_game_click");

        // The item is looked up again through getList at click time, using the position captured
        // when the row was bound.
        GameListBean gameListBean = getList().get(position);

        // is_show_wheel 1 opens the entrance activity, which also receives the wheel and
        // background URLs, and any other value opens the H5 game activity directly. Both paths
        // pass the game URL, id, is_show and is_pay under the same extra keys, so the receiving
        // activities must read those exact key strings.
        if (gameListBean.getIs_show_wheel() == 1) {//带轮盘的入口页
            Intent intent = new Intent(mContext, GameentranceActivity.class);
            intent.putExtra("game_url", gameListBean.getUrl());
            intent.putExtra("wheel_url", gameListBean.getWheel_url());
            intent.putExtra("bg_url", gameListBean.getBg_url());
            intent.putExtra("game_id", gameListBean.getId());
            intent.putExtra("is_show_game_prg ress", gameListBean.getIs_show());
            intent.putExtra("GAME_TYPE", gameListBean.getIs_pay());
            mContext.startActivity(intent);
            Log.i("gameyouxi", "1------>");
        } else {//直接打开H5游戏
            Intent intent = new Intent(mContext, H5AllGameActivity.class);
            intent.putExtra("game_url", gameListBean.getUrl());
            intent.putExtra("game_id", gameListBean.getId());
            intent.putExtra("is_show_game_prg ress", gameListBean.getIs_show());
            intent.putExtra("GAME_TYPE", gameListBean.getIs_pay());
            mContext.startActivity(intent);
            Log.i("gameyouxi", "--2------>"+ BaseApplication.jsonObject(gameListBean));

        }
    }


    /**
     * Builds a ShadowConfig with the fill and shadow colours resolved from resource ids, leng as
     * the radius, no horizontal offset and a 10-unit downward offset, then applies it as the
     * view's background.
     */
    protected void shadown(View view, int colorR, int shpw, int leng) {
        ShadowHelper.setShadowBgForView(view, new ShadowConfig.Builder()
                .setColor(mContext.getResources().getColor(colorR))
                .setShadowColor(mContext.getResources().getColor(shpw))
                .setRadius(leng)
                .setOffsetX(0)
                .setOffsetY(10));
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.gamelistadapter;
    }
}
