/*
 * Wraps a styled Dialog that lists rule entries in a RecyclerView, shows two count lines, and
 * opens one of two activities when their controls are tapped. The constructor inflates the layout,
 * looks up the views, seeds three blank RuleDetailsBean rows and wires the clicks. show(bean,
 * list) then refills the same mlists instance in place and notifies the adapter, so the adapter
 * and the dialog keep sharing one list.
 */
package com.sylenor.wxt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.adapter.bean.versionallgame.RuleDetailsBean;
import com.sylenor.wxt.adapter.recview.newpakage.RuleDetailsAdapter;
import com.sylenor.wxt.bean.MyMoneyCashBean;
import com.sylenor.wxt.ui.activity.ShareThemActivity;
import com.sylenor.wxt.ui.activity.prom.MyFriendsActivity;

import java.util.ArrayList;

public class RuleDetailsDialog implements View.OnClickListener {
    private Context context;
    private OnOkClickListener onOkClickListener;
    private TextView tud_txt;
    private TextView tus_txt;
    private RelativeLayout iv_add;
    Dialog dialog;
    RecyclerView ruleListview;
    ImageView ruleFriendClick;
    RelativeLayout friend_list_click;


    /**
     * Shared by reference with the adapter, so it is changed only through clear and addAll;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    private ArrayList<RuleDetailsBean> mlists = new ArrayList<>();
    private RuleDetailsAdapter adapter;

    public RuleDetailsDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.ruledetailsdialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        ruleListview = dialog.findViewById(R.id.rule_listview);
        ruleFriendClick = dialog.findViewById(R.id.rule_friend_click);
        tud_txt = dialog.findViewById(R.id.tud_txt);
        tus_txt = dialog.findViewById(R.id.tus_txt);
        friend_list_click = dialog.findViewById(R.id.friend_list_click);

        // Three empty rows give the list content when the no-argument show() is used before any
        // data arrives.
        mlists.add(new RuleDetailsBean());
        mlists.add(new RuleDetailsBean());
        mlists.add(new RuleDetailsBean());

        ruleListview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RuleDetailsAdapter(context, mlists);
        ruleListview.setAdapter(adapter);

        ruleFriendClick.setOnClickListener(this);
        iv_add.setOnClickListener(v -> dismiss());
        friend_list_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyFriendsActivity.class));
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * Replaces every row in place, then writes the child and grandchild counts from bean into the
     * two labels, each between a fixed prefix and suffix. An empty list leaves the RecyclerView
     * with no rows. A null bean or list throws NullPointerException, and because the clear runs
     * before the addAll, a null list leaves the rows already cleared.
     */
    public void show(MyMoneyCashBean bean, ArrayList<RuleDetailsBean> list) {
        mlists.clear();
        mlists.addAll(list);
        adapter.notifyDataSetChanged();
        tud_txt.setText("徒弟：" + bean.getChildren_num() + " 人");
        tus_txt.setText("徒孙：" + bean.getGrandchildren_num() + " 人");

        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        // This listener is registered only on ruleFriendClick, so the id check matches that single
        // view.
        if (v.getId() == R.id.rule_friend_click) {
            context.startActivity(new Intent(context, ShareThemActivity.class));
        }
    }

    public RuleDetailsDialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }



    public interface OnOkClickListener {
        void onOkClick();
    }
}
