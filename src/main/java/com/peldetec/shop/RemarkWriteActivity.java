/*
 * Lets the user write a review for an order item, edit an existing review, or append a follow-up,
 * choosing the mode from intent extras in onCreate. Those extras are copied into fields (product
 * data, order, item and review IDs, isAdd/isChange) before super.onCreate, and initView shows
 * them. Chosen pictures come back through onActivityResult into picsPath. On submit, uploadPic
 * sends the pictures one at a time and collects server paths in picsUrl. commitRemark or
 * commitAppendRemark then posts the JSON review, notifies EventBus and finishes.
 */
package com.peldetec.shop;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.vondear.rxtool.RxPhotoTool;
import com.willy.ratingbar.ScaleRatingBar;
import com.peldetec.shop.Adapter.RemarkPicAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.HeadImage;
import com.peldetec.shop.Bean.MyRemark;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.View.RxDialogChooseImage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

/**
 * 写评价、修改评价与追加评价界面
 */
public class RemarkWriteActivity extends BaseActivity {

    @BindView(R.id.et_remark)
    ExtendedEditText etRemark;
    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView rv;
    @BindView(R.id.grp_add)
    Group grpAdd;
    @BindView(R.id.rtb_all)
    ScaleRatingBar srbAll;
    @BindView(R.id.rtb_describe)
    ScaleRatingBar srbDescribe;
    @BindView(R.id.rtb_express)
    ScaleRatingBar srbExpress;
    @BindView(R.id.rtb_service)
    ScaleRatingBar srbService;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.tv_anonymous)
    TextView tvAnonymous;
    @BindView(game.lbtb.org.cn.R.id.iv_cover)
    XCRoundRectImageView ivCover;
    @BindView(game.lbtb.org.cn.R.id.tv_name)
    TextView tvName;
    @BindView(game.lbtb.org.cn.R.id.tv_attr)
    TextView tvAttr;
    @BindView(R.id.tv_return_atoshi)
    TextView tvReturnAtoshi;
    @BindView(R.id.tv_return_power)
    TextView tvReturnPower;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_all)
    TextView tvContentAll;
    private List<OrderItem.ListBean> orderItem3;
    private MyRemark.EvaluateListBean.ListBean orderItem4;
    private OrderListNew.OrderInfoListBean.ListBean.TransactionOrderBean order1;
    private RemarkPicAdapter adapter;
    /**
     * Only the list matching the class of the incoming "orderItem" elements is filled. The others,
     * like orderItem3 and orderItem4, stay null.
     */
    private List<OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean> orderItem1;
    private List<OrderDetail.OrderBean.OrderItemListBean> orderItem2;
    private String orderId;
    private String orderItemId;
    private String productId;
    private String productName;
    private String attr;
    private String atoshi;
    private String power;
    private String pic;
    /**
     * Set to 1, 2 or 3 by the element class found in the "orderItem" extra. It stays 0 in append
     * and change modes.
     */
    private int dataType;
    /**
     * isAdd selects the follow-up flow, which has no rating check and submits through
     * commitAppendRemark. isChange adds evaluateId and isChange to the normal submit.
     */
    private boolean isAdd, isChange;
    private String remarkId;
    private ProgressDialog dialog;
    /**
     * Local paths of chosen pictures in display order. The add-button handler caps the count at 5.
     */
    private List<String> picsPath = new ArrayList<>(5);
    /**
     * Server read paths in upload order. Entry i belongs to picsPath entry i for every i below
     * curUploadPicIndex.
     */
    private List<String> picsUrl = new ArrayList<>(5);
    /**
     * Count of pictures already uploaded and index of the next one to send. It is not reset on
     * failure, so a later submit resumes with the picture that failed.
     */
    private int curUploadPicIndex = 0;
    private boolean hasPicRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Modes are tested in order: type "append" wins. Otherwise isChange "1" together with a
        // present, non-"0" evaluateId edits. Otherwise a new review is built from the list plus
        // position. For example, isChange "1" without evaluateId falls through to the list branch.
        if ("append".equals(getIntent().getExtras().getString("type", ""))) {
            isAdd = true;
            // Append mode sets no order, item or product IDs, because commitAppendRemark sends
            // only remarkId, text and images.
            remarkId = getIntent().getExtras().getString("evaluateId", "0");
            orderItem4 = (MyRemark.EvaluateListBean.ListBean) getIntent().getExtras().getSerializable("data");
            productName = orderItem4.getProductName();
            atoshi = orderItem4.getGivenAtoshi();
            power = orderItem4.getGivenCalculatePower();
            attr = orderItem4.getAttrValue();
            pic = orderItem4.getProductImg();
        } else if ("1".equals(getIntent().getExtras().getString("isChange", "0"))
                && !"0".equals(getIntent().getExtras().getString("evaluateId", "0"))) {
            isChange = true;
            remarkId = getIntent().getExtras().getString("evaluateId", "0");
            orderItem4 = (MyRemark.EvaluateListBean.ListBean) getIntent().getExtras().getSerializable("data");
            productName = orderItem4.getProductName();
            productId = String.valueOf(orderItem4.getProductId());
            atoshi = orderItem4.getGivenAtoshi();
            power = orderItem4.getGivenCalculatePower();
            attr = orderItem4.getAttrValue();
            pic = orderItem4.getProductImg();
            // In change mode the order and item IDs come from separate extras, not from
            // orderItem4.
            orderId = getIntent().getExtras().getString("orderId");
            orderItemId = getIntent().getExtras().getString("newOrderItemId");

            Logger.i("orderIdxa:"+orderId);
            Logger.i("newOrderItemIdxa:"+orderItemId);
        } else {
            // The list may hold any of three item classes. If the element at position matches none
            // of them, every product field stays null.
            List<Object> list = (List<Object>) getIntent().getExtras().getSerializable("orderItem");
            // getInt returns 0 when "position" is missing, so the first element is used.
            int pos = getIntent().getExtras().getInt("position");
            if (list.get(pos) instanceof OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean) {
                dataType = 1;
                orderItem1 = (List<OrderListNew.OrderInfoListBean.ListBean.OrderItemsBean>) getIntent().getExtras().getSerializable("orderItem");
                order1 = (OrderListNew.OrderInfoListBean.ListBean.TransactionOrderBean) getIntent().getExtras().getSerializable("order");
                orderId = order1.getOrderId();
                orderItemId = orderItem1.get(pos).getNewOrderItem().getNewOrderItemId();
                productId = String.valueOf(orderItem1.get(pos).getProduct().getProductId());
                productName = orderItem1.get(pos).getProduct().getProductName();
                atoshi = orderItem1.get(pos).getNewOrderItem().getItemGivenAtoshi();
                power = orderItem1.get(pos).getNewOrderItem().getItemGivenCalculate();
                attr = orderItem1.get(pos).getNewOrderItem().getProductAttrValue();
                pic = orderItem1.get(pos).getProduct().getProductImg();
                // An item with evaluate status 9 switches this screen into append mode, and its
                // evaluate ID becomes remarkId.
                isAdd = orderItem1.get(pos).getNewOrderItem().getEvaluateStatus() == 9;
                remarkId = orderItem1.get(pos).getNewOrderItem().getEvaluateId();
            } else if (list.get(pos) instanceof OrderDetail.OrderBean.OrderItemListBean) {
                dataType = 2;
                orderItem2 = (List<OrderDetail.OrderBean.OrderItemListBean>) getIntent().getExtras().getSerializable("orderItem");
                orderId = getIntent().getExtras().getString("orderId");
                orderItemId = orderItem2.get(pos).getNewOrderItemId();
                productId = String.valueOf(orderItem2.get(pos).getProductId());
                productName = orderItem2.get(pos).getProductName();
                atoshi = orderItem2.get(pos).getItemGivenAtoshi();
                power = orderItem2.get(pos).getItemGivenCalculate();
                attr = orderItem2.get(pos).getProductAttrValue();
                pic = orderItem2.get(pos).getProductImg();
                isAdd = orderItem2.get(pos).getEvaluateStatus() == 9;
                remarkId = orderItem2.get(pos).getEvaluateId();
            } else if (list.get(pos) instanceof OrderItem.ListBean) {
                dataType = 3;
                orderItem3 = (List<OrderItem.ListBean>) getIntent().getExtras().getSerializable("orderItem");
                orderId = orderItem3.get(pos).getOrderId();
                orderItemId = orderItem3.get(pos).getNewOrderItemId();
                productId = String.valueOf(orderItem3.get(pos).getProductId());
                productName = orderItem3.get(pos).getProductName();
                atoshi = orderItem3.get(pos).getItemGivenAtoshi();
                power = orderItem3.get(pos).getItemGivenCalculate();
                attr = orderItem3.get(pos).getProductAttrValue();
                pic = orderItem3.get(pos).getProductImg();
                isAdd = orderItem3.get(pos).getEvaluateStatus() == 9;
                remarkId = orderItem3.get(pos).getEvaluateId();
            }
        }
        // Every field above is filled before this call, so later steps that read them find them
        // set.
        super.onCreate(savedInstanceState);
        if (isAdd) {
            // Append mode hides grpAdd and titles the screen for a follow-up, and onViewClick
            // skips the star check under isAdd.
            grpAdd.setVisibility(View.GONE);
            tvTitle.setText("发表追评");
            etRemark.setHint("对评价进行补充，更客观，更全面……");
        } else {
            tvTitle.setText("发表评价");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product_remark;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Fills the product card from fields set in onCreate.
        tvName.setText(productName);
        tvAttr.setText(attr);
        Glide.with(getApplicationContext())
                .load(pic)
                .into(ivCover);
        // Only changes the hint text; the checkbox state itself is read at submit time as
        // anonymity 1 or 0.
        cbAnonymous.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvAnonymous.setText("你写的评价会以匿名的形式展现");
            } else {
                tvAnonymous.setText("公开的评价会展示在个人主页哟");
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new RemarkPicAdapter(getApplicationContext());
        rv.setAdapter(adapter);
        // position 0 of the adapter is the add button, so picture positions are shifted by one
        adapter.setOnDelPicListener(pos -> {
            // Example: with three pictures uploaded (index 3), deleting adapter position 2 removes
            // picture 1, which is already uploaded. Its URL is dropped and the index falls to 2,
            // so picsUrl stays aligned with picsPath.
            if (pos - 1 < curUploadPicIndex) {
                picsUrl.remove(pos - 1);
                curUploadPicIndex--;
            }
            picsPath.remove(picsPath.get(pos - 1));
            adapter.updata(picsPath);
        });
        adapter.setOnItemClick((view, pos) -> {
            // Only position 0, the add button, reacts; taps on pictures do nothing. At 5 pictures
            // a toast replaces the picker.
            if (pos == 0) {
                if (picsPath.size() == 5) {
                    ToastUtils.showToast(getApplicationContext(), "最多可添加5张图片哦~");
                } else {
                    new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.NO_TITLE).show();
                }
            }
        });
    }

    @OnClick({R.id.btn_commit_remark, game.lbtb.org.cn.R.id.iv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit_remark:
                // Length is measured after trimming, so "  ab " counts as 2 and is rejected.
                if (etRemark.getText().toString().trim().length() < 3) {
                    toast("评价内容不能少于三个字");
                    return;
                }
                if (!isAdd) {
                    // Any of the four ratings left at 0 blocks a new or changed review.
                    if (srbAll.getRating() != 0 &&
                            srbDescribe.getRating() != 0 &&
                            srbExpress.getRating() != 0 &&
                            srbService.getRating() != 0) {
                        if (picsPath.size() == 0) {
                            commitRemark();
                        } else {
                            // The dialog cannot be cancelled, which blocks further taps until
                            // uploadPic dismisses it on completion or failure.
                            dialog = ProgressDialog.show(this, "", "正在上传", false, false);
                            uploadPic();
                        }
                    } else {
                        toast("您还没有选择星级评分");
                    }
                } else {
                    if (picsPath.size() == 0) {
                        commitAppendRemark();
                    } else {
                        dialog = ProgressDialog.show(this, "", "正在上传", false, false);
                        uploadPic();
                    }
                }


                break;
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
        }
    }

    private void commitRemark() {
        Map<String, Object> map = new HashMap<>(13);
        // Change mode reuses the same endpoint and adds the existing review's ID plus isChange
        // "1".
        if (isChange) {
            map.put("evaluateId", remarkId);
            map.put("isChange", "1");
        }
        map.put("productId", productId);
        map.put("productName", productName);
        map.put("productAttrValue", attr);
        map.put("orderId", orderId);
        map.put("newOrderItemId", orderItemId);
        map.put("evaluate", etRemark.getText().toString().trim());
        // Ratings are floats cut to int, so a 3.5 rating is sent as 3.
        map.put("integral", (int) srbAll.getRating());//综合评分
        map.put("anonymity", cbAnonymous.isChecked() ? 1 : 0);//匿名评价标志  0不匿名  1匿名
        map.put("consistency", (int) srbDescribe.getRating());//描述一致
        map.put("logistics", (int) srbExpress.getRating());//物流
        map.put("manner", (int) srbService.getRating());//服务
        // With no pictures picsUrl is empty and imgList goes out as an empty JSON array.
        map.put("imgList", picsUrl);//图片集合
        JSONObject mJSONObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mJSONObject.toString());
        GlobalLication.getlication()
                .getApi()
                .writeProductRemark(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {

                        // The normal path posts "ORDER_REMARK" and the append path posts
                        // "PRODUCT_REMARK", so subscribers can tell them apart.
                        EventBus.getDefault().post("ORDER_REMARK");
                        ToastUtils.showToast(getApplicationContext(), "评价成功！");
                        finish();
                    }
                });
    }

    private void commitAppendRemark() {
        Map<String, Object> map = new HashMap<>();
        // A follow-up carries only the existing review's ID, the text and images, with no ratings
        // or product data.
        map.put("evaluateId", remarkId);
        map.put("evaluate", etRemark.getText().toString().trim());
        map.put("imgList", picsUrl);//图片集合

        JSONObject mJSONObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mJSONObject.toString());
        GlobalLication.getlication()
                .getApi()
                .writeAddRemark(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {

                        EventBus.getDefault().post("PRODUCT_REMARK");
                        ToastUtils.showToast(getApplicationContext(), "评价成功！");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick adds nothing and returns before the super call.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 5001:
                // Request 5001 takes the path from RxPhotoTool.imageUriFromCamera, while 5002
                // takes it from the URI in data.
                picsPath.add(RxPhotoTool.getImageAbsolutePath(getApplicationContext(), RxPhotoTool.imageUriFromCamera));
                adapter.updata(picsPath);
                break;
            case 5002:
                picsPath.add(RxPhotoTool.getImageAbsolutePath(getApplicationContext(), data.getData()));
                adapter.updata(picsPath);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void uploadPic() {
        // Both the first call and each resumed call pass through this check. If every picture is
        // already uploaded, it closes the dialog and runs the submit that matches isAdd.
        if (curUploadPicIndex >= picsPath.size()) {
            dialog.dismiss();
            if (isAdd) {
                commitAppendRemark();
            } else {
                commitRemark();
            }

            return;
        }

        // Sends one file per call, so uploads run strictly in picsPath order.
        File file = new File(picsPath.get(curUploadPicIndex));
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        GlobalLication.getlication()
                .getApi()
                .uploaEdvaluateImg(requestFile)
                .enqueue(new DataCallBack<BaseBean<HeadImage>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<HeadImage>> response) {
                        Logger.i("pic name" + response.body().getData().getURL().getImgFileName());
                        // Appending here keeps picsUrl in the same order as picsPath.
                        picsUrl.add(response.body().getData().getURL().getReadPath());

                        curUploadPicIndex++;
                        // Example with two pictures: index 0 uploads and becomes 1, and uploadPic
                        // recurses. Index 1 uploads and becomes 2, which reaches the size, so the
                        // dialog closes and the review is submitted.
                        if (curUploadPicIndex >= picsPath.size()) {
                            dialog.dismiss();
                            if (isAdd) {
                                commitAppendRemark();
                            } else {
                                commitRemark();
                            }

                        } else {
                            uploadPic();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<HeadImage>> call, Throwable t) {
                        ToastUtils.showToast(getApplicationContext(), "图片上传失败，请检查您的网络");
                        dialog.dismiss();
                    }
                });
    }

}
