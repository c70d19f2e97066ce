/*
 * Base subscriber for ServiceApi calls: a screen subclasses it, supplies onSuccess and may
 * override onFailure. The Context given at construction serves only for toasts, and onSubscribe
 * and onComplete do nothing, so each reply is handled wholly in onNext or onError.
 */
package com.peldetec.shop.net;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.peldetec.common.net.RxExceptionUtil;
import com.peldetec.shop.Utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Code 100 hands data to onSuccess; any other code goes to onFailure, which shows the message. A request that got
 * no readable reply shows why.
 */
public abstract class MyObserver<T> implements Observer<BaseResponse<T>> {
    private final Context mContext;

    public MyObserver(Context context) {
        this(context, false);
    }

    public MyObserver(Context context, boolean showLoading) {
        this.mContext = context;
    }

    public MyObserver(Fragment fragment) {
        // The fragment's host activity becomes the toast Context; getActivity() returns null if
        // the fragment is not attached at this moment.
        this(fragment.getActivity(), false);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 100) {
            onSuccess(response.getData());
        } else {
            onFailure(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showToast(mContext, RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public void onFailure(int code, String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
