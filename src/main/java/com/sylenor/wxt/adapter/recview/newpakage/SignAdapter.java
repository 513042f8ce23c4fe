/*
 * Chooses a row layout for each entry. The item's sign_type is returned as its view type, and
 * getLayoutId maps that value to one of nine layouts. Nothing is bound in convert, so each row's
 * content comes from its layout alone.
 */
package com.sylenor.wxt.adapter.recview.newpakage;

import android.content.Context;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.base.BaseViewHolder;
import com.sylenor.wxt.adapter.base.RcvBaseAdapter;
import com.sylenor.wxt.adapter.bean.versionallgame.SignBean;

import java.util.List;

public class SignAdapter extends RcvBaseAdapter<SignBean> {

    public SignAdapter(Context context, List<SignBean> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The data value becomes the view type, so rows with equal sign_type share recycled views.
        SignBean signBean = getList().get(position);
        return signBean.getSign_type();
    }
    @Override
    protected void convert(BaseViewHolder holder, SignBean signBean, int position) {

    }

    @Override
    protected int getLayoutId(int viewType) {

        int layoutId;
        // Types 1 through 8 map to their numbered layouts. Any other value, including 0 from an
        // unset field, falls back to the plain signadapter layout.
        switch (viewType) {
            case 1:
                layoutId = R.layout.signadapter_1;
                break;
            case 2:
                layoutId = R.layout.signadapter_2;
                break;
            case 3:
                layoutId = R.layout.signadapter_3;
                break;
            case 4:
                layoutId = R.layout.signadapter_4;
                break;
            case 5:
                layoutId = R.layout.signadapter_5;
                break;
            case 6:
                layoutId = R.layout.signadapter_6;
                break;
            case 7:
                layoutId = R.layout.signadapter_7;
                break;
            case 8:
                layoutId = R.layout.signadapter_8;
                break;
            default:
                layoutId = R.layout.signadapter;
                break;
        }
        return layoutId;
    }

}
