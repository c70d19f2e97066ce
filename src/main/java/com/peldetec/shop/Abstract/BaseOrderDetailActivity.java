/*
 * Shows one order's details. It reads the "orderId" extra, fetches the order on every resume, and
 * fills the consignee, price, freight, discount and time fields before passing the order to the
 * subclass through handleOrders. Buttons in each item row lead to after-sale, logistics, review or
 * receipt confirmation. Items already in after-sale first fetch the refund detail, which picks one
 * of eight status screens. The loaded order is kept in a field that the row handler, the service
 * card and after-sale routing read, so they depend on a successful load.
 */
package com.peldetec.shop.Abstract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelsalin.lcsdialog.LcsDialog;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.model.entity.CardInfo;
import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.OrderDetailCommodityAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.Bean.RefundReturnDetail;
import com.peldetec.shop.CommodityActivity;
import com.peldetec.shop.ExpressActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.RemarkWriteActivity;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.net.MyObserver;
import com.peldetec.shop.net.RxHelper;
import com.peldetec.shop.returngoods.DetailBuyerReturnActivity;
import com.peldetec.shop.returngoods.DetailClosedActivity;
import com.peldetec.shop.returngoods.DetailExchangeFinishActivity;
import com.peldetec.shop.returngoods.DetailRefuseActivity;
import com.peldetec.shop.returngoods.DetailReviewPassActivity;
import com.peldetec.shop.returngoods.DetailReviewingActivity;
import com.peldetec.shop.returngoods.DetailSellerReceivedActivity;
import com.peldetec.shop.returngoods.SelectServiceActivity;
import com.peldetec.yuanzi.module.returngoods.DetailSellerSendActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses supply the header view, the return-button mode handed to the adapter, the order
 * status passed to after-sale screens, and the per-order UI filled in handleOrders.
 */
