/*
 * Drives checkout for items carried over from the shopping cart, from the delivery address through
 * to handing the created order to the payment options. The cart items and cart ids arrive as
 * intent extras in initView, and initData then shows them and starts two requests: one for
 * per-user purchase limits, and one for the address list. The address reply picks the first
 * address, which triggers the freight request and the price totals. A submit tap builds the item
 * list and asks the server whether the address can receive goods. Only then is the order posted,
 * and its result is passed to showPayType. EventBus string events let other screens trigger a
 * freight recalculation, an address reload or closing the progress dialog.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelsalin.lcsdialog.LcsDialog;
import com.xhb.jxnk25.maillineview.MailLineView;
import com.peldetec.common.bean.LimitBuyNumByUser;
import com.peldetec.common.net.RetrofitClient;
import com.peldetec.common.net.observer.MyObserver;
import com.peldetec.shop.Abstract.BasePayActivity;
import com.peldetec.shop.Adapter.SubmitFromCartAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.Bean.CheckConsignment;
import com.peldetec.shop.Bean.Freight;
import com.peldetec.shop.Bean.OrderNew;
import com.peldetec.shop.Bean.SubmitBean;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;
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

/**
 * Relies on the inherited lifecycle hooks getLayoutId, initView and initData, the showDialog and
 * dismissDialog helpers, the orderInfo field and showPayType, none of which is declared here.
 */
