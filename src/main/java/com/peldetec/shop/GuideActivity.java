/*
 * Launch screen that either shows the privacy dialog or, once consent is stored, waits 2000 ms and
 * opens the next screen. A VIEW intent with a data URI goes to CommodityActivity with the parsed
 * productId and the userId as inviterId; any other intent goes to MainActivity. The dialog
 * switches between type 0 and type 1: declining 0 shows 1, agreeing on 1 goes back to 0, agreeing
 * on 0 records consent, starts the SDKs and opens MainActivity, and declining 1 closes the screen.
 * onDestroy removes pending posts so a closed screen does not start activities.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Dialog.PrivacyPolicyDialog;
import com.peldetec.shop.Utils.PrefTool;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.tv)
    TextView tv;
    String type = null;
    String id = null;
    private PrivacyPolicyDialog mDialog;
    /**
     * Type passed to the dialog builder: 0 at first, 1 after the first decline, and back to 0
     * after agreeing on type 1.
     */
    private int dialogType = 0;
    /**
     * Runs the delayed navigation; it is cleared in onDestroy.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void initView() {
        boolean aBoolean = PrefTool.getBoolean("Privacy_Agreement", false);
        if (aBoolean) {
            Intent intent = getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    gotoCommodity(uri);
                }
            } else {
                mHandler.postDelayed(() -> {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                }, 2000);
            }

        } else {
            showPrivacyDialog();
        }

    }

    private void gotoCommodity(Uri uri) {
        // productId is later parsed with Integer.valueOf; a missing or non-decimal value opens MainActivity.
        type = uri.getQueryParameter("type");
        id = uri.getQueryParameter("productId");
        String userId = uri.getQueryParameter("userId");
        Log.i("cs", String.valueOf(userId));
        // For example, productId=42 opens CommodityActivity with id 42 after the same 2000 ms
        // delay used for the plain launch.
        mHandler.postDelayed(() -> {
            Intent intent;
            try {
                intent = new Intent(GuideActivity.this, CommodityActivity.class);
                intent.putExtra("id", Integer.valueOf(id));
            } catch (NumberFormatException e) {
                intent = new Intent(GuideActivity.this, MainActivity.class);
            }
            // inviterId is added on both branches and is null when the URI has no userId.
            intent.putExtra("inviterId", userId);
            startActivity(intent);
            finish();
        }, 2000);
    }


    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including the 2000 ms navigation posts.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {

        // Fullscreen is applied in initData, after initView has already decided where to go.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showPrivacyDialog() {

        mDialog = new PrivacyPolicyDialog.Builder(GuideActivity.this)
                .setProperties(0.8f, 0f)
                .setType(dialogType)
                .setLightColor(ContextCompat.getColor(GuideActivity.this, R.color.color_F06603))
                .setEventListener(new PrivacyPolicyDialog.PrivacyListener() {
                    @Override
                    public void disAgreeClick() {
                        if (dialogType == 0) {
                            // Each change rebuilds the dialog through a recursive call, and
                            // mDialog then points to the new instance.
                            dialogType = 1;
                            mDialog.dismiss();
                            showPrivacyDialog();
                        } else {
                            mDialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void agreeClick() {
                        if (dialogType == 0) {
                            mDialog.dismiss();
                            // The SDKs start before the flag is stored; on later launches
                            // GlobalLication.onCreate starts them itself because the flag is then
                            // true.
                            GlobalLication.initsdk(GlobalLication.getlication());
                            PrefTool.putBoolean("Privacy_Agreement", true);
                            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            dialogType = 0;
                            mDialog.dismiss();
                            showPrivacyDialog();
                        }
                    }
                })
                .create();
        mDialog.show();
    }
}