public abstract class BaseOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_cnt)
    TextView tvCnt;//共 count 件商品
    @BindView(R.id.fl_header)
    View viewHeader;
    @BindView(R.id.recycler)
    RecyclerView rv;
    @BindView(R.id.tv_total_price2)
    TextView tvTotalPrice2;
    @BindView(R.id.tv_freight)
    TextView tvFreight;//运费或包邮
    @BindView(R.id.tv_discount)
    TextView tvDiscount;//优惠减免
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice; //合计：总价
    @BindView(R.id.tv_total_cnt)
    public TextView tvTotalCnt;
    @BindView(R.id.tv_total_golden_bean)
    public TextView tvTotalGoldenBean; //合计获取金豆
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_real_pay)
    public TextView tvRealPay; //实付金额

    @BindView(R.id.tv_pay_way)
    public TextView tvPayWay;//支付方式
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;//下单时间
    @BindView(R.id.tv_pay_time)
    public TextView tvPayTime;//付款时间
    @BindView(R.id.tv_deal_time)
    public TextView tvDealTime;//成交时间
    @BindView(R.id.tv_deliver_time)
    public TextView tvDeliverTime;//发货时间

    /**
     * These groups pair a label with its value so both can be shown or hidden together; this class
     * never changes them, leaving visibility to subclasses.
     */
    @BindView(R.id.grp_deliver_time)
    public Group grpDeliverTime;
    @BindView(R.id.grp_deal_time)
    public Group grpDealTime;
    @BindView(R.id.grp_pay_time)
    public Group grpPayTime;
    @BindView(R.id.grp_pay_way)
    public Group grpPayWay;
    @BindView(R.id.grp_order_price)
    public Group grpOrderPrice;
    @BindView(R.id.grp_real_pay)
    public Group grpRealPay;
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_right)
    public Button btnRight;
    @BindView(R.id.lb_sum)
    public TextView tvSum;
    @BindView(R.id.btm_bar)
    public ConstraintLayout clBtmBar;
    @BindView(game.lbtb.org.cn.R.id.btn_service)
    public Button btnService;
    @BindView(game.lbtb.org.cn.R.id.tv_address)
    TextView tvAddress;
    @BindView(game.lbtb.org.cn.R.id.tv_name)
    TextView tvName;
    @BindView(game.lbtb.org.cn.R.id.tv_phone)
    TextView tvPhone;
    @BindView(game.lbtb.org.cn.R.id.tv_no)
    TextView tvOrderId;

    /**
     * Created once in initView and refilled with the order's item list after each successful load.
     */
    protected OrderDetailCommodityAdapter adapter;
    /**
     * Set from the launching intent and used as the detail request key and in the service card
     * title; receiveOrder and deleteOrder take their own id parameter instead.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_order_detail;
    }

    @Override
    protected void initView() {
        initHeaderView(viewHeader);
        // The launching intent must carry extras; getExtras returns null otherwise and the next
        // line throws.
        final Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("orderId");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The return-button mode is read once here, so it stays fixed for the life of the adapter.
        adapter = new OrderDetailCommodityAdapter(showReturnButton());
        rv.setAdapter(adapter);
        // The listener receives a product id, forwarded as the "id" extra.
        adapter.setOpenProductListener(v -> {
            Intent intent = new Intent(this, CommodityActivity.class);
            intent.putExtra("id", v);
            startActivity(intent);
        });
        // Only these three ids raise the item child click callback below.
        adapter.addChildClickViewIds(R.id.btn_left, R.id.btn_middle, R.id.btn_right);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // The row is looked up in the adapter's current data, which succeed sets from the same
            // list held in order, so positions in both agree.
            OrderDetail.OrderBean.OrderItemListBean item = ((OrderDetailCommodityAdapter) adapter1).getData().get(position);
            long evaluateStatus = item.getEvaluateStatus();
            switch (view.getId()) {
                case R.id.btn_left:
                    // Passes the order field rather than the row, so a tap before the first load
                    // completes would find order still null.
                    handleReturn(order, position);
                    break;
                case R.id.btn_middle:
                    startActivity(new Intent(this, ExpressActivity.class)
                            .putExtra("orderItemId", item.getNewOrderItemId()));
                    break;
                // Checks run in order: return status 1 blocks both actions; otherwise an evaluate
                // status from 8 up to 11 opens the review screen (12 does not); otherwise only
                // order status 7 offers receipt confirmation, and any other state does nothing.
                case R.id.btn_right:
                    //评价或确认收货
                    if (item.getReturnStatus() == 1) {
                        toast("您的订单正处于售后中，无法确认收货或评价");
                    } else if (evaluateStatus >= 8 && evaluateStatus < 12) {
                        // The review screen gets the whole item list plus the position and picks
                        // the row itself; the cast relies on the list's runtime type being
                        // serializable.
                        startActivity(new Intent(this, RemarkWriteActivity.class)
                                .putExtra("orderItem", (Serializable) order.getOrderItemList())
                                .putExtra("position", position)
                                .putExtra("orderId", orderId));
                    } else {
                        if (item.getOrderStatus() == 7) { //待收货
                            // Only the confirm callback is overridden, so dismissing the dialog
                            // sends nothing; confirming sends the row's newOrderItemId.
                            new LcsDialog(this)
                                    .setTitle("是否确认收货？")
                                    .withStyle(R.style.Dialog_Orange)
                                    .setListener(new LcsDialog.LcsSimpleListener() {
                                        @Override
                                        public void sure() {
                                            receiveOrder(item.getNewOrderItemId());
                                        }
                                    }).show();
                        }
                    }
                    break;

            }
        });
        findViewById(game.lbtb.org.cn.R.id.iv_back).setOnClickListener((v) -> finish());
        btnService.setOnClickListener(v -> {
            contactService();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData means the first display and every return from the
        // review, after-sale or logistics screens refresh the order.
        getOrderDetail();
    }


    @Override
    protected void initData() { }

    protected abstract void initHeaderView(View v);

    /**
     * Return status 1 or 2 means an after-sale record exists, so its detail is fetched; any other
     * status starts a new application, with maxExchangeNum taken from the row's product count.
     */
    protected void handleReturn(OrderDetail.OrderBean orderBean, int position) {
        int status = orderBean.getOrderItemList().get(position).getReturnStatus();
        if (status == 1 || status == 2 ) {
            getAfterSaleDetail(orderBean, position);
        } else {
            startActivity(new Intent(this, SelectServiceActivity.class)
                    .putExtra("orderItemId", orderBean.getOrderItemList().get(position).getNewOrderItemId())
                    .putExtra("orderStatus", orderStatus())
                    .putExtra("productId", orderBean.getOrderItemList().get(position).getProductId())
                    .putExtra("orderId", orderBean.getOrderId())
                    .putExtra("maxExchangeNum", orderBean.getOrderItemList().get(position).getProductNum())
                    .putExtra("pic", orderBean.getOrderItemList().get(position).getProductImg())
                    .putExtra("name", orderBean.getOrderItemList().get(position).getProductName())
                    .putExtra("attr", orderBean.getOrderItemList().get(position).getProductAttrValue()));
        }
    }

    private void getAfterSaleDetail(OrderDetail.OrderBean orderBean, int position) {
        // The list index is verify status minus one, so its order must follow the status codes
        // noted on each entry, and its eight entries match the range accepted below.
        List<Class<?>> orderDetailActivitys = new ArrayList<Class<?>>(8) {{
            add(DetailReviewingActivity.class); //1 审核中
            add(DetailReviewPassActivity.class);//2 审核通过
            add(DetailBuyerReturnActivity.class);//3 买家退货
            add(DetailSellerSendActivity.class);//4 商家发货
            add(DetailRefuseActivity.class);//5 已拒绝
            add(DetailClosedActivity.class);//6 已关闭
            add(DetailExchangeFinishActivity.class);//7 换货完成
            add(DetailSellerReceivedActivity.class);//8 商家收货
        }};
        // The request carries just the row's returnApplyId.
        Map<String, Object> map = new HashMap<String, Object>(1) {
            {
                put("returnApplyId", orderBean.getOrderItemList().get(position).getReturnApplyId());
            }
        };
        JSONObject jsonObj = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObj.toString());
        GlobalLication.getlication().getApi().getRefundDetail(PrefTool.getString("token"), requestBody)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<RefundReturnDetail>(this, true) {
                    @Override
                    public void onSuccess(RefundReturnDetail refundReturnDetail) {

                        // Only verify statuses 1 to 8 are routed; for example 3 maps to index 2,
                        // DetailBuyerReturnActivity, while 0 or 9 shows an error toast and opens
                        // nothing.
                        if (refundReturnDetail.getReturnApply().getVerifyStatus() < 1 ||
                                refundReturnDetail.getReturnApply().getVerifyStatus() > 8) {
                            toast("售后状态异常！");
                            return;
                        }
                        // The after-sale ids come from the refund detail, while the order id and
                        // the picture, name and attribute come from the locally loaded row.
                        startActivity(new Intent(BaseOrderDetailActivity.this, orderDetailActivitys.get((int) refundReturnDetail.getReturnApply().getVerifyStatus() - 1))
                                .putExtra("returnApplyId", refundReturnDetail.getReturnApply().getReturnApplyId())
                                .putExtra("orderItemId", refundReturnDetail.getReturnApply().getNewOrderItemId())
                                .putExtra("orderId", orderBean.getOrderId())
                                .putExtra("orderStatus", orderStatus())
                                .putExtra("serviceType", refundReturnDetail.getReturnApply().getReturnServiceType())
                                .putExtra("pic", orderBean.getOrderItemList().get(position).getProductImg())
                                .putExtra("name", orderBean.getOrderItemList().get(position).getProductName())
                                .putExtra("attr", orderBean.getOrderItemList().get(position).getProductAttrValue()));
                    }
                });
    }

    /**
     * The returned string goes straight to the adapter constructor and controls how rows show the
     * return button.
     */
    protected abstract String showReturnButton();

    /**
     * Sent as the "orderStatus" extra to both the new-application and the after-sale status
     * screens.
     */
    public abstract int orderStatus();

    /**
     * Stays null until getOrderDetail first succeeds; later loads replace it.
     */
    private OrderDetail.OrderBean order;

    private void getOrderDetail() {
        // The progress dialog is dismissed at the end of succeed and in onFailure.
        showDialog();
        final Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("orderId", orderId);

        JSONObject json = new JSONObject(jsonParams);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"),
                json.toString());

        GlobalLication.getlication()
                .getApi()
                .getOrderDetail(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<OrderDetail>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<OrderDetail>> response) {
                        // Reads the body, data and order without null checks, so an empty response
                        // ends this callback before any field is filled or the dialog is
                        // dismissed.
                        order = response.body().getData().getOrder();

                        setText(tvName, order.getConsigneeName());
                        setText(tvPhone, order.getConsigneeMobile());
                        setText(tvAddress, order.getConsigneeAddress());
                        setText(tvOrderId, order.getOrderId());
                        // The paid amount is rounded half up to two decimals; for example 12.5
                        // shows as 12.50.
                        setText(tvRealPay, new BigDecimal(order.getPayAmount()).setScale(2, BigDecimal.ROUND_HALF_UP)+"");
                        setText(tvCommitTime, DateUtils.formatDate(order.getOrderTime()));
                        setText(tvCnt, "共" + order.getOrderItemList().size() + "件商品");
                        setText(tvOrderPrice, "合计：￥" + order.getOrderAmount()); //合计
                        setText(tvTotalGoldenBean, "合计获取金豆(个)："+ order.getTotalAtoshiAward()); //合计

                        // The list is set before handleOrders, so the subclass works with an
                        // adapter already holding this order's items.
                        adapter.setNewData(order.getOrderItemList());
                        handleOrders(order);
                        setText(tvTotalPrice2, "￥" + order.getOrderAmount()); //总价金

                        // Only an exact "0" or null shows free shipping; for example "8" shows as
                        // ￥8, and "0.00" would show as ￥0.00.
                        if (!"0".equals(order.getFreightMount()) && order.getFreightMount() != null) {
                            setText(tvFreight, "￥" + order.getFreightMount());
                        } else {
                            setText(tvFreight, "包邮");
                        }
                        // A nonzero discount is shown with two decimals, for example 5 shows as
                        // ¥5.00; zero shows a bare 0 without the currency sign.
                        if (order.getDiscountAmount() != 0) {
                            setText(tvDiscount, "¥" + new BigDecimal(order.getDiscountAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } else
                            setText(tvDiscount, "0");
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<OrderDetail>> call, Throwable t) {
                        // On failure the views keep whatever the previous load put there.
                        Logger.i("BaseOrderDetail Failure" + t.getMessage());
                        dismissDialog();
                    }
                });
    }

    /**
     * @param orderBean 子类专用方法, 处理父订单的数据, 赋值给 UI
     */
    protected abstract void handleOrders(OrderDetail.OrderBean orderBean);


    /**
     * 联系客服接口
     */
    protected void contactService() {

        // Chat starts with the stored user id used for both user arguments; the order card is
        // attached only once an order has loaded, titled with the orderId field and priced with
        // the order amount.
        KfStartHelper kfStartHelper = new KfStartHelper(this);
        String APP_KEY = "YOUR_KF_APP_KEY";
        String userId = PrefTool.getString("userid");
        //获取用户id

        kfStartHelper.initSdkChat(APP_KEY, userId, userId);

        if (order != null) {
            String price = "¥" + order.getOrderAmount();
            kfStartHelper.setCard(new CardInfo("https://images.shop.example/shop_images/serviceOrder.png",
                    "订单编号" + orderId,
                    "", price, ""));
        }

    }


    public void receiveOrder(String orderId) {
        // ORDER_PROCESSING is posted before the request so listeners can show progress; every
        // outcome later posts either DISMISS or ORDER_RECEIVE.
        EventBus.getDefault().post("ORDER_PROCESSING");
        // The row handler passes the item's newOrderItemId here, which is sent under the key
        // newOrderId.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"newOrderId\":\"" + orderId + "\"}");
        GlobalLication.getlication().getApi().receiveSubOrder(PrefTool.getString("token"), requestBody)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // A non-200 HTTP status, a body code other than 100, or a network failure
                        // all post DISMISS and keep the screen open.
                        if (response.code() != 200) {
                            EventBus.getDefault().post("DISMISS");
                            return;
                        }
                        if (response.body().getCode() != 100) {
                            EventBus.getDefault().post("DISMISS");
                            return;
                        }
                        // On success the screen closes after posting ORDER_RECEIVE, so the next
                        // open reloads the order from the server.
                        EventBus.getDefault().post("ORDER_RECEIVE");
                        toast("已确认收货");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        EventBus.getDefault().post("DISMISS");
                    }
                });
    }

    /**
     * Protected so subclasses can delete the order; it follows the same event flow as
     * receiveOrder, posting DELETEING first, then DISMISS or ORDER_DELETE.
     */
    protected void deleteOrder(String orderId) {
        EventBus.getDefault().post("DELETEING");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"orderId\":\"" + orderId + "\"}");
        GlobalLication.getlication().getApi().deleteOrder(PrefTool.getString("token"), requestBody)
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.code() != 200) {
                            EventBus.getDefault().post("DISMISS");
                            return;
                        }
                        // Only body code 100 counts as a successful delete; any other code leaves
                        // the screen open.
                        if (response.body().getCode() != 100) {
                            EventBus.getDefault().post("DISMISS");
                            return;
                        }
                        ToastUtils.showToast("删除订单成功");
                        // A success toast is shown before ORDER_DELETE is posted, then the screen
                        // finishes.
                        EventBus.getDefault().post("ORDER_DELETE");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        EventBus.getDefault().post("DISMISS");
                    }
                });
    }
}
