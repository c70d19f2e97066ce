/*
 * Lets the user edit their nickname and send it to the server. initData fills the field from the
 * "name" extra and installs input filters that limit what can be typed. Tapping the confirm label
 * scores the trimmed name, and when the score is within range setInfo posts it with the saved
 * token. On success, a "NAME" string is posted on the EventBus and the screen closes.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 修改昵称
 */
public class ModifyNicknameActivity extends BaseActivity {
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改昵称");
        tvRight.setText("确定");
        tvTitle.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        etName.setText(getIntent().getStringExtra("name"));

        // Rejects a whole insertion if any character in source from i up to i1 is not a letter,
        // digit, underscore or hyphen: returning "" drops the entire typed or pasted chunk, while
        // null keeps it unchanged. Example: pasting "ab c" inserts nothing because of the space.
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int i, int i1, Spanned spanned, int i2, int i3) {
                for (int j = i; j < i1; j++) {
                    if (!Character.isLetterOrDigit(source.charAt(j)) && !Character.toString(source.charAt(j)).equals("_") && !Character.toString(source.charAt(j)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        };
        // The filters run in array order, and LengthFilter caps the field at 20 chars. The text
        // from the extra is set before the filters are installed, so they do not check it.
        etName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({game.lbtb.org.cn.R.id.iv_back, R.id.iv_clear, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Computes a weighted length: digits and characters with code 95 or 45 add 1, and
                // every other character adds 2. Example: "ab1" scores 5 and passes, "a1" scores 3
                // and is rejected, and 11 letters score 22 and are rejected.
                String name = etName.getText().toString().trim();
                int count = 0;
                for (int i = 0; i < name.length(); i++) {
                    if (Character.isDigit(name.charAt(i)) || name.charAt(i) == 95 || name.charAt(i) == 45) {
                        count++;
                        continue;
                    }
                    count += 2;
                }
                if (count < 4) {
                    ToastUtils.showToast(this, "昵称至少需要4个字符");
                } else if (count > 20) {
                    ToastUtils.showToast(this, "昵称最多20个字符");
                } else {
                    setInfo(etName.getText().toString().trim());
                }
                break;
            case R.id.iv_clear:
                etName.setText("");
                break;
        }
    }

    private void setInfo(String s) {
        // The name is placed directly between quotes in the JSON text, with the token sent
        // alongside from PrefTool.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"userName\":\"" + s + "\"}");
        GlobalLication.getlication().getApi().changeInfo(PrefTool.getString("token"), requestBody)
                .enqueue(new DataCallBack<BaseBean>(this) {

                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        ToastUtils.showToast(ModifyNicknameActivity.this, "修改成功");
                        // Subscribers to String events receive "NAME"; the event carries no name
                        // value.
                        EventBus.getDefault().post("NAME");
                        finish();
                    }
                });

    }
}
