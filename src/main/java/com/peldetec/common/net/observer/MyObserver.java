/*
 * Subscriber base that ties an Rx request to the screen that started it. On subscribe it registers
 * the Disposable with a BaseMvpActivity's composite, stops with a toast when there is no network,
 * and otherwise shows the activity's loading view if asked. The error, failure and complete paths
 * all hide that view again. A context that is not one of these activities gets no loading view and
 * no disposal tracking.
 */
package com.peldetec.common.net.observer;

import android.content.Context;

import com.peldetec.common.base.BaseActivity;
import com.peldetec.common.base.BaseMvpActivity;
import com.peldetec.common.expand.ExpandKt;
import com.peldetec.common.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

public abstract class MyObserver<T> extends BaseObserver<T> {


	/**
	 * 是否显示进度
	 */
	private boolean mShowDialog = false;

	private Context mContext;

	/**
	 * Defaults to no loading view.
	 */
	public MyObserver(Context mContext) {
		this(mContext, false);
	}

	public MyObserver(Context mContext, Boolean showLoading) {
		this.mContext = mContext;
		this.mShowDialog = showLoading;
	}

	@Override
	public final void onSubscribe(Disposable d) {

		// d is added before the network check, so the subscription is tracked even when offline.
		if (mContext instanceof BaseMvpActivity) {
			if (d != null) {
				BaseMvpActivity mvpActivity = (BaseMvpActivity) mContext;
				if (mvpActivity.mCompositeDisposable != null) {
					mvpActivity.mCompositeDisposable.add(d);
				}
			}
		}

		// This method does not dispose d here; returning only skips the loading view.
		if (!ExpandKt.isNetworkConnect()) {
			ToastUtils.INSTANCE.showToast("未连接网络");
			return;
		}

		if (mShowDialog) {
			showDialog();
		}
	}

	@Override
	public void onError(Throwable e) {
		hideDialog();
		super.onError(e);
	}


	@Override
	public void onFailure(String message, String code) {
		// Here the parent handler runs first and the view is hidden afterwards, the reverse of
		// onError.
		super.onFailure(message, code);
		hideDialog();
	}

	@Override
	public final void onComplete() {
		hideDialog();
	}


	private void hideDialog() {

		if (mContext instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) mContext;
			baseActivity.hideLoading();
		}
	}

	private void showDialog() {

		if (mContext instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) mContext;
			baseActivity.showLoading();
		}
	}
}
