/*
 * An RxJava observer for BaseResponse streams. It passes each emitted item to the abstract
 * onResponse, and leaves subscription, error, completion and onFailure as empty hooks that
 * subclasses may override.
 */
package com.peldetec.shop.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResponseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {


    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        // Each emitted item goes straight to the subclass, with no check of its code.
        onResponse(tBaseResponse);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public void onFailure(int responseCode, String responseMsg) {

    }


    public abstract void onResponse(BaseResponse<T> tBaseResponse);
}
