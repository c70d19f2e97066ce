/*
 * Lets the user pick Alipay or WeChat and returns the choice to the caller as result code 2 with
 * an int extra named type: 1 for Alipay, 2 for WeChat.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Utils.ToastUtils;

public class PayWayActivity extends BaseActivity {


	@BindView(R.id.cb_ali)
	CheckBox cbAli;
	@BindView(R.id.cb_wechat)
	CheckBox cbWechat;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_way;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {



	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@OnClick({R.id.cb_ali, R.id.cb_wechat, R.id.bt_creat})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.cb_ali:
				// The two boxes are kept mutually exclusive by hand. Forcing checked also stops a
				// tap on an already-checked box from clearing it.
				cbAli.setChecked(true);
				cbWechat.setChecked(false);
				break;
			case R.id.cb_wechat:
				cbAli.setChecked(false);
				cbWechat.setChecked(true);
				break;
			case R.id.bt_creat:
				if(cbAli.isChecked()){
					setResult(2,new Intent().putExtra("type",1));
					finish();
				}else if(cbWechat.isChecked()){
					setResult(2,new Intent().putExtra("type",2));
					finish();
				}else {
					// If neither box is checked, the screen stays open and asks for a choice.
					ToastUtils.showToast(PayWayActivity.this,"请选择支付方式");
				}

				break;
		}
	}
}
