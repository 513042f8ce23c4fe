package com.sylenor.wxt.mvp.model;

import com.sylenor.wxt.net.base.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A model sends a request on the IO thread and hands the answer to its observer on the main thread.
 */
public class BaseModel {

    protected static <S> S service(Class<S> service) {
        return RetrofitManager.create(service);
    }

    protected static <T> void request(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
