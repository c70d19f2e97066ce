/*
 * Shows the payment result: the paid amount, optionally plus a coin deduction, and buttons that
 * lead back to the main screen.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;

import java.math.BigDecimal;

public class PayResultShopActivity extends BaseActivity {


    @BindView(game.lbtb.org.cn.R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.group_original_price)
    Group gpOriginalPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    private String money;
    private double deductAtosCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (getIntent().getExtras() != null) {

                money = "￥" + getIntent().getExtras().getString("money");
             // A missing deductAtosCount reads as 0, which skips the coin suffix.
             deductAtosCount=getIntent().getExtras().getDouble("deductAtosCount",0);
            if(deductAtosCount>0){
                // For example, money 12.00 with a deduction of 1.5 shows ￥12.00+1.500原子币; the coin
                // amount is rounded to three places.
                tvMoney.setText(money+"+"+new BigDecimal(deductAtosCount).setScale(3,BigDecimal.ROUND_HALF_DOWN)+"原子币");
            }else {
                tvMoney.setText(money);
            }

        } else {
            // With no extras at all, the amount stays blank.
            tvMoney.setText("");
        }

    }

    @OnClick({R.id.bt_mian, game.lbtb.org.cn.R.id.iv_back, R.id.bt_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_mian:
            case game.lbtb.org.cn.R.id.iv_back:
                // Home and back both open page 0 of MainActivity with NEW_TASK and CLEAR_TASK.
                // This clears the existing task, so pressing back does not return to this result
                // screen.
                startActivity(new Intent(this, MainActivity.class).putExtra("page", 0).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
            case R.id.bt_order:
                // The order button opens page 3 without flags, so this screen stays in the back
                // stack.
                startActivity(new Intent(this, MainActivity.class).putExtra("page", 3));
                break;
        }
    }
}
