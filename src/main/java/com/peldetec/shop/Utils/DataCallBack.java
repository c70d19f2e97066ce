package com.peldetec.shop.Utils;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.peldetec.common.net.RxExceptionUtil;
import com.peldetec.shop.Base.BaseBean;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of the ServiceApi Calls. On HTTP 200 with code 100, "DISMISS" is posted and succeed runs. On code
 * 400 the message is shown and "DISMISS" posted. Any other code shows the message (except "token错误") and calls
 * onFailure(String). Another HTTP status shows it and calls onError; a request that got no reply shows why and
 * posts "DISMISS".
 */
public abstract class DataCallBack<T extends BaseBean> implements Callback<T> {
    private final Context mContext;

    public DataCallBack(Context context) {
        this.mContext = context;
    }

    protected abstract void succeed(Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() == 200) {
            if (response.body().getCode() == 100) {
                EventBus.getDefault().post("DISMISS");
                succeed(response);
            } else if (response.body().getCode() == 400) {
                Log.i("cs", response.body().getMsg());
                ToastUtils.showToast(mContext, response.body().getMsg());
                EventBus.getDefault().post("DISMISS");
            } else {
                Log.i("cs", "data call back message" + response.body().getMsg());
                if (!"token错误".equals(response.body().getMsg())) {
                    ToastUtils.showToast(mContext, response.body().getMsg());
                }
                onFailure(response.body().getMsg());
            }
        } else {
            ToastUtils.showToast(mContext, "连接异常：" + response.code() + "\n" + response.message());
            Logger.i("DataCallBack连接异常：" + response.code() + response.raw());
            onError(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ToastUtils.showToast(mContext, RxExceptionUtil.exceptionHandler(t));
        EventBus.getDefault().post("DISMISS");
    }

    protected void onFailure(String msg) {
    }

    protected void onError(int code, String message) {
    }
}
