/*
 * Drives an order-confirmation screen for one product and one SKU, both passed in through intent
 * extras, and hands the created order to the payment flow inherited from BasePayActivity. At start
 * it loads the user's addresses, the shop name and the per-user purchase limit in parallel.
 * Selecting an address sets consigneeId and isDeliver, then requests freight and recomputes the
 * goods, total and bonus-coin figures. Pressing submit checks that an address exists and can be
 * delivered to, asks the server about the consignee, and only then sends the order. EventBus
 * string events received while the screen is alive trigger freight recalculation, address reloads,
 * dialog dismissal, or a payment-status check on the next resume.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelsalin.lcsdialog.LcsDialog;
import com.xhb.jxnk25.maillineview.MailLineView;
import com.peldetec.common.bean.LimitBuyNumByUser;
import com.peldetec.common.bean.ShopInfo;
import com.peldetec.common.net.RetrofitClient;
import com.peldetec.common.net.observer.MyObserver;
import com.peldetec.shop.Abstract.BasePayActivity;
import com.peldetec.shop.Adapter.SubmitAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Bean.CheckConsignment;
import com.peldetec.shop.Bean.Freight;
import com.peldetec.shop.Bean.OrderNew;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.SubmitBean;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.net.RxHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SubmitOrderActivity extends BasePayActivity {

    @BindView(R.id.location)
    ImageView location;
    @BindView(game.lbtb.org.cn.R.id.tv_name)
    TextView tvName;
    @BindView(game.lbtb.org.cn.R.id.tv_phone)
    TextView tvPhone;
    @BindView(game.lbtb.org.cn.R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.write)
    TextView write;
    @BindView(R.id.mailView)
    MailLineView mailLineView;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.details)
    TextView tvShopName;
    @BindView(R.id.tv_total_golden_bean)
    TextView tvTotalGoldenBean;
    @BindView(R.id.tv_not_review)
    TextView tvNotReview;
    private SubmitAdapter adapter;
    private List<Product> productToBuyList;
    private List<SubmitBean> submitList;
    private List<AddressList.ConsigneeListBean> list;
    /**
     * Upper bound on the remarks length; afterTextChanged in setListener trims any input beyond
     * it.
     */
    private static final int MAX_NUM = 200;//最大字数
    private Product productToBuy;
    private Product.SkuListBean selctSku;
    private ArrayList<Product.SkuListBean> selectSkuList;
    private SubmitBean submitBean;
    /**
     * A value of 0 means no address is selected yet, and getFreightAndPrice sends no request while
     * it stays 0.
     */
    private int consigneeId;
    /**
     * Freight from the last freight response; 0 when the server reports free shipping.
     */
    private double freight;
    /**
     * Goods-only amount, excluding freight. submitOrder sends this rounded value as totalPrice.
     */
    private double productPrice;
    /**
     * Goods plus freight, used only for the on-screen total.
     */
    private double totalPrice;
    private double totalGoldenBean;//元子币赠送总数
    /**
     * Set by isExist and onActivityResult; the submit and address buttons branch on it.
     */
    private boolean isExistAddress = false;
    private boolean isDeliver;//地址所在地区是否可配送
    /**
     * Set by the PAYED event and checked in onResume to query the payment result.
     */
    private boolean isPayed = false;
    private String inviterId = null;
    private String shopName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }


    /**
     * Reads the extras without a null check, so the activity must be started with extras. Each of
     * the two lists receives one element, and all later code addresses index 0 of both.
     */
    @Override
    protected void initView() {
        tvTitle.setText("提交订单");
        adapter = new SubmitAdapter(this);
        productToBuyList = new ArrayList<Product>();
        submitList = new ArrayList<>();
        selectSkuList = new ArrayList<Product.SkuListBean>();
        productToBuy = getIntent().getExtras().getParcelable("productToBuy");
        selctSku = getIntent().getExtras().getParcelable("selectSku");
        inviterId = getIntent().getExtras().getString("inviterId", null);
        shopName = getIntent().getExtras().getString("shopName", null);
        tvShopName.setText(shopName);
        // Keeps selectSkuList.get(0) and selctSku as the same object. Updates through either
        // reference are therefore seen through both.
        selectSkuList.add(selctSku);
        productToBuyList.add(productToBuy);
        setListener();
    }

    private void setListener() {
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Pasting 250 characters deletes positions 200 to 250 and leaves 200. The delete
                // fires the watcher again, but the length is then 200, so the check stops there.
                if (editable.length() > MAX_NUM) {
                    editable.delete(MAX_NUM, editable.length());//删除多余的字数
                    ToastUtils.showToast(SubmitOrderActivity.this, "已达到最大字数限制");
                }
            }
        });
    }

    /**
     * Sends the address and the single product line to the freight endpoint. The reply's freight
     * is then combined with locally computed SKU prices to fill the price, total and bonus-coin
     * views.
     */
    private void getFreightAndPrice(int type) {
        if (consigneeId != 0) {//收货地址不为空再请求接口
            Map<String, Object> map = new HashMap<>();
            map.put("consigneeId", consigneeId);
            List list = new ArrayList<>();
            Map<String, Object> map1 = new HashMap<>();
            map1.put("skuId", selectSkuList.get(0).getSku().getSkuId());
            map1.put("productId", productToBuyList.get(0).getProduct().getProductId());
            // customNumber is the quantity chosen for the product and becomes productNum in the
            // request.
            map1.put("productNum", productToBuyList.get(0).getProduct().getCustomNumber());
            list.add(map1);
            map.put("productMapList", list);
            JSONObject j = new JSONObject(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), j.toString());

            GlobalLication.getlication().getApi().getFreight(body)
                    .enqueue(new DataCallBack<BaseBean<Freight>>(getApplicationContext()) {
                        @Override
                        protected void succeed(Response<BaseBean<Freight>> response) {
                            // Zero freight shows the free-shipping label in the neutral color. Any
                            // other amount is shown in the highlight color with a currency sign.
                            if (response.body().getData().getCalculateFreight() == 0) {
                                tvFreight.setText("包邮");
                                freight = 0;
                                tvFreight.setTextColor(getResources().getColor(R.color.color_333333));
                            } else {
                                tvFreight.setTextColor(getResources().getColor(R.color.color_f93b01));
                                freight = response.body().getData().getCalculateFreight();
                                tvFreight.setText("￥" + String.valueOf(response.body().getData().getCalculateFreight()));
                            }
                            totalPrice = 0;
                            totalGoldenBean = 0;
                            //自行循环算出总价及元子币赠送总数
                            for (int i = 0; i < selectSkuList.size(); i++) {
                                totalPrice = totalPrice + Double.valueOf(selectSkuList.get(i).getSku().getSkuPrice()) * productToBuyList.get(i).getProduct().getCustomNumber();
                                totalGoldenBean = totalGoldenBean + Double.valueOf(selectSkuList.get(i).getSku().getYuanzibi()) * productToBuyList.get(i).getProduct().getCustomNumber();
                            }
                            // Captured before freight is added, so productPrice stays goods-only.
                            productPrice = totalPrice;
                            // BigDecimal rounding makes, for example, 37.5 display as 37.50 and
                            // 37.456 as 37.46 (HALF_UP to two places).
                            tvProductPrice.setText("￥" + new BigDecimal(productPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                            totalPrice = totalPrice + freight;
                            tvTotal.setText("￥" + new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                            // Bonus coins use three decimal places, so 0.3 shows as 0.300.
                            tvTotalGoldenBean.setText("" + new BigDecimal(totalGoldenBean).setScale(3, BigDecimal.ROUND_HALF_UP));
                        }
                    });
        }
    }

    @Override
    protected void initData() {
        // Registration here is matched by the unregister in onDestroy, so events are delivered
        // only while the activity exists.
        EventBus.getDefault().register(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.updata(productToBuyList, selctSku);
        // Option 0 makes isExist pick the first address in the returned list.
        getAddress(0);//0：设置默认option
        getLimitNum();
        getShopInfo();
    }

    /**
     * Asks the server how many of this SKU the current user may still buy. The answer is stored on
     * the SKU, and the adapter is refreshed so it can apply the limit.
     */
    private void getLimitNum() {
        Map<String, Object> map = new HashMap<>();
        List list = new ArrayList<>();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("skuId", selectSkuList.get(0).getSku().getSkuId());
        map1.put("productId", productToBuyList.get(0).getProduct().getProductId());
        list.add(map1);
        map.put("productMapList", list);
        JSONObject j = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), j.toString());
        RetrofitClient.INSTANCE.getApiService().getBuyNumByUser(PrefTool.getString("token"), body).compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<LimitBuyNumByUser>(this) {

                    @Override
                    public void onSuccess(LimitBuyNumByUser limitBuyNumByUser) {
                        // An empty or missing map list leaves the SKU's limit fields untouched.
                        if (limitBuyNumByUser != null && limitBuyNumByUser.getUserBuyMaps() != null && limitBuyNumByUser.getUserBuyMaps().size() != 0) {
                            selectSkuList.get(0).getSku().setBuyNum(limitBuyNumByUser.getUserBuyMaps().get(0).getLimitBuyNum());
                            selectSkuList.get(0).getSku().setIsLimit(limitBuyNumByUser.getUserBuyMaps().get(0).isLimit());
                            // Writes to the same object as the two lines above, because initView
                            // put selctSku itself into selectSkuList.
                            selctSku.getSku().setBuyNum(limitBuyNumByUser.getUserBuyMaps().get(0).getLimitBuyNum());
                            selctSku.getSku().setIsLimit(limitBuyNumByUser.getUserBuyMaps().get(0).isLimit());
                            adapter.updata(productToBuyList, selctSku);
                        }
                    }
                });
    }

    /**
     * Sends the product id list with the request, and each returned address carries its own
     * isDeliver flag. Success stores the list and applies the address at the given index.
     */
    private void getAddress(int option) {
        Map<String, Object> map = new HashMap<>();
        map.put("productList", getProductIds());
        JSONObject j = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), j.toString());
        GlobalLication.getlication().getApi()
                .getAddress(PrefTool.getString("token"), body)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new com.peldetec.shop.net.MyObserver<AddressList>(this) {
                    @Override
                    public void onSuccess(AddressList addressList) {
                        list = addressList.getConsigneeList();
                        isExist(option);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // The failure path also closes any progress dialog, since no address will
                        // arrive.
                        dismissDialog();
                    }
                });
    }

    /**
     * option is an index into the loaded address list. A null list, or one with no more than
     * option entries, shows the fill-in prompt and location icon instead of an address.
     */
    private void isExist(int option) {
        if (list != null && list.size() > option) {
            // consigneeId must be assigned before getFreightAndPrice, which reads it and skips the
            // request while it is 0.
            consigneeId = list.get(option).getConsigneeId();
            getFreightAndPrice(1);
            tvName.setText("收件人:  " + list.get(option).getConsigneeName());
            tvPhone.setText("联系电话: " + list.get(option).getConsigneeMobile());
            tvAddress.setText("收货地址: " + list.get(option).getProvince() + list.get(option).getCity() + list.get(option).getArea() + list.get(option).getAddressDetail());
            tvPhone.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            write.setVisibility(View.GONE);
            mailLineView.setVisibility(View.VISIBLE);
            location.setVisibility(View.GONE);
            isExistAddress = true;
            isDeliver = list.get(option).isDeliver();
            // Enables or disables the submit button according to whether this address can be
            // delivered to.
            setAddressSupport(isDeliver);
        } else {
            tvPhone.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            write.setVisibility(View.VISIBLE);
            mailLineView.setVisibility(View.GONE);
            location.setVisibility(View.VISIBLE);
            isExistAddress = false;
        }
    }


    @OnClick({game.lbtb.org.cn.R.id.iv_back, R.id.bt_submit, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                // Without an address a toast prompts for one. With an address that cannot be
                // delivered to, nothing happens, matching the disabled button set by
                // setAddressSupport.
                if (!isExistAddress) {
                    ToastUtils.showToast(this, "请填写收货信息");
                } else if (isDeliver) {
                    // The list is rebuilt on every press so repeated taps do not stack duplicate
                    // lines.
                    submitList.clear();
                    for (int i = 0; i < productToBuyList.size(); i++) {
                        submitBean = new SubmitBean();
                        submitBean.setSkuId(selctSku.getSku().getSkuId());
                        submitBean.setProductId(selctSku.getSku().getProductId());
                        submitBean.setProductNum(productToBuyList.get(i).getProduct().getCustomNumber());
                        submitList.add(submitBean);
                    }
                    // The order is sent only from checkConsignment's callback, after the server
                    // has answered about this consignee.
                    checkConsignment(consigneeId);
                }
                break;
            case R.id.address:
                if (isExistAddress) {
                    // The picker is started with request code 0 and the product ids, and
                    // onActivityResult handles code 0. Adding an address requests no result.
                    startActivityForResult(new Intent(this, MyAddressActivity.class).putExtra("select", true).putExtra("productIds", getProductIds()), 0);
                } else {
                    startActivity(new Intent(this, AddAddressActivity.class));
                }
                break;
        }
    }

    //查询收货地址是否不可配送
    private void checkConsignment(int id) {
        // When the server flags the consignee with isUnSend, a confirm dialog shows the server's
        // description, and only the positive button goes on to submitOrder. Otherwise the order is
        // submitted directly.
        Map<String, Object> map = new HashMap<>();
        map.put("consigneeId", id);
        JSONObject j = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), j.toString());
        GlobalLication.getlication().getApi().findConsignee(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<CheckConsignment>>(SubmitOrderActivity.this) {
                    @Override
                    protected void succeed(Response<BaseBean<CheckConsignment>> response) {
                        if (response.body().getData().isUnSend()) {
                            new LcsDialog(SubmitOrderActivity.this)
                                    .setTitle(response.body().getData().getDes())
                                    .setPositive("确认")
                                    .setNegative("取消")
                                    .withStyle(R.style.Dialog_Orange)
                                    .setListener(new LcsDialog.LcsSimpleListener() {
                                        @Override
                                        public void sure() {
                                            super.sure();
                                            submitOrder();
                                        }
                                    })
                                    .show();
                        } else {
                            submitOrder();
                        }
                    }
                });
    }

    /**
     * The JSON body is built by hand. Remarks are trimmed and escaped through JSONObject.quote, so
     * quotes or newlines in user text stay valid JSON. totalPrice carries productPrice rounded to
     * two places, without freight, and mall is fixed at 2.
     */
    private void submitOrder() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"productMapList\":" + new Gson().toJson(submitList) + "," +
                "\"totalPrice\":\"" + new BigDecimal(productPrice).setScale(2, BigDecimal.ROUND_HALF_UP) +
                "\",\"consigneeId\":\"" + consigneeId +
                "\",\"shareUserId\":\"" + inviterId +
                "\",\"remarks\":" + JSONObject.quote(etRemarks.getText().toString().trim()) +
                ",\"mall\":2"
                + "}");
        GlobalLication.getlication().getApi().submitOrder(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<OrderNew>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<OrderNew>> response) {
                        dismissDialog();
                        // Other subscribers learn that an order was created. orderInfo is a
                        // BasePayActivity field and must be set before showPayType presents the
                        // payment options.
                        EventBus.getDefault().post("ORDER_SUBMIT");
                        orderInfo = response.body().getData();
                        showPayType();
                        // The purchase limit is fetched again, since the order just placed may
                        // have used up part of it.
                        getLimitNum();
                        // Replaces the locally computed bonus total with the award reported in the
                        // created order.
                        tvTotalGoldenBean.setText("" + orderInfo.getOrderInfo().getTransactionOrder().getTotalAtoshiAward());
                    }

                    @Override
                    public void onFailure(Call<BaseBean<OrderNew>> call, Throwable t) {
                        dismissDialog();
                    }
                });
        // Runs right after enqueue, not in the callback. The body already holds the serialized
        // list, so clearing it does not change the request.
        submitList.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 matches the address picker. The chosen ConsigneeListBean comes back as the
        // serializable extra "position".
        if (requestCode == 0 && resultCode == RESULT_OK) {
            AddressList.ConsigneeListBean consigneeListBean = (AddressList.ConsigneeListBean) data.getSerializableExtra("position");
            consigneeId = consigneeListBean.getConsigneeId();
            tvName.setText("收件人:  " + consigneeListBean.getConsigneeName());
            tvPhone.setText("联系电话: " + consigneeListBean.getConsigneeMobile());
            tvAddress.setText("收货地址: " + consigneeListBean.getProvince() + consigneeListBean.getCity() + consigneeListBean.getArea() + consigneeListBean.getAddressDetail());
            isExistAddress = true;
            isDeliver = consigneeListBean.isDeliver();
            setAddressSupport(isDeliver);
            // Freight is requested only after consigneeId holds the new address.
            getFreightAndPrice(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles plain string events on the main thread. PAYED marks the order as paid for onResume,
     * SUBMIT recalculates freight, ADDRESS reloads addresses and selects the first, and DISMISS
     * closes the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "PAYED":
                isPayed = true;
                break;
            case "SUBMIT":
                getFreightAndPrice(2);
                break;
            case "ADDRESS":
                getAddress(0);
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        // After a PAYED event, every later resume asks the base class to query the payment status.
        if (isPayed) {
            getPayStatus();
        }
        super.onResume();
    }

    /**
     * 获取商铺信息
     */
    private void getShopInfo() {
        // Replaces the shop name from the extras with the server's value when the response
        // contains a shop.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productToBuyList.get(0).getProduct().getProductId());
        JSONObject j = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), j.toString());
        RetrofitClient.INSTANCE.getApiService().selectShop(body)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<ShopInfo>(this) {
                    @Override
                    public void onSuccess(ShopInfo detailShopBean) {
                        if (detailShopBean != null && detailShopBean.getShop() != null) {
                            // 商铺名称
                            shopName = detailShopBean.getShop().getShopName();
                            tvShopName.setText(shopName);
                        }
                    }
                });
    }

    /**
     * Builds a one-element list holding the product's id, for the address request and the address
     * picker.
     */
    private ArrayList<Integer> getProductIds() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(productToBuy.getProduct().getProductId());
        return list;
    }

    /**
     * Controls the submit button's color and enabled state and the not-deliverable notice,
     * according to whether the chosen address supports delivery.
     */
    private void setAddressSupport(boolean isSupport) {
        if (isSupport) {
            tvNotReview.setVisibility(View.GONE);
            btSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f93b01));
            btSubmit.setEnabled(true);
        } else {
            tvNotReview.setVisibility(View.VISIBLE);
            btSubmit.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E28586));
            btSubmit.setEnabled(false);
        }
    }
}
