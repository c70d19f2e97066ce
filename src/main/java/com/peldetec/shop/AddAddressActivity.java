/*
 * Collects a new delivery address from seven inputs, validates them in order, and sends them as a
 * JSON body with the saved token. save builds the field map, submit chooses the request, and done
 * reports success. submit, jsonBody and done are protected, so an edit screen that overrides
 * submit reuses the same validation and map.
 */
package com.peldetec.shop;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 新增收货地址. The region is typed as province, city and area. After a save "ADDRESS" is posted, so
 * the address list and the checkout screens reload.
 */
public class AddAddressActivity extends BaseActivity {
    protected TextView tvTitle;
    protected EditText etName;
    protected EditText etPhone;
    protected EditText etProvince;
    protected EditText etCity;
    protected EditText etArea;
    protected EditText etAddress;
    protected CheckBox cbDefault;
    protected Button btDelete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(game.lbtb.org.cn.R.id.tv_title);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etProvince = findViewById(R.id.et_province);
        etCity = findViewById(R.id.et_city);
        etArea = findViewById(R.id.et_area);
        etAddress = findViewById(R.id.et_address);
        cbDefault = findViewById(R.id.cb_default);
        btDelete = findViewById(R.id.bt_delete);
        tvTitle.setText("新增收货地址");
        initBackFinish();
        findViewById(R.id.bt_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
    }

    private void save() {
        // Every input is trimmed, so a name made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String detail = etAddress.getText().toString().trim();
        // Checks run in form order and only the first failure is toasted; nothing is sent until
        // every check passes.
        if (TextUtils.isEmpty(name)) {
            toast("请填写收货人姓名");
        } else if (!phone.matches("1\\d{10}")) {
            toast("请填写正确的手机号");
        } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            toast("请填写所在地区");
        } else if (TextUtils.isEmpty(detail)) {
            toast("请填写详细地址");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("consigneeName", name);
            map.put("consigneeMobile", phone);
            map.put("province", province);
            map.put("city", city);
            map.put("area", area);
            map.put("addressDetail", detail);
            // Sent as 1 or 0, the same encoding that AddressList.ConsigneeListBean reads back in
            // isDefault.
            map.put("isDefault", cbDefault.isChecked() ? 1 : 0);
            // DataCallBack receives the activity; on success, done shows the toast, posts
            // "ADDRESS" and finishes.
            submit(map).enqueue(new DataCallBack<BaseBean>(this) {
                @Override
                protected void succeed(Response<BaseBean> response) {
                    done("保存成功");
                }
            });
        }
    }

    /**
     * The request that saves the form; an edit adds the consigneeId and amends instead.
     */
    protected Call<BaseBean> submit(Map<String, Object> map) {
        // The token stored under "token" in PrefTool is passed as the first argument of
        // addAddress.
        return GlobalLication.getlication().getApi().addAddress(PrefTool.getString("token"), jsonBody(map));
    }

    protected RequestBody jsonBody(Map<String, Object> map) {
        // JSONObject turns the map into one flat object such as
        // {"consigneeName":"…","isDefault":1,…}; key order is not fixed because the map is a
        // HashMap.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(map).toString());
    }

    /**
     * The address list changed: tell the screens that show it, and close.
     */
    protected void done(String msg) {
        toast(msg);
        EventBus.getDefault().post("ADDRESS");
        finish();
    }
}
