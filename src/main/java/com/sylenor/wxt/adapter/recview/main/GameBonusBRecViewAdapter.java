package com.sylenor.wxt.adapter.recview.main;

import android.content.Context;

import com.sylenor.wxt.adapter.recview.newpakage.SuperFenhongdapter;
import com.sylenor.wxt.bean.SuperActorsListBean;

import java.util.List;

/**
 * The bonus page's super-actors rows: the same rows as SuperFenhongdapter's (avatar, name with the masked
 * ID card, bonus, area).
 */
public class GameBonusBRecViewAdapter extends SuperFenhongdapter {

    public GameBonusBRecViewAdapter(Context context, List<SuperActorsListBean.ListBean> data) {
        super(context, data);
    }
}
