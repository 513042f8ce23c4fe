/*
 * Pages a ViewPager through recommended games. instantiateItem inflates a page for the position,
 * loads its rounded picture through GlideImgManager, sets the name and wires a tap that hands the
 * whole bean to the listener. It then adds the page to the container and returns the page itself
 * as the key. destroyItem removes that same view, and isViewFromObject matches by identity.
 */
package com.sylenor.wxt.adapter.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.TuijianBean;
import com.sylenor.wxt.imgloader.GlideImgManager;

import java.util.List;

/**
 * The recommended games, a page each (picture and name); a tap on a page hands its game to the listener.
 */
public class LiuLiangPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<TuijianBean> data;
    /**
     * Null until setOnItemClickListener; it is read at tap time, so a later setter call also
     * covers pages already built.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TuijianBean bean);
    }

    public LiuLiangPagerAdapter(Context context, List<TuijianBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks instantiateItem for a
        // position.
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so a reference comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TuijianBean bean = data.get(position);
        // attachToRoot is false so the page takes the container's layout params without being
        // added yet; it is added once, below.
        View page = LayoutInflater.from(context).inflate(R.layout.item_liuliang_page, container, false);
        GlideImgManager.loadRoundImg(context, bean.getImg(), (ImageView) page.findViewById(R.id.tuijian_img), 10f);
        ((TextView) page.findViewById(R.id.tuijian_name_txt)).setText(bean.getName());
        page.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(bean);
        });
        // PagerAdapter leaves adding the page to the container to instantiateItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem, which is why the cast holds.
        container.removeView((View) object);
    }
}
