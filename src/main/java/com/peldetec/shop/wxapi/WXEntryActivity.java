/*
 * Receives WeChat SDK callbacks for mini-program launches, authorization login and sharing. It
 * turns a successful login code into either a signed-in session or a pending bind request. On an
 * auth response with ERR_OK, getToken exchanges the code for an access token and openid,
 * getWechatUserInfo fetches and stores the profile, and checkWechatBind asks the app backend
 * whether that openid already belongs to an account. Each step starts the next from its Retrofit
 * callback, so the chain runs asynchronously while the activity stays open, and its end points
 * call finish().
 */
package com.peldetec.shop.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peldetec.common.utils.MMKVTool;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.CheckWechatBind;
import com.peldetec.shop.Bean.WechatToken;
import com.peldetec.shop.Bean.WechatUserInfo;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.MainActivity;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    private IWXAPI api;
    /**
     * Compared directly with resp.getType(), so these values must equal the SDK command type codes
     * for auth and share responses.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    private static final String APPID = "YOUR_WECHAT_APP_ID";

    private static final String SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passes the launching intent to the SDK, which calls back into onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
         api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() pointing at the latest callback when the
        // existing activity is reused instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        //小程序回调
        if (type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            String json = ((WXLaunchMiniProgram.Resp) resp).extMsg;//拿到后台返回的
            finish();
        }
        //微信登录回调
        if (type == RETURN_MSG_TYPE_LOGIN) {
            // Denial and cancellation show a toast and close the screen. ERR_OK continues
            // asynchronously and closes later in the chain. Other error codes reach default, which
            // neither toasts nor calls finish().
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtils.showToast(this.getApplicationContext(), "您拒绝了微信授权登录");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showToast(this.getApplicationContext(), "取消了微信登录");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (type == RETURN_MSG_TYPE_LOGIN) {
                        //拿到了微信返回的code,立马再去请求access_token
                        String code = ((SendAuth.Resp) resp).code;
                        getToken(code);

                    }
                    break;
                default:
                    break;
            }
        } else if (RETURN_MSG_TYPE_SHARE == type) {   //分享回调
            finish();
        }
    }


//请求access_token
public void getToken(String code) {
    // Maps the "wechat" domain name in RetrofitUrlManager to the WeChat API host, so requests
    // tagged with that domain go there instead of the default base URL.
    RetrofitUrlManager.getInstance().putDomain("wechat", "https://api.weixin.qq.com/");
    // The authorization_code grant trades the one-time code, together with the app id and secret,
    // for an access token and openid.
    GlobalLication.getlication().getApi().getWechatToken(APPID, SECRET, code, "authorization_code").enqueue(
            new Callback<WechatToken>() {
                @Override
                public void onResponse(Call<WechatToken> call, Response<WechatToken> response) {

                 if (response.code() == 200){
                   // When the stored flag equals "isLogin", the profile result is only broadcast.
                   // Any other value, including the "" default for a missing key, goes on to the
                   // backend bind check.
                   if ("isLogin".equals(PrefTool.getString("login_bind_wechat",""))){
                       bindWeChat(response.body().getAccess_token(), response.body().getOpenid(),true);
                   }else {
                       bindWeChat(response.body().getAccess_token(), response.body().getOpenid(),false);

                   }

                 }else {
                     ToastUtils.showToast(WXEntryActivity.this.getApplicationContext(), "微信登录失败");
                     finish();
                 }
                }

                @Override
                public void onFailure(Call<WechatToken> call, Throwable t) {
                    ToastUtils.showToast(WXEntryActivity.this.getApplicationContext(), "微信登录失败");
                    finish();
                }
            });
}

    //绑定微信
    private void bindWeChat(String wechatAccessToken, String wechatOpenid,boolean isLogin) {
        // Only forwards to the profile request; the isLogin flag is passed through unchanged.
        getWechatUserInfo(wechatAccessToken, wechatOpenid,isLogin);
    }

    private void getWechatUserInfo(String wechatAccessToken, String wechatOpenid, boolean islogin) {

        // Registers the same domain mapping as getToken, so this request resolves to the WeChat
        // host without depending on the earlier call.
        RetrofitUrlManager.getInstance().putDomain("wechat", "https://api.weixin.qq.com/");

        GlobalLication.getlication().getApi().getWechatInfo(wechatAccessToken,wechatOpenid).enqueue(
                new Callback<WechatUserInfo>() {
                    @Override
                    public void onResponse(Call<WechatUserInfo> call, Response<WechatUserInfo> response) {
                        if (response.code() == 200){
                            // The profile fields are saved before the branch, so both the
                            // broadcast path and the bind-check path can read openId, nickname and
                            // head image from preferences.
                            PrefTool.putString("openId",response.body().getOpenid());
                            PrefTool.putString("wechat_nickname",response.body().getNickname());
                            PrefTool.putString("wechat_head",response.body().getHeadimgurl());
                            if (islogin){
                                // EventBus subscribers receive the plain string
                                // "LOGIN_BIND_WECHAT". The activity then closes without contacting
                                // the app backend.
                                EventBus.getDefault().post("LOGIN_BIND_WECHAT");
                                finish();
                            }else {
                                checkWechatBind(response.body().getOpenid());

                            }
                        }else {
                            ToastUtils.showToast(WXEntryActivity.this.getApplicationContext(), "微信登录失败");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<WechatUserInfo> call, Throwable t) {
                        ToastUtils.showToast(WXEntryActivity.this.getApplicationContext(), "微信登录失败");
                        finish();
                    }
                });
    }

    //第三方绑定检测

    public void checkWechatBind(String openId) {
        // The map is serialized as the JSON body {"openId": <value>}, sent with a UTF-8 JSON media
        // type.
        Map<String, String> map = new HashMap<>();
        map.put("openId", openId);
        PrefTool.putString("openId",openId);

        JSONObject obj = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), obj.toString());

        // DataCallBack is built with this activity and calls succeed with the response. Any
        // failure path it has is outside this method.
        GlobalLication.getlication().getApi().checkWechatBind(requestBody).enqueue(new DataCallBack<BaseBean<CheckWechatBind>>(WXEntryActivity.this) {
            @Override
            protected void succeed(Response<BaseBean<CheckWechatBind>> response) {
                // A loginStatus of 1 signs the user in. The access token is written to both MMKV
                // and PrefTool, followed by the profile fields.
                if (response.body().getData().getUser().getLoginStatus()==1) {
                    MMKVTool.INSTANCE.encode("token", response.body().getData().getUser().getAccessToken());

                    PrefTool.putString("token", response.body().getData().getUser().getAccessToken());
                    PrefTool.putString("headImage", response.body().getData().getUser().getUserHead());
                    PrefTool.putString("userid", response.body().getData().getUser().getUserId());
                    PrefTool.putString("nickname", response.body().getData().getUser().getUserName());
                    // NEW_TASK together with CLEAR_TASK drops the existing back stack, so
                    // MainActivity becomes the root and the login screens can't be reached with
                    // Back.
                    startActivity(new Intent(WXEntryActivity.this, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {

                    // Any other loginStatus posts "WECHAT_BIND" so a subscriber can continue the
                    // bind. The profile values stored earlier stay in preferences for it.
                    EventBus.getDefault().post("WECHAT_BIND");
                    finish();
                }



            }
        });
    }

}
