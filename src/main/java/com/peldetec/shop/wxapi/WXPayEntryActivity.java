/*
 * Receives WeChat Pay results through the SDK and reports a successful payment to the rest of the
 * app over EventBus. Both onCreate and onNewIntent hand the incoming intent to the SDK, which
 * calls onResp. That method posts "PAYED" only for a successful pay response and closes the screen
 * after any pay response.
 */
package com.peldetec.shop.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private static final String APPID = "YOUR_WECHAT_PAY_APP_ID";

    private IWXAPI api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, APPID);
        api.handleIntent(getIntent(), this);
        api.registerApp(APPID);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent() current when a later payment callback
        // reuses this activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i("微信回调类型"+ resp.getType());

        // Responses of any other type are only logged, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Failed or cancelled payments post nothing, so subscribers hear only about success,
            // while finish() below runs for every outcome.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //支付成功
                EventBus.getDefault().post("PAYED");
            }
            finish();
        }

    }


}
