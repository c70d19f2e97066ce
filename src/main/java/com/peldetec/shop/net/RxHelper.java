package com.peldetec.shop.net;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and report on the main thread; a screen that has a lifecycle (an Rx activity or
 * fragment) drops the result once it is gone.
 */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> observableIO2Main(final Context context) {
        return upstream -> bind(context, upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(final Fragment fragment) {
        return upstream -> bind(fragment, upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    @SuppressWarnings("unchecked")
    private static <T> Observable<T> bind(Object owner, Observable<T> observable) {
        if (owner instanceof LifecycleProvider) {
            return observable.compose(((LifecycleProvider<?>) owner).<T>bindToLifecycle());
        }
        return observable;
    }
}
