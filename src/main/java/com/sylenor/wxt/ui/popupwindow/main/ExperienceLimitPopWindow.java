/*
 * The whole list is built in the constructor from the bean. One row is inflated for each goods
 * entry, in the bean's order, and appended to limit_goods_list. A row with stock left shows its
 * count and a working buy button; any other row shows a disabled sold-out label. The close button
 * only closes the window, and the bean itself must be non-null.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.LimitBuyBean;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

/**
 * The limited EXP bottles on sale: a row for each with its price and a buy button that hands the
 * product id to the listener (a bottle the user may buy no more of is sold out).
 */
public class ExperienceLimitPopWindow extends BasePopupWindow {

    public interface ConfirmListener {
        void onConfirm(int productId);
    }

    private ExperienceLimitPopWindow(Build build) {
        super(build.context, R.layout.popup_experience_limit, build.animStyle);
        LinearLayout list = find(R.id.limit_goods_list);
        // A null goods list leaves the list empty, and the window still opens with only its close
        // button.
        if (build.bean.getList() != null) {
            for (LimitBuyBean.GoodsBean goods : build.bean.getList()) {
                // Inflating against the list with attachToRoot false gives the row the list's
                // layout params; the row is added to the list explicitly below.
                View row = LayoutInflater.from(context).inflate(R.layout.item_experience_limit, list, false);
                ((TextView) row.findViewById(R.id.limit_goods_name)).setText(goods.getName());
                ((TextView) row.findViewById(R.id.limit_goods_price)).setText("￥" + goods.getPrice());
                TextView buy = row.findViewById(R.id.limit_goods_buy_click);
                // A count of 3 shows "购买(剩3)". A count of 0 or below gives a sold-out row.
                if (goods.getNum() > 0) {
                    buy.setText("购买(剩" + goods.getNum() + ")");
                    buy.setOnClickListener(v -> {
                        dismiss();
                        // Each row's lambda captures its own goods, so the click passes that row's
                        // id. build.listener is read when the button is clicked, and the window
                        // closes before the listener runs.
                        if (build.listener != null) build.listener.onConfirm(goods.getId());
                    });
                } else {
                    buy.setText("已售罄");
                    // A disabled button fires no clicks, so a sold-out row never reaches the
                    // listener.
                    buy.setEnabled(false);
                }
                // Rows are appended in the order the list gives them.
                list.addView(row);
            }
        }
        // The close button passes no product id to the listener.
        clickThenDismiss(R.id.limit_close_click, null);
    }

    public static class Build {
        private final Context context;
        private final LimitBuyBean bean;
        private ConfirmListener listener;
        private int animStyle;

        public Build(Context context, LimitBuyBean bean) {
            this.context = context;
            this.bean = bean;
        }

        public Build setConfirmListentener(ConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public ExperienceLimitPopWindow builder() {
            return new ExperienceLimitPopWindow(this);
        }
    }
}
