// Stand-in for Tencent's captcha screen (com.tencent.captchasdk.TCaptchaPopupActivity): a field for the answer
// and a confirm button. It hands back the extra "retJson": {"ret":0,"ticket":..,"randstr":..} made from the
// answer typed, or {"ret":-1001} when confirmed empty; closing it with back gives RESULT_CANCELED.
package com.tencent.captchasdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("请输入验证码");
        final EditText answer = new EditText(this);
        answer.setId(android.R.id.edit);
        answer.setSingleLine();
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> finishWith(answer.getText().toString().trim()));
        root.addView(title);
        root.addView(answer);
        root.addView(confirm);
        setContentView(root);
        setResult(RESULT_CANCELED, resultOf(null));
    }

    private void finishWith(String typed) {
        setResult(RESULT_OK, resultOf(typed));
        finish();
    }

    private Intent resultOf(String typed) {
        JSONObject ret = new JSONObject();
        try {
            if (TextUtils.isEmpty(typed)) {
                ret.put("ret", -1001);
            } else {
                ret.put("ret", 0);
                // The real screen gets ticket and randstr from Tencent's captcha service for the
                // app's server to check; here both come from the typed text alone ("1234" gives
                // ticket "t_1234"), so any non-empty answer passes.
                ret.put("ticket", "t_" + typed);
                ret.put("randstr", Integer.toHexString(typed.hashCode()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new Intent().putExtra("retJson", ret.toString());
    }
}
