/*
 * Builds the popup_more_gold window with one inflated row per task, followed by a close button.
 * Each row's button dismisses the window and then, if a listener is set, passes the task to
 * dispatch, which picks the listener method from the task's type. The listener is looked up on the
 * Build at tap time, so one set after builder() still receives taps.
 */
package com.sylenor.wxt.ui.popupwindow.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.TaskListBean;
import com.sylenor.wxt.ui.popupwindow.BasePopupWindow;

import java.util.List;

/**
 * The tasks that earn gold, a row each with its reward and a button (done today: "已完成"). A tap
 * closes the window and hands the task to the listener's method for its type.
 */
public class MoreGoldPopWindow extends BasePopupWindow {

    public interface OnItemListener {
        void sign(TaskListBean bean);

        void seeVideo(TaskListBean bean);

        void officialAccount(TaskListBean bean);

        void additiveGroup(TaskListBean bean);

        void goToGame();

        void goToInvateFriend();

        void search();
    }

    private MoreGoldPopWindow(Build build) {
        super(build.context, R.layout.popup_more_gold, build.animStyle);
        LinearLayout list = find(R.id.more_gold_list);
        // A null task list leaves the list empty, so the window shows only its close button.
        if (build.tasks != null) {
            for (TaskListBean task : build.tasks) {
                // Inflating with the list as parent but without attaching gives the row the list's
                // layout parameters; addView below attaches it. Here, context is the window's own
                // inherited field, not build.context.
                View row = LayoutInflater.from(context).inflate(R.layout.item_more_gold, list, false);
                ((TextView) row.findViewById(R.id.task_title_txt)).setText(task.getTitle());
                ((TextView) row.findViewById(R.id.task_reward_txt)).setText(task.getReward());
                TextView go = row.findViewById(R.id.task_go_click);
                // Status 2 labels the button 已完成 and any other status labels it 去完成, but a tap
                // behaves the same in both cases.
                go.setText(task.getStatus() == 2 ? "已完成" : "去完成");
                go.setOnClickListener(v -> {
                    // The window is dismissed before the callback, so the listener runs after the
                    // window has been closed.
                    dismiss();
                    if (build.listener != null) dispatch(build.listener, task);
                });
                list.addView(row);
            }
        }
        clickThenDismiss(R.id.more_gold_close_click, null);
    }

    private static void dispatch(OnItemListener l, TaskListBean task) {
        // Types 1 to 4 hand the task itself to the listener and types 5 to 7 call a method with no
        // argument. Any other type matches no case, so the tap only closes the window.
        switch (task.getType()) {
            case 1:
                l.sign(task);
                break;
            case 2:
                l.seeVideo(task);
                break;
            case 3:
                l.officialAccount(task);
                break;
            case 4:
                l.additiveGroup(task);
                break;
            case 5:
                l.goToGame();
                break;
            case 6:
                l.goToInvateFriend();
                break;
            case 7:
                l.search();
                break;
        }
    }

    public static class Build {
        private final Context context;
        private final List<TaskListBean> tasks;
        private OnItemListener listener;
        private int animStyle;

        public Build(Context context, List<TaskListBean> tasks) {
            this.context = context;
            this.tasks = tasks;
        }

        public Build setOnItemListener(OnItemListener listener) {
            this.listener = listener;
            return this;
        }

        public Build setPopupWindowAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public MoreGoldPopWindow builder() {
            return new MoreGoldPopWindow(this);
        }
    }
}
