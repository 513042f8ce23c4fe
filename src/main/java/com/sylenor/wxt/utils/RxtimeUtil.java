/*
 * Runs either a one-shot delay or a repeating tick on an RxJava timer and passes each emitted
 * count to an RxNext callback on the Android main thread. Both methods store their subscription in
 * one shared static field, so cancel stops only the most recently started timer.
 */
package com.sylenor.wxt.utils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxtimeUtil {
    /**
     * Set in onSubscribe by whichever timer subscribed last, and null until the first call.
     */
    private static Disposable disposable;

    public static void timer(long time, RxNext next) {

        // Emits a single 0L after time milliseconds, then completes.
        Observable.timer(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                RxtimeUtil.disposable = d;
            }

            @Override
            public void onNext(Long o) {
                next.next(o);
            }

            @Override
            public void onError(Throwable e) {
                disposable.dispose();
            }

            @Override
            public void onComplete() {
                disposable.dispose();
            }
        });
    }

    public static void interval(long time, RxNext next) {
        // Emits 0, 1, 2 and so on every time milliseconds, the first after one full period, until
        // it is cancelled. With time 500, the third tick arrives at 1500 ms and carries 2.
        Observable.interval(time, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                RxtimeUtil.disposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {

                // A null callback lets the timer keep running but drops each tick.
                if (next != null) {
                    next.next(aLong);
                }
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
     * Does nothing if no timer has started yet or the stored one is already disposed.
     */
    public static void cancel() {
        if (RxtimeUtil.disposable != null && !RxtimeUtil.disposable.isDisposed()) {
            RxtimeUtil.disposable.dispose();
        }

    }

}
