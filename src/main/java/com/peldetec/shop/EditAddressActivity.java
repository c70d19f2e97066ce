/*
 * Reuses the add-address form for an existing address taken from the "address" extra, pre-filling
 * every field and sending consigneeId with each call. submit adds the id and sends the save to
 * amendAddress. Ticking the default box calls setDefault at once, and the delete button asks in a
 * dialog before calling delete.
 */
package com.peldetec.shop;

import android.view.View;

import com.pelsalin.lcsdialog.LcsDialog;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 编辑收货地址: the form of AddAddressActivity filled from the "address" extra (from AddressAdapter).
 * Saving amends the address; the box makes it the default at once; the address can be deleted.
 */
public class EditAddressActivity extends AddAddressActivity {
    private AddressList.ConsigneeListBean address;

    @Override
    protected void initView() {
        // The parent builds the views first; the fields below are filled only after that.
        super.initView();
        tvTitle.setText("编辑收货地址");
        // The extra must be present: a missing one leaves address null, and the next line throws a
        // NullPointerException.
        address = (AddressList.ConsigneeListBean) getIntent().getSerializableExtra("address");
        etName.setText(address.getConsigneeName());
        etPhone.setText(address.getConsigneeMobile());
        etProvince.setText(address.getProvince());
        etCity.setText(address.getCity());
        etArea.setText(address.getArea());
        etAddress.setText(address.getAddressDetail());
        // The default address stays the default until another one is chosen.
        cbDefault.setChecked(address.getIsDefault() == 1);
        cbDefault.setEnabled(address.getIsDefault() != 1);
        // The listener is set after setChecked, so pre-ticking an address that is already the
        // default doesn't call setDefault.
        cbDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unticking does nothing; only a tick sends the request.
            if (isChecked) {
                setDefault();
            }
        });
        btDelete.setVisibility(View.VISIBLE);
        // delete runs only from the dialog's sure callback, so cancelling leaves the address in
        // place.
        btDelete.setOnClickListener(v -> new LcsDialog(this).setTitle("确定要删除该收货地址吗？").setPositive("确认").setNegative("取消")
                .withStyle(R.style.Dialog_Orange)
                .setListener(new LcsDialog.LcsSimpleListener() {
                    @Override
                    public void sure() {
                        delete();
                    }
                }).show());
    }

    @Override
    protected Call<BaseBean> submit(Map<String, Object> map) {
        // Puts the id into the form map so the server amends this address; the map's other entries
        // come from the caller.
        map.put("consigneeId", address.getConsigneeId());
        return GlobalLication.getlication().getApi().amendAddress(PrefTool.getString("token"), jsonBody(map));
    }

    private Map<String, Object> idParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("consigneeId", address.getConsigneeId());
        return map;
    }

    private void setDefault() {
        GlobalLication.getlication().getApi().setDefaultAddress(PrefTool.getString("token"), jsonBody(idParams()))
                .enqueue(new DataCallBack<BaseBean>(this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // The box is disabled only here, so if succeed is never reached it stays
                        // ticked and enabled.
                        cbDefault.setEnabled(false);
                        toast("已设为默认地址");
                        // Posts the plain string "ADDRESS" to the default EventBus, so a
                        // subscriber taking a String can refresh on it.
                        EventBus.getDefault().post("ADDRESS");
                    }
                });
    }

    private void delete() {
        GlobalLication.getlication().getApi().deleteAddress(PrefTool.getString("token"), jsonBody(idParams()))
                .enqueue(new DataCallBack<BaseBean>(this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        done("删除成功");
                    }
                });
    }
}
