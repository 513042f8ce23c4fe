/*
 * Observer for responses wrapped in BaseResponse that unwraps them, passing the data field to
 * onSuccess for a non-null response; other lifecycle handling comes from BaseObserver.
 */
package com.sylenor.wxt.net.base;

import com.sylenor.wxt.mvp.view.MvpView;

import io.reactivex.Observer;

public abstract class NocodeObserver<T> extends BaseObserver<T> implements Observer<BaseResponse<T>>{
    private MvpView view;
    public NocodeObserver(MvpView view) {
        this.view = view;
    }

    public NocodeObserver() {
        super();
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if(response!=null){
            onSuccess(response.getData());

        }else {
            onFailure(response.getMsg());
        }
    }
}
