/*
 * Shows a new player's trial role (level, zone, role name) with a countdown, and gates the action
 * button on a status flag and the countdown. setEndTime hands the end time to CaucleTime and
 * starts a one-second RxJava interval observed on the main thread if none has started yet. Each
 * tick writes caucleTime.caulTime() into time_txt and picks the button background from
 * caucleTime.isTime(). With stautes 0 the button sends "have_role_first"; with 1 it sends
 * "getNewRoleAward", stops the timer and dismisses, but only once a timer exists and isTime() is
 * false. dismiss does not stop the interval, only cancel does.
 */
package com.sylenor.wxt.ui.dialog.level;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylenor.wxt.R;
import com.sylenor.wxt.bean.GameTiyanInfoBean;
import com.sylenor.wxt.mvp.contract.GameBonusContract;
import com.sylenor.wxt.utils.CaucleTime;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NewPeople_time_Dialog {

    Dialog dialog;
    private RelativeLayout iv_add;
    private Context context;
    private GameBonusContract view;
    private OnOkClickListener onOkClickListener;
    TextView role_create_click;
    TextView level_txt;
    TextView quid_txt;
    TextView role_txt;
    TextView time_txt;
    /**
     * Set in onSubscribe; null means no timer was ever started. It stays set after dispose, so a
     * later setEndTime only changes the end time and does not restart the ticks.
     */
    private Disposable disposable;
    private CaucleTime caucleTime = new CaucleTime();
    /**
     * Starts at 0; the button handles only 0 and 1, and any other value makes a click do nothing.
     */
    private int stautes = 0;

    public int getStautes() {
        return stautes;
    }

    public void setStautes(int stautes) {
        this.stautes = stautes;
    }

    /**
     * The null and isDisposed checks make a second call, or a call before any timer exists, do
     * nothing.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            Log.i("magtagroomtask", "xiaoshi--> destroy");
        }
    }


    public interface OnOkClickListener {
        public void onOkClick();
    }

    public NewPeople_time_Dialog(Context context, GameBonusContract view) {
        this.context = context;
        this.view = view;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.newpeople_time_dialog);
        iv_add = dialog.findViewById(R.id.iv_add);
        role_create_click = dialog.findViewById(R.id.role_create_click);
        level_txt = dialog.findViewById(R.id.level_txt);
        quid_txt = dialog.findViewById(R.id.quid_txt);
        role_txt = dialog.findViewById(R.id.role_txt);
        time_txt = dialog.findViewById(R.id.time_txt);
        iv_add.setOnClickListener(view1 -> {
            dismiss();
        });
        role_create_click.setOnClickListener(view1 -> {
            if (stautes == 0) {
                view.showData("", "have_role_first");
            } else if (stautes == 1) {
                // With stautes 1, clicks are ignored until setEndTime has started the interval.
                if (disposable == null) {
                    return;
                }
                // isTime() false is the same case in which timeVisible gives the button the
                // newpeople_shape2 background, so the claim path matches that look; the request is
                // sent first, then the ticks stop, then the dialog closes.
                if (!caucleTime.isTime()) {
                    view.showData("", "getNewRoleAward");
                    cancel();
                    dismiss();
                }
            }


        });
    }


    /**
     * Reads getData() without a null check, so the bean must carry data. The level gets the suffix
     * 级 and the zone id the suffix 区. time_txt is left alone and is filled only by ticks, the
     * first about one second after setEndTime.
     */
    public void show(GameTiyanInfoBean infoBean) {
        level_txt.setText(infoBean.getData().getLevel() + "级");
        quid_txt.setText(infoBean.getData().getQu_id() + "区");
        role_txt.setText(infoBean.getData().getActorname());


        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public NewPeople_time_Dialog setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
        return this;
    }

    private void createTime() {

        // interval first emits after 1000 ms rather than at once; observeOn moves each tick to the
        // main thread so timeVisible can touch views.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Keeping d is what lets setEndTime and the click handler see a running
                        // timer and lets cancel stop it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {

                        timeVisible();


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    /**
     * A second call only replaces the end time in caucleTime; the existing interval reads it on
     * its next tick and no second subscription is made.
     */
    public void setEndTime(String time) {
        caucleTime.setGotime(time);
        if (disposable == null) {
            createTime();
        }
    }

    /**
     * Runs once per second, so the displayed text and the background follow caucleTime.
     */
    private void timeVisible() {
        time_txt.setText(caucleTime.caulTime());
        if (!caucleTime.isTime()) {
            role_create_click.setBackgroundResource(R.drawable.newpeople_shape2);

        } else {
            role_create_click.setBackgroundResource(R.drawable.newpeople_shape3);
        }

    }

    public static class Add_Red_Rule {
    }
}
