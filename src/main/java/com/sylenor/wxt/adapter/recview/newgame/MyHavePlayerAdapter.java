/*
 * Shows games the user has played. Each row binds a rounded image, the game name and a relative
 * "played ago" label computed from the item's login_time. A tap on the row root is passed to the
 * AutoPollOnItemClickListener given through setAutoPollOnItemClickListener. The data list and
 * context are kept as given, and the list's size is the item count.
 */
package com.sylenor.wxt.adapter.recview.newgame;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.bean.GameNewBean;
import com.sylenor.wxt.imgloader.GlideImgManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class MyHavePlayerAdapter  extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<GameNewBean.ListBean> mData;
    private final Context mContext;

    private AutoPollOnItemClickListener autoPollOnItemClickListener;

    public MyHavePlayerAdapter(Context context, List<GameNewBean.ListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.myhaveplayeradapter, parent, false);
        return new BaseViewHolder(mContext, inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder albumViewHolder, int mpostion) {
        GlideImgManager.loadRoundImg(mContext,mData.get(mpostion).getImg(),albumViewHolder.findView(R.id.icon),10f);
        albumViewHolder.setText(R.id.game_name_txt,mData.get(mpostion).getName());
        albumViewHolder.setText(R.id.play_time_txt,getTime(mData.get(mpostion).getLogin_time()));
        albumViewHolder.findView(R.id.root_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoPollOnItemClickListener.onItemClick(mpostion);
            }
        });
    }



    /**
     * Treats day as a Unix time in seconds: appending 000 to its digits multiplies it by 1000 to
     * get milliseconds. The difference from now is split into whole days, then leftover hours,
     * minutes and seconds. Only the largest nonzero unit is reported, so 90 minutes ago gives day1
     * 0 and hour 1, and the result is 1小时前玩过.
     */
    public String getTime(int day) {
        String time = day+"";
        double daysl = System.currentTimeMillis() - Long.parseLong(time+"000");
        long day1 = (long) (daysl / (1000* 60 * 60 * 24));
        long hour = (long) (daysl / (1000 * 60 * 60) - day1 * 24);
        long min = (long) (daysl / (60 * 1000.0) - day1 * 24 * 60 - hour * 60);
        long s = (long) (daysl / (1000.0) - day1 * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        // A time in the future gives a negative difference, so no unit is above zero and the
        // seconds branch is taken.
        if (day1 > 0) {
            return day1 + "天前玩过";
        } else if (hour > 0) {
            return hour + "小时前玩过";
        } else if (min > 0) {
            return min + "分钟前玩过";
        } else {
            return s + "秒前玩过";
        }
    }

    private String getNum(double d) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        BigDecimal myfloat = new BigDecimal(d);
        return df.format(d);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }
    public void setAutoPollOnItemClickListener(AutoPollOnItemClickListener autoPollOnItemClickListener) {
        this.autoPollOnItemClickListener = autoPollOnItemClickListener;
    }


    public interface AutoPollOnItemClickListener {
        void onItemClick(int position);
    }
}