public class SubmitOrderFromCartActivity extends BasePayActivity {

    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.mailView)
    MailLineView mailView;
    @BindView(R.id.write)
    TextView write;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_golden_bean)
    TextView tvTotalGoldenBean;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_not_review)
    TextView tvNotReview;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;

    private SubmitFromCartAdapter adapter;
    /**
     * Replaced by the intent extra in initView. getLimitNum later changes its items in place by
     * setting isLimit and buyNum. The quantities for pricing and submission come from each item's
     * getProduct().getCustomNumber().
     */
    private List<Cart.ShoppingCartListBean> cartList;
    /**
     * Goods subtotal without freight, set by the freight callback; submitCartOrder sends this
     * value as totalPrice.
     */
    private double productPrice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(game.lbtb.org.cn.R.id.tv_name)
    TextView tvName;
    @BindView(game.lbtb.org.cn.R.id.tv_phone)
    TextView tvPhone;
    @BindView(game.lbtb.org.cn.R.id.tv_address)
    TextView tvAddress;
    /**
     * True once an address is on screen. It decides whether tapping the address area opens the
     * selection screen or the add screen, and it gates the submit button.
     */
    private boolean isExistAddress = false;

    @BindView(R.id.location)
    ImageView location;
    /**
     * Scratch holder, reassigned for each cart item while the submit list is built.
     */
    private SubmitBean submitBean;
    /**
     * Filled on a submit tap. It is cleared after the order request is enqueued, or when the user
     * cancels the address warning, so the next tap starts from an empty list.
     */
    private List<SubmitBean> submitList;
    /**
     * Written into the order JSON through List.toString, so the ids 3 and 7 become [3, 7], which
     * is a valid JSON number array.
     */
    private List<Integer> cartIdList;
    private boolean isPayed = false;
    private List<AddressList.ConsigneeListBean> list;
    /**
     * Zero means no address has been chosen yet; getFreightAndPrice sends nothing while it is
     * zero.
     */
    private int consigneeId;
    /**
     * Freight from the last freight reply, 0 when shipping is free; added to the subtotal to get
     * totalPrice.
     */
    private double freight;
    private double totalPrice;
    private double totalGoldenBean;
    private BigDecimal atoshiBalance;
    private WeChatHelper helper;
    /**
     * Copied from the selected address. The submit branch only runs when it is true, and
     * setAddressSupport disables the button when it is false.
     */
    private boolean isDeliver;
    private static final int MAX_NUM = 200;//最多截取字数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        adapter = new SubmitFromCartAdapter(this);
        cartList = new ArrayList<>();
        submitList = new ArrayList<>();
        cartIdList = new ArrayList<>();
        tvTitle.setText("提交订单");
        tvTitle.setVisibility(View.VISIBLE);
        // The caller must put serializable lists under "cartList" and "cartIdList"; these replace
        // the empty lists created just above.
        cartList = (List<Cart.ShoppingCartListBean>) getIntent().getSerializableExtra("cartList");
        cartIdList = (List<Integer>) getIntent().getSerializableExtra("cartIdList");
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
            public void afterTextChanged(Editable s) {

                // Deleting from the Editable calls afterTextChanged again. On that pass the length
                // is exactly MAX_NUM, so the branch does not repeat. Pasting 250 characters keeps
                // the first 200 and shows one toast.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());//删除多余输入的字（不会显示出来）
                    ToastUtils.showToast(SubmitOrderFromCartActivity.this,"已达到最大字数限制");
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Registered before any request starts, so an ADDRESS or SUBMIT event sent while the
        // screen is open is delivered; onDestroy unregisters.
        EventBus.getDefault().register(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Items are shown at once with their current flags, before the limit and freight replies
        // arrive.
        adapter.updata(cartList);
        // The two requests run independently. Only the address reply leads on to freight and
        // totals, through isExist.
        getAddress();
        getLimitNum();
    }

    /**
     * Sends each cart item's sku and product id with the user token. The reply's per-sku limits
     * are merged into the matching cart items, and this runs again after a successful order.
     */
    private void getLimitNum() {
        Map<String, Object> productJson = new HashMap<>();
        List<Object> productList = new ArrayList<>();
        for (int i = 0; i < cartList.size(); i++) {
            Map<String, Object> product = new HashMap<>();
            product.put("skuId", cartList.get(i).getSku().getSkuId());
            product.put("productId", cartList.get(i).getProduct().getProductId());
            productList.add(product);
        }
        productJson.put("productMapList", productList);
        JSONObject jsonObject1 = new JSONObject(productJson);

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject1.toString());
        RetrofitClient.INSTANCE.getApiService()
                .getBuyNumByUser(PrefTool.getString("token"), body)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<LimitBuyNumByUser>(this) {
                    @Override
                    public void onSuccess(LimitBuyNumByUser limitBuyNumByUser) {
                        // A null or empty reply leaves every cart item's limit flags as they were.
                        if (limitBuyNumByUser == null || limitBuyNumByUser.getUserBuyMaps() == null || limitBuyNumByUser.getUserBuyMaps().size() == 0) {
                            return;
                        }

                        List<LimitBuyNumByUser.UserBuyMaps> userBuyMaps = limitBuyNumByUser.getUserBuyMaps();
                        for (LimitBuyNumByUser.UserBuyMaps data : userBuyMaps) {
                            for (Cart.ShoppingCartListBean cartListBean : cartList) {
                                // The first cart item with the same sku id takes the limit, and
                                // break stops there. If a sku appears twice in the cart, only its
                                // first entry is updated.
                                if (data.getSkuId() == cartListBean.getSku().getSkuId()) {
                                    cartListBean.setIsLimit(data.isLimit());
                                    cartListBean.setBuyNum(data.getLimitBuyNum());
                                    break;
                                }
                            }
                        }
                        // Redraws the list so the adapter can show the new limit values.
                        adapter.updata(cartList);
                    }
                });
    }

    private void getFreightAndPrice(int flag) {

        // Without a chosen address nothing is sent, and the freight and total labels keep their
        // previous text.
        if (consigneeId != 0) {
            Map<String, Object> productJson = new HashMap<>();
            productJson.put("consigneeId", consigneeId);
            List<Object> productList = new ArrayList<>();
            Map<String, Object> product = new HashMap<>();
            for (int i = 0; i < cartList.size(); i++) {
                // A new map on each pass keeps every list entry separate, rather than all entries
                // pointing at one shared map.
                product = new HashMap<>();
                product.put("skuId", cartList.get(i).getSku().getSkuId());
                product.put("productId", cartList.get(i).getProduct().getProductId());
                product.put("productNum", cartList.get(i).getProduct().getCustomNumber());
                productList.add(product);
            }
            productJson.put("productMapList", productList);
            JSONObject jsonObject1 = new JSONObject(productJson);
            Log.i("Cs", "js " + jsonObject1.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject1.toString());
            GlobalLication.getlication().getApi().getFreight(body).enqueue(new DataCallBack<BaseBean<Freight>>(getApplicationContext()) {

                @Override
                protected void succeed(Response<BaseBean<Freight>> response) {
                    // A freight of zero shows the free-shipping label in the neutral colour; any
                    // other value is shown with a currency sign in the highlight colour.
                    if (response.body().getData().getCalculateFreight() == 0) {
                        tvFreight.setText("包邮");
                        freight = 0;
                        tvFreight.setTextColor(getResources().getColor(R.color.color_333333));
                    } else {
                        tvFreight.setTextColor(getResources().getColor(R.color.color_f93b01));
                        freight = response.body().getData().getCalculateFreight();
                        tvFreight.setText("￥" + String.valueOf(response.body().getData().getCalculateFreight()));
                    }
                    // Totals are reset because this callback runs again on every address change
                    // and every SUBMIT event; without the reset the sums would keep growing.
                    totalPrice = 0;
                    totalGoldenBean = 0;
                    for (int i = 0; i < cartList.size(); i++) {
                        // Each sku price and award value is parsed with Double.valueOf and
                        // multiplied by the quantity. For prices 12.50 times 2 and 3 times 1,
                        // totalPrice becomes 28.0.
                        totalPrice += Double.valueOf(cartList.get(i).getSku().getSkuPrice()) * cartList.get(i).getProduct().getCustomNumber();
                        totalGoldenBean += Double.valueOf(cartList.get(i).getSku().getYuanzibi()) * cartList.get(i).getProduct().getCustomNumber();
                    }
                    // The subtotal is kept before freight is added. With freight 6 the labels read
                    // 28.00 for the goods and 34.00 for the total.
                    productPrice = totalPrice;
                    // new BigDecimal(double) takes the exact binary value, and setScale with
                    // HALF_UP then rounds it to two places for money. The award total uses three
                    // places.
                    tvProductPrice.setText("￥" + new BigDecimal(productPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                    totalPrice += freight;
                    tvTotal.setText("￥" + new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvTotalGoldenBean.setText(new BigDecimal(totalGoldenBean).setScale(3, BigDecimal.ROUND_HALF_UP) + "");
                }

            });
        }
    }

    /**
     * Posts the cart's product ids with the user token. The returned consignee list goes to
     * isExist. Called on start and whenever an ADDRESS event arrives.
     */
    private void getAddress() {
        Map<String, Object> productJson = new HashMap<>();
        productJson.put("productList", getProductIds());
        JSONObject jsonObject1 = new JSONObject(productJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject1.toString());
        GlobalLication.getlication().getApi().getAddress(PrefTool.getString("token"), body)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new com.peldetec.shop.net.MyObserver<AddressList>(this) {
                    @Override
                    public void onSuccess(AddressList freight) {
                        list = freight.getConsigneeList();
                        isExist();
                    }

                });
    }

    /**
     * The first address in the list is the default. If one exists, it is shown, its id is stored,
     * freight is requested and the submit button is set by its delivery flag. Otherwise the
     * add-address prompt and icon are shown instead.
     */
    private void isExist() {
        if (list != null && list.size() > 0) {
            consigneeId = list.get(0).getConsigneeId();
            Log.i("cs", "isExist ");
            // Freight is requested as soon as the consignee id is set, because getFreightAndPrice
            // does nothing while the id is zero.
            getFreightAndPrice(1);
            tvName.setText("收件人:  " + list.get(0).getConsigneeName());
            tvPhone.setText("联系电话: " + list.get(0).getConsigneeMobile());
            tvAddress.setText("收货地址: " + list.get(0).getProvince() + list.get(0).getCity() + list.get(0).getArea() + list.get(0).getAddressDetail());
            isExistAddress = true;
            tvPhone.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            write.setVisibility(View.GONE);
            mailView.setVisibility(View.VISIBLE);
            location.setVisibility(View.GONE);
            isDeliver = list.get(0).isDeliver();
            setAddressSupport(isDeliver);
        } else {
            tvPhone.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            write.setVisibility(View.VISIBLE);
            mailView.setVisibility(View.GONE);
            location.setVisibility(View.VISIBLE);
            // Here the button state is left unchanged, but submitting is still blocked because the
            // submit branch checks isExistAddress first.
            isExistAddress = false;
        }
    }

    @OnClick({R.id.address ,game.lbtb.org.cn.R.id.iv_back,R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address:
                // With an address already shown, this opens the selection screen with request code
                // 0, which onActivityResult handles. With no address, it opens the add screen
                // without a result; the list is reloaded here when an ADDRESS event arrives.
                if (isExistAddress) {
                    startActivityForResult(new Intent(this, MyAddressActivity.class)
                            .putExtra("select", true)
                            .putExtra("productIds",getProductIds()), 0);
                } else {
                    startActivity(new Intent(this, AddAddressActivity.class));
                }
                break;

            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;

            case R.id.bt_submit:
                // Without an address the user only gets a toast. With an address whose isDeliver
                // is false, nothing happens, and the button is disabled in that state anyway.
                if (!isExistAddress) {
                    ToastUtils.showToast(this,"请填写收货信息");
                } else {
                    if (isDeliver){
                        // The progress dialog opened here is closed in submitCartOrder's success
                        // or failure callback, or when the address confirmation is cancelled.
                        showDialog();
                        // One SubmitBean per cart item, holding its product id, sku id and chosen
                        // quantity, in cart order.
                        for (int i = 0; i < cartList.size(); i++) {
                            submitBean = new SubmitBean();
                            submitBean.setProductId(cartList.get(i).getProduct().getProductId());
                            submitBean.setSkuId(cartList.get(i).getSku().getSkuId());
                            submitBean.setProductNum(cartList.get(i).getProduct().getCustomNumber());
                            submitList.add(submitBean);
                        }
                        // The order is only posted after the server has checked the chosen
                        // address.
                        checkConsignment(consigneeId);
                    }

                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the selection started in onViewClicked. The chosen bean comes
        // back under the "position" extra.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            AddressList.ConsigneeListBean consigneeBean = (AddressList.ConsigneeListBean) data.getSerializableExtra("position");
            consigneeId = consigneeBean.getConsigneeId();
            tvName.setText("收件人:  " + consigneeBean.getConsigneeName());
            tvPhone.setText("联系电话: " + consigneeBean.getConsigneeMobile());
            tvAddress.setText("收货地址: " + consigneeBean.getProvince() + consigneeBean.getCity() + consigneeBean.getArea() + consigneeBean.getAddressDetail());
            // The address views were already made visible by isExist, since selection can only be
            // opened once an address exists; this only swaps the text.
            isExistAddress = true;
            // A new address can change the freight, so the totals are recalculated, and the submit
            // button is reset from the new address's delivery flag.
            getFreightAndPrice(1);
            isDeliver = consigneeBean.isDeliver();
            setAddressSupport(isDeliver);
        }
    }

    //判断是否可以提交
    private void checkConsignment(int consigneeId) {

        // Posts only the consignee id with the user token; the reply says whether goods to this
        // address may go unsent.
        Map<String, Object> consignmentJson = new HashMap<>();
        consignmentJson.put("consigneeId", consigneeId);
        JSONObject jsonObject1 = new JSONObject(consignmentJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject1.toString());
        GlobalLication.getlication().getApi().findConsignee(PrefTool.getString("token"),body).enqueue(new DataCallBack<BaseBean<CheckConsignment>>(this) {
            @Override
            protected void succeed(Response<BaseBean<CheckConsignment>> response) {
                // When unSend is true, the server's description becomes the title of a confirm and
                // cancel dialog. Confirming goes on to submit. Cancelling clears the built item
                // list and closes the progress dialog, so the next tap rebuilds the list from
                // scratch. When unSend is false, the order is submitted at once.
                if (response.body().getData().isUnSend()) {
                    new LcsDialog(SubmitOrderFromCartActivity.this)
                            .setTitle(response.body().getData().getDes())
                            .setPositive("确认")
                            .setNegative("取消")
                            .withStyle(R.style.Dialog_Orange)
                            .setListener(new LcsDialog.LcsSimpleListener() {
                                @Override
                                public void sure() {
                                    super.sure();
                                    submitCartOrder();
                                }

                                @Override
                                public void cancel() {
                                    super.cancel();
                                    submitList.clear();
                                    dismissDialog();
                                }
                            }).show();
                } else {
                    submitCartOrder();
                }

            }
        });
    }

    private void submitCartOrder() {
        // The JSON is built by joining strings. totalPrice and consigneeId are written inside
        // quotes, the cart ids come from List.toString, and the remarks go through
        // JSONObject.quote, which escapes quotes and control characters. An example body is
        // {"productMapList":[...],"totalPrice":"28.0","consigneeId":"5","shoppingCartIdList":[3,
        // 7],"remarks":"leave at door" }.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"productMapList\":" +
                        new Gson().toJson(submitList) + ",\"totalPrice\":\"" +
                        productPrice + "\",\"consigneeId\":\"" +
                        consigneeId + "\",\"shoppingCartIdList\":" +
                        cartIdList + ",\"remarks\":" +
                        JSONObject.quote(etRemarks.getText().toString().trim()) +

                        " }");

        GlobalLication.getlication().getApi().submitCartOrderNew(PrefTool.getString("token"),body).enqueue(new DataCallBack<BaseBean<OrderNew>>(this) {
            @Override
            protected void succeed(Response<BaseBean<OrderNew>> response) {
                Log.i("订单", new Gson().toJson(response.body()));
                // The created order is stored in the inherited orderInfo for the payment step, and
                // its award total replaces the estimate shown earlier.
                orderInfo = response.body().getData();
                tvTotalGoldenBean.setText(orderInfo.getOrderInfo().getTransactionOrder().getTotalAtoshiAward() + "");
                // Posts ADD2CART for other subscribers; this activity receives its own post too,
                // but that string falls to the default branch.
                EventBus.getDefault().post("ADD2CART");
                showPayType();
                // Limits are fetched again because the purchase just made may change the per-user
                // counts.
                getLimitNum();
                dismissDialog();
            }

            @Override
            public void onFailure(Call<BaseBean<OrderNew>> call, Throwable t) {
                Log.i("cs", "SubmitOrderFromCart failure" + t.getMessage());
                dismissDialog();
            }
        });

        // Runs right after the request is enqueued, before any reply. The body has already been
        // serialized, so clearing here does not change what is sent.
        submitList.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives plain string events on the main thread, so the handlers can touch views directly.
     * Strings that match no case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "PAYED":
                isPayed = true;
                break;
            case "SUBMIT":
                Log.i("cs", "submit ");
                // Lets another screen force a freight and total recalculation for the current
                // address.
                getFreightAndPrice(2);
                break;
            case "DISMISS":
                dismissDialog();
                break;
            case "ADDRESS":
                getAddress();
                break;
            default:
                break;
        }


    }

    /**
     * Collects each cart item's product id in cart order and returns an empty list when cartList
     * is null or empty. The result is sent in the address request and passed to the selection
     * screen.
     */
    private ArrayList<Integer> getProductIds(){
        ArrayList<Integer> productIds = new ArrayList<>();
        if (cartList != null && cartList.size() > 0) {
            for (Cart.ShoppingCartListBean data : cartList) {
                productIds.add(data.getProduct().getProductId());
            }
        }
        return productIds;
    }

    /**
     * True enables the submit button in the active colour and hides the not-reviewed notice. False
     * shows the notice, greys the button and disables it.
     */
    private void setAddressSupport(boolean isDeliver) {
        if (isDeliver){
            tvNotReview.setVisibility(View.GONE);
            btSubmit.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f93b01));
            btSubmit.setEnabled(true);
        }else {
            tvNotReview.setVisibility(View.VISIBLE);
            btSubmit.setBackgroundColor(ContextCompat.getColor(this,R.color.color_E28586));
            btSubmit.setEnabled(false);
        }
    }

}
