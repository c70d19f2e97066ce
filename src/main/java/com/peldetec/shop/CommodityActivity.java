/*
 * Shows one product's detail page. initData reads the product id from the intent and starts
 * independent requests for SKU data, description resources, the first page of remarks and shop
 * info, plus a history write and a favorite lookup for logged-in users. The SKU callback stores
 * the result in product and posts the string "SHOWSKU" on EventBus, which onMessageEvent turns
 * into initProductData on the main thread to fill the banner, title, price, share content, stock
 * and purchase-limit views. Click handlers then read the shared product, selectSku and canSkipSku
 * state, which initProductData and the SKU dialog's cancel listener keep up to date, to buy, add
 * to cart, toggle the favorite, share or open customer service.
 */
package com.peldetec.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.model.entity.CardInfo;
import com.orhanobut.logger.Logger;
import com.peldetec.common.bean.ShopInfo;
import com.peldetec.common.net.RetrofitClient;
import com.peldetec.shop.net.RxHelper;
import com.peldetec.common.net.observer.MyObserver;
import com.peldetec.common.utils.FontHelper;
import com.peldetec.shop.Adapter.BannerAdapter;
import com.peldetec.shop.Adapter.CommodityDetailAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.IsExistInFav;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.ProductDetailResource;
import com.peldetec.shop.Bean.RemarkProduct;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.Dialog.ProductSkuDialog;
import com.peldetec.shop.Dialog.ShareDialog;
import com.peldetec.shop.Utils.CheckLogin;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.ItemClickHelper;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.helper.SpannableHelperKt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered with the router under this path; the caller must supply an extras bundle with an int
 * "id" and may add a String "inviterId".
 */
@Route(path = "/app/CommodityActivity")
public class CommodityActivity extends BaseActivity {

    public static final String TAG = "CommodityActivityNew";

    @BindView(R.id.app_barlayout)
    AppBarLayout appBarlayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.bt_add)
    Button btnAdd;
    @BindView(R.id.bt_buy)
    Button btnBuy;

    @BindView(R.id.btn_pic)
    Button btnPic;
    @BindView(R.id.btn_video)
    Button btnVideo;

    @BindView(R.id.banner)
    RecyclerView recyclerView;
    @BindView(R.id.cl_limit)
    ConstraintLayout clLimit;
    @BindView(R.id.group)
    Group group;

    @BindView(R.id.tv_cnt)
    TextView tvCnt;

    @BindView(R.id.tv_limit_hint)
    TextView tvLimitHint;
    @BindView(R.id.tv_limit_hint_shadow)
    TextView tvLimitHintShadow;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_surplus)
    TextView tvSurplus;
    @BindView(R.id.tv_limit_num)
    TextView tvLimitNum;

    @BindView(R.id.tv_golden_bean)
    TextView tvGoldenBean;
    @BindView(R.id.btn_sell_out)
    Button btnSellOut;

    @BindView(R.id.tv_return_atoshi)
    TextView tvReturnAtoshi;
    @BindView(R.id.tv_return_power)
    TextView tvReturnPower;

    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(game.lbtb.org.cn.R.id.tv_name)
    TextView tvName;
    @BindView(game.lbtb.org.cn.R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.lb_guige)
    TextView lbGuige;
    @BindView(R.id.tv_guige)
    TextView tvGuige;

    @BindView(R.id.tv_like)
    TextView tvLike;

    @BindView(R.id.tv_mall_name)
    TextView tvMallName;

    @BindView(game.lbtb.org.cn.R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.iv_mall)
    ImageView ivMall;
    @BindView(game.lbtb.org.cn.R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.tv_remark_name)
    TextView tvRemarkName;

    @BindView(R.id.tv_remark_content)
    TextView tvRemarkContent;

    @BindView(R.id.tv_remark_num)
    TextView tvRemarkNum;


    @BindView(R.id.cl_remark)
    ConstraintLayout clRemark;

    @BindView(R.id.rv_commodity_detail)
    RecyclerView rv_commodity_detail;
    @BindView(R.id.cl_mall_detail)
    ConstraintLayout clMallDetail;
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    /**
     * SKU that buy and add-to-cart use without opening the dialog; set when the product has
     * exactly one SKU or when the SKU dialog closes with a complete choice, and those paths read
     * it only while canSkipSku is true.
     */
    Product.SkuListBean selectSku;

    /**
     * Product id from the "id" extra (getInt gives 0 when it is absent); every request body and
     * both links are built from it.
     */
    private int productId;

    /**
     * Banner image URLs in product order, rebuilt by setBanner; the share content, counter text
     * and full-screen preview read it.
     */
    private List<String> imgUrl;
    /**
     * True when the product carries a video record; the banner code then treats position 0 as the
     * video and position n as image n.
     */
    private boolean hasVideo;
    /**
     * Stays null until initProductData runs, which is why the share click checks it.
     */
    ShareContent shareContent;
    private ProductSkuDialog dialog;
    /**
     * When true the buy button goes straight to order submission and the add button adds selectSku
     * with quantity 1; set for single-SKU products and after a complete dialog choice, cleared
     * when the dialog closes incomplete.
     */
    private boolean canSkipSku = false;
    /**
     * Inviter id from the intent, null when absent; forwarded unchanged to SubmitOrderActivity on
     * both buy paths.
     */
    private String shareInviterId = null;
    /**
     * SKU response data; null until getProductSku succeeds, so the buy, add, spec and service
     * clicks check it first.
     */
    private Product product;
    private CommodityDetailAdapter commodityDetailAdapter;
    /**
     * Loaded in initData before getRemarks fires, so the remark callback can format the count with
     * it.
     */
    private String remarkNumFormat;
    private String mShopName;

    /**
     * Set only by getShopInfo; while it is still 0 the license click does nothing.
     */
    private int mShopId;


    /**
     * Whether the product is currently a favorite; addFav reads it to choose delete or add, and
     * only a successful call changes it.
     */
    private boolean isExistFav = false;
    /**
     * Set when the product status is 2 or 3; the favorite click then shows a toast instead of
     * calling addFav.
     */
    private boolean isXiajia = false;
    /**
     * Favorite record id from the lookup in isExistInFav; the delete request sends it, so it has
     * to be fetched again after each add.
     */
    private int collectShopId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity;
    }

    @Override
    protected void initView() {
        // Fades the title bar with the collapse offset: fully expanded gives a transparent bar,
        // light back icon and hidden name; fully collapsed gives an opaque white bar, dark icon
        // and the "商品详情" title; in between the alpha scales with the offset.
        appBarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and becomes negative as it
                // collapses, so the next test compares its absolute value with the total scroll
                // range.
                if (verticalOffset == 0) {

                    //全透明
                    rlTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    ivBack.setImageResource(R.mipmap.fanhui);
                    tvName.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {

                    //全不透明
                    rlTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ivBack.setImageResource(R.drawable.ic_back_black);

                    tvName.setText("商品详情");
                } else {
                    // The offset is negative here, so the subtracted term is negative and alpha
                    // comes out above 255: an offset of -100 in a 400 range gives 255 - (-0.25 ×
                    // 255) = 318.75, truncated to 318.
                    int alpha = (int) (255 - (float) verticalOffset / appBarLayout.getTotalScrollRange() * 255);
                    // With a 400 range this switches to the dark icon and dark name colour from an
                    // offset of -71 onward, where alpha first reaches 300.
                    if (alpha>=300){
                        ivBack.setImageResource(R.drawable.ic_back_black);
                        tvName.setTextColor(getResources().getColor(R.color.color_222222));
                    }else {
                        ivBack.setImageResource(R.mipmap.fanhui);
                        tvName.setTextColor(getResources().getColor(R.color.color_ffffff));
                    }
                    rlTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setAlpha(alpha);
                }
            }
        });

        // The description list's adapter is created here and getProductDetailResource's callback
        // calls updata on it, so this setup has to be in place before that response arrives.
        initCommodityDetailRecyclerView();
    }

    @Override
    protected void initData() {
        remarkNumFormat = getString(R.string.product_remark_num);
        // getExtras() is used directly, so the intent must carry a bundle; the id is logged for
        // tracing.
        productId = getIntent().getExtras().getInt("id");
        Logger.i("productId" + productId);
        shareInviterId = getIntent().getExtras().getString("inviterId", null);
        // History, the favorite lookup and the remark card depend on login; getRemarks still runs
        // below for everyone but only fills the card's views.
        if (CheckLogin.isLogined()) {
            clRemark.setVisibility(View.VISIBLE);
            addHistory();
            isExistInFav();
        } else {
            //未登录不显示评论
            clRemark.setVisibility(View.GONE);
        }
        // Registration comes before getProductSku because that callback posts "SHOWSKU", and only
        // a registered onMessageEvent turns it into initProductData.
        EventBus.getDefault().register(this);
        // These four requests run independently and may finish in any order; only the SKU response
        // feeds initProductData.
        getProductSku();
        getProductDetailResource();
        getRemarks(productId);
        getShopInfo();
    }

    /**
     * 添加到历史浏览
     */
    private void addHistory() {
        // Body is {"productId":<id>,"mall":2}; succeed is empty, so nothing on screen changes
        // after the history write.
        Map<String, Integer> map = new HashMap<>();
        map.put("productId", productId);
        map.put("mall", 2);
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().addHistory(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {

            }
        });
    }

    /**
     * 判断商品是否已经被收藏
     */
    private void isExistInFav() {
        Map<String, Integer> map = new HashMap<>();
        map.put("productId", productId);
        map.put("mall", 2);
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Only a positive answer changes the UI; a product that is not a favorite keeps the
        // default label and isExistFav stays false.
        GlobalLication.getlication().getApi().isExistInFav(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<IsExistInFav>>(this) {
            @Override
            protected void succeed(Response<BaseBean<IsExistInFav>> response) {
                if (response.body().getData().isExist()) {
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.is_fav), null, null);//第一个是左边
                    setText(tvLike, "已收藏");
                    // Kept so addFav can send the delete request for this record.
                    collectShopId=response.body().getData().getCollectShopId();
                    isExistFav = true;
                }
            }
        });
    }

    /**
     * setBanner runs first because it builds imgUrl, which the share content reads for its first
     * image; this method is reached through the "SHOWSKU" event posted just after product is
     * assigned.
     */
    @SuppressLint("SetTextI18n")
    public void initProductData() {
        //初始化商品数据
        setBanner();
        if (product.getProduct().getProductLabelUrl() != null) {
            SpannableHelperKt.showImageWithText(product.getProduct().getProductName(), product.getProduct().getProductLabelUrl(), tvTitle, R.dimen.sp_17);
        } else {
            tvTitle.setText(product.getProduct().getProductName());
        }
        if (product.getProduct().getPictureUrl() != null) {
            Glide.with(this).load(product.getProduct().getPictureUrl()).into(ivRecommend);
        }
        // Share content and the service card read the price back from tvPrice, so the card picks
        // up the selected SKU's price once the dialog has changed it, while the share content
        // keeps the price set here.
        tvPrice.setText(product.getProduct().getProductPrice());
        // The link GuideActivity opens: the product, and the user who shares it as the inviter.
        shareContent = new ShareContent(product.getProduct().getProductName(), tvPrice.getText().toString(),
                "https://share.example/?productId=" + productId + "&userId=" + PrefTool.getString("userid"), imgUrl.isEmpty() ? null : imgUrl.get(0));
        // The gift amount always comes from the first SKU, even for multi-SKU products, so skuList
        // must not be empty.
        tvGoldenBean.setText(String.format(getString(R.string.give_beans), product.getSkuList().get(0).getSku().getYuanzibi()));

        // Product id 6 gets buy, add and spec selection disabled and greyed out whatever its
        // status; the branches below may still change the buttons' visibility.
        if (6 == product.getProduct().getProductId()) {
            btnAdd.setEnabled(false);
            btnBuy.setEnabled(false);
            btnBuy.setTextColor(getResources().getColor(R.color.color_999999));
            btnAdd.setTextColor(getResources().getColor(R.color.color_999999));
            btnBuy.setBackgroundResource(R.drawable.bg_buy_disabled);
            btnAdd.setBackgroundResource(R.drawable.bg_add_cart_disabled);
            tvGuige.setEnabled(false);

        }


        // Status 2 or 3 swaps both buttons for the sell-out button labelled "已下架", shows the
        // off-shelf overlay, locks spec selection, and sets isXiajia so the favorite click is
        // refused.
        if (2 == product.getProduct().getStatus() || 3 == product.getProduct().getStatus()) {
            setVisible(R.id.view_xiajia, true);
            setVisible(R.id.tv_xiajia, true);
            setVisible(btnAdd, false);
            setVisible(btnBuy, false);
            setVisible(btnSellOut, true);
            btnSellOut.setText("已下架");
            tvGuige.setEnabled(false);
            isXiajia = true;
        } else {
            // A single SKU is chosen automatically so buy and add skip the dialog; its unit is
            // shown after a slash, for example a skuType of "box" gives " /box".
            if (product.getSkuList().size() == 1) {
                canSkipSku = true;
                lbGuige.setText("已选：");
                this.selectSku = product.getSkuList().get(0);
                setText(tvUnit, " /" + product.getSkuList().get(0).getSku().getSkuType());
                // Only the first attribute value of that SKU is appended to whatever tvGuige
                // already holds, separated by a space.
                tvGuige.append(" " + product.getSkuList().get(0).getAttr_valueMapList().get(0).getValue().getAttrValueName());

                //单sku时也需判断
                if (selectSku.getSku().getSkuStock() <= 0) {
                    //无货了
                    btnSellOut.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.GONE);
                    btnBuy.setVisibility(View.GONE);
                } else {
                    btnSellOut.setVisibility(View.GONE);
                    btnAdd.setVisibility(View.VISIBLE);
                    btnBuy.setVisibility(View.VISIBLE);
                }
            } else {
                this.canSkipSku = false;
                // Several SKUs: the attribute names are listed as a prompt, joined by "、", so
                // Color and Size give "Color、Size".
                for (int i = 0; i < product.getAttrList().size(); i++) {
                    if (i != 0) {
                        tvGuige.append("、");
                    }
                    tvGuige.append(product.getAttrList().get(i).getAttr().getAttrName());
                }
            }

        }

        // A buyNum above 0 shows the limit block and writes the number into the count text and
        // into both the hint and its shadow, each in the italic heijianti font; 0 or less leaves
        // the block untouched.
        int buyNum = product.getProduct().getBuyNum();
        if (buyNum > 0) {
            clLimit.setVisibility(View.VISIBLE);
            tvLimitNum.setVisibility(View.VISIBLE);
            tvLimitNum.setText(String.format(getString(R.string.limited_time_num), buyNum + ""));
            tvLimitHint.setTypeface(FontHelper.instance().getHeijianti(), Typeface.ITALIC);
            tvLimitHintShadow.setTypeface(FontHelper.instance().getHeijianti(), Typeface.ITALIC);
            tvLimitHint.setText(String.format(getString(R.string.limit_num), buyNum + ""));
            tvLimitHintShadow.setText(String.format(getString(R.string.limit_num), buyNum + ""));
        }

    }


    /**
     * 初始化recycler view
     */
    private void initCommodityDetailRecyclerView() {
        // Created once here with no data; getProductDetailResource later hands it the description
        // list.
        commodityDetailAdapter = new CommodityDetailAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        rv_commodity_detail.setLayoutManager(layoutManager);
        rv_commodity_detail.setHasFixedSize(true);
        rv_commodity_detail.setNestedScrollingEnabled(false);
        rv_commodity_detail.setAdapter(commodityDetailAdapter);
    }

    /**
     * 设置banner
     */
    private void setBanner() {

        // One URL per product image, in the same order; rebuilt on each call.
        imgUrl = new ArrayList<>();
        for (int i = 0; i < product.getProductImgs().size(); i++) {
            imgUrl.add(product.getProductImgs().get(i).getProductImgUrl());
        }
        BannerAdapter bannerAdapter = new BannerAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(bannerAdapter);

        if (product.getProductVideoUrlByProductId() == null) {
            hasVideo = false;
        } else {
            hasVideo = true;
        }
        // The counter starts at "1/n" in both cases because the first page shown is the first
        // image: position 1 with a video, position 0 without.
        tvCnt.setText("1/" + imgUrl.size());
        // With a video the adapter gets the video URL and its cover image, the list jumps past the
        // video to position 1, and group is shown; without one, group is hidden.
        if (hasVideo) {
            bannerAdapter.updata(imgUrl, hasVideo, product.getProductVideoUrlByProductId().getProductVideoUrl(), product.getProductVideoUrlByProductId().getProductVideoImgUrl());
            recyclerView.scrollToPosition(1);
            group.setVisibility(View.VISIBLE);
        } else {
            bannerAdapter.updata(imgUrl, hasVideo, null, null);
            recyclerView.scrollToPosition(0);
            group.setVisibility(View.GONE);
        }

        // With a single image the counter is hidden and no snap helper is attached, even when a
        // video is present, so swiping is not paged.
        if (imgUrl.size() == 1) {
            tvCnt.setVisibility(View.GONE);
        } else {

            // Overrides the snap target only to update the counter and the video/picture buttons
            // for the page it will settle on; the parent's target is returned unchanged.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
                @Override
                public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                    final int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

                    // With a video, position p is image p, so the counter prints p directly:
                    // settling on position 3 with 5 images gives "3/5"; position 0 is the video,
                    // so the counter hides and the video button is highlighted.
                    if (hasVideo) {
                        if (targetSnapPosition == 0) {
                            tvCnt.setVisibility(View.GONE);
                            btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                            btnVideo.setTextColor(getResources().getColor(R.color.color_ffffff));
                            btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                            btnPic.setTextColor(getResources().getColor(R.color.color_333333));
                        } else {
                            btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                            btnVideo.setTextColor(getResources().getColor(R.color.color_333333));
                            btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                            btnPic.setTextColor(getResources().getColor(R.color.color_ffffff));
                            tvCnt.setVisibility(View.VISIBLE);
                            tvCnt.setText(targetSnapPosition + "/" + imgUrl.size());
                        }

                    } else {

                        // Without a video, position p is image p + 1, so position 0 gives "1/5";
                        // the size check skips targets at or past the end of the images.
                        if (imgUrl.size() > targetSnapPosition) {
                            tvCnt.setVisibility(View.VISIBLE);
                            tvCnt.setText(targetSnapPosition + 1 + "/" + imgUrl.size());
                        }
                    }

                    return targetSnapPosition;
                }
            };

            pagerSnapHelper.attachToRecyclerView(recyclerView);

        }

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });

        // The preview index maps adapter positions back to image indexes: with a video, tapping
        // position 2 opens image index 1; without one the position is used as is.
        bannerAdapter.setOnItemClick(new ItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (hasVideo) {
                    ImagePreview.getInstance()
                            .setContext(CommodityActivity.this)
                            .setIndex(position - 1)
                            .setImageList(imgUrl)
                            .setEnableDragClose(true)
                            .start();
                } else {
                    ImagePreview.getInstance()
                            .setContext(CommodityActivity.this)
                            .setIndex(position)
                            .setImageList(imgUrl)
                            .setEnableDragClose(true)
                            .start();
                }
            }
        });
    }

    @OnClick({R.id.bt_add, R.id.btn_video, R.id.btn_pic, game.lbtb.org.cn.R.id.iv_back, R.id.tv_like, R.id.tv_guige, R.id.cl_remark, R.id.bt_buy, R.id.tv_kefu, R.id.tv_dianpu, R.id.tv_business_license, R.id.tv_share})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
            case R.id.tv_dianpu:
                ToastUtils.showToast(getApplicationContext(), "进入店铺功能，敬请期待");
                break;
            case R.id.tv_kefu:
                // Needs login and a loaded product, since initOnlineService reads the product's
                // images and name.
                if (CheckLogin.isLogined(this) && product != null) {
                    initOnlineService();


                }
                break;
            case R.id.tv_like:
                // Favorite toggle requires login; an off-shelf product only gets a toast.
                if (CheckLogin.isLogined(this)) {
                    if (isXiajia) {
                        ToastUtils.showToast(getApplicationContext(), "此商品已下架");

                    } else {
                        addFav();
                    }
                }
                break;
            case R.id.bt_buy:
                if (CheckLogin.isLogined(this)) {
                    if (product != null) {
                        // With canSkipSku true showSkuDialog goes straight to order submission
                        // with quantity 1; otherwise it opens the dialog.
                        showSkuDialog(1, canSkipSku);
                    }
                }
                break;
            case R.id.bt_add:
                if (CheckLogin.isLogined(this)) {
                    if (product != null) {
                        // A single or already chosen SKU is added with quantity 1 at once;
                        // otherwise the dialog opens to pick one.
                        if (canSkipSku) {
                            add2Cart(selectSku, 1);
                        } else {
                            showSkuDialog(1, canSkipSku);
                        }
                    }
                }
                break;
            case R.id.tv_guige:
                if (product != null) {
                    // Always opens the dialog (checkSku false), even when a SKU is already chosen,
                    // so the choice can be changed.
                    showSkuDialog(2, false);
                }
                break;
            case R.id.cl_remark:
                // 进入评论页
                Intent intent = new Intent(this, ProductRemarkActivity.class);
                intent.putExtra("id",productId);
                startActivity(intent);
                break;
            case R.id.tv_business_license:
                // Waits for getShopInfo; while mShopId is still 0 the click is ignored.
                if (mShopId>0) {
                    Intent shopIntent = new Intent(this, ShopLicenseVerifActivity.class);
                    shopIntent.putExtra("shopName", mShopName);
                    shopIntent.putExtra("shopId", mShopId);
                    startActivity(shopIntent);
                }
                break;
            case R.id.tv_share:
                // The link names the sharer, so sharing needs a login; it is ready once the product has loaded.
                if (CheckLogin.isLogined(this) && shareContent != null) {
                    new XPopup.Builder(this).asCustom(new ShareDialog(this, shareContent)).show();
                }
                break;
            case R.id.btn_pic:
                // Position 1 is the first image when a video sits at 0; the counter and buttons
                // are set here directly rather than through the snap helper.
                recyclerView.smoothScrollToPosition(1);
                btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                btnVideo.setTextColor(getResources().getColor(R.color.color_333333));
                btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                btnPic.setTextColor(getResources().getColor(R.color.color_ffffff));
                tvCnt.setVisibility(View.VISIBLE);
                tvCnt.setText("1/" + imgUrl.size());
                break;
            case R.id.btn_video:
                // Position 0 is the video, so the counter is hidden and the video button
                // highlighted.
                recyclerView.smoothScrollToPosition(0);
                tvCnt.setVisibility(View.GONE);
                btnVideo.setBackgroundResource(R.drawable.bg_commodity_btn_select);
                btnVideo.setTextColor(getResources().getColor(R.color.color_ffffff));
                btnPic.setBackgroundResource(R.drawable.bg_commodity_btn_unselect);
                btnPic.setTextColor(getResources().getColor(R.color.color_333333));
                break;
        }
    }

    /**
     * Starts the customer-service chat and attaches a product card: first product image, name, the
     * shown price prefixed with "￥", a product link with productId, and the spec text only when a
     * SKU is chosen. Requires product to be loaded with at least one image.
     */
    private void initOnlineService() {
        //初始化在线客服
        KfStartHelper helper = new KfStartHelper(this);
        String user_id = "YOUR_KF_APP_KEY";//appKey
        String companyId = PrefTool.getString("userid");//用户标识(用户id)
        helper.initSdkChat(user_id, companyId, PrefTool.getString("userid"));
        String imageUrl = product.getProductImgs().get(0).getProductImgUrl();
        String msg_title = product.getProduct().getProductName();
        String msg_from = "￥" + tvPrice.getText().toString();
        String msg_url = "https://share.example/#/productdetail?productId=" + productId;

        String descrip = "";
        // Without a chosen SKU tvGuige holds the attribute prompt, so the card description stays
        // empty.
        if (canSkipSku) {
            descrip = tvGuige.getText().toString();
        }

        CardInfo cardInfo = new CardInfo(imageUrl, (String) msg_title, descrip, (String) msg_from, (String) msg_url);
        helper.setCard(cardInfo);

    }


    /**
     * 获取商品多规格信息
     */
    private void getProductSku() {
        // The body is concatenated by hand and sends productId as a JSON string, e.g.
        // {"productId":"42"}, unlike the numeric value in the other bodies.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"productId\":\"" + productId + "\"}");
        GlobalLication.getlication().getApi().getProductSku(body).enqueue(new DataCallBack<BaseBean<Product>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<Product>> response) {
                // Assigned on the network callback; the posted event hands the view work to
                // initProductData on the main thread through onMessageEvent.
                product = response.body().getData();
                EventBus.getDefault().post("SHOWSKU");
            }

            @Override
            public void onFailure(Call<BaseBean<Product>> call, Throwable t) {
                // Failure is only logged; product stays null and the page keeps its layout
                // defaults, with the click handlers guarded by their product checks.
                Logger.e(t.getMessage());
                Log.i(TAG, "Commodity_New getProductSku  " + t.getMessage());
            }
        });
    }

    /**
     * 获取商品详情资源
     */
    private void getProductDetailResource() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"productId\":\"" + productId + "\"}");
        GlobalLication.getlication().getApi().getProductDetailResource(body).enqueue(new DataCallBack<BaseBean<ProductDetailResource>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<ProductDetailResource>> response) {
                // A null body makes requireNonNull throw; null data just leaves the description
                // list empty.
                if (Objects.requireNonNull(response.body()).getData() != null) {
                    commodityDetailAdapter.updata(response.body().getData().getProductDescriptionList());
                }
            }
        });
    }

    /**
     * 显示dialog
     *
     * @param i        1-购买或加入购物车 2-选择规格
     * @param checkSku 为 true 时直接进入提交订单
     */
    private void showSkuDialog(int i, boolean checkSku) {
        // checkSku true skips the dialog: quantity is fixed at 1 and selectSku, the product, the
        // inviter and the shop name go to SubmitOrderActivity.
        if (checkSku) {
            // The quantity is stored on product itself, which travels in the intent as
            // "productToBuy".
            product.getProduct().setCustomNumber(1);
            if (CheckLogin.isLogined(this)) {
                startActivity(new Intent(this, SubmitOrderActivity.class).putExtra("selectSku", selectSku).putExtra("inviterId", shareInviterId).putExtra("productToBuy", product).putExtra("shopName",mShopName));
            }
        } else {
            // A new dialog is built on each call; onBuy stores the chosen quantity on product
            // before starting order submission with the chosen SKU.
            dialog = new ProductSkuDialog(this, product, new ProductSkuDialog.Callback() {
                @Override
                public void onBuy(Product.SkuListBean bean, int number) {
                    product.getProduct().setCustomNumber(number);
                    if (CheckLogin.isLogined(CommodityActivity.this)) {
                        startActivity(new Intent(CommodityActivity.this, SubmitOrderActivity.class).putExtra("selectSku", bean).putExtra("inviterId", shareInviterId).putExtra("productToBuy", product));
                    }
                }

                @Override
                public void onAddCart(Product.SkuListBean bean, int number, boolean b) {
                    // Adds to the cart only when the dialog passes true as its third argument.
                    if (b)
                        if (CheckLogin.isLogined(CommodityActivity.this)) {
                            add2Cart(bean, number);
                        }
                }
            });
            // The builder wraps the dialog with drag and keyboard behaviour; show() is then called
            // on the dialog itself.
            new XPopup.Builder(this)
                    .enableDrag(true)
                    .moveUpToKeyboard(true)
                    .asCustom(dialog);

            dialog.show();
            // Attached right after show; the string it receives describes the selection state when
            // the dialog closes.
            dialog.setOnCancleListener(new ProductSkuDialog.OnCancelListener() {
                @Override
                public void onCancel(String a, Product.SkuListBean sku, int number) {
                    // An empty string means a complete choice: sku becomes selectSku and
                    // canSkipSku is set so the next buy or add skips the dialog; label, unit,
                    // price and spec text are rewritten from it.
                    if ("".equals(a)) {
                        canSkipSku = true;
                        //已选定规格，更改三个按钮
                        selectSku = sku;

                        lbGuige.setText("已选：");
                        if (selectSku.getSku().getSkuType() != null) {
                            tvUnit.setText("/" + selectSku.getSku().getSkuType());
                        }
                        tvPrice.setText(selectSku.getSku().getSkuPrice());
                        tvGuige.setText("");
                        // Spec text is rebuilt from the chosen values joined by "、", for example
                        // "Red、XL".
                        for (int i = 0; i < selectSku.getAttr_valueMapList().size(); i++) {
                            if (i != 0) {
                                tvGuige.append("、");
                            }
                            tvGuige.append(selectSku.getAttr_valueMapList().get(i).getValue().getAttrValueName());
                        }

                        // Stock is checked for each chosen SKU, so a later choice with stock
                        // brings the buy and add buttons back.
                        if (selectSku.getSku().getSkuStock() <= 0) {
                            //无货了
                            btnSellOut.setVisibility(View.VISIBLE);
                            btnAdd.setVisibility(View.GONE);
                            btnBuy.setVisibility(View.GONE);
                        } else {
                            btnSellOut.setVisibility(View.GONE);
                            btnAdd.setVisibility(View.VISIBLE);
                            btnBuy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //未选定规格，显示待选规格
                        lbGuige.setText("请选择：");
                        // A non-empty string is the prompt of still-missing attributes, shown as
                        // is; with canSkipSku cleared the next buy or add reopens the dialog and
                        // the old selectSku is not used.
                        canSkipSku = false;
                        tvGuige.setText(a);
                    }
                }
            });
        }
    }

    /**
     * 添加到购物车
     */
    private void add2Cart(Product.SkuListBean skuListBean, int number) {
        showDialog();
        // Body becomes e.g. {"productId":42,"skuId":7,"productNum":2,"mall":2}.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", product.getProduct().getProductId());
        map.put("skuId", skuListBean.getSku().getSkuId());
        map.put("productNum", number);
        map.put("mall", 2);
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().add2Cart(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                ToastUtils.showToast(CommodityActivity.this, "添加成功");
                // Posted for other subscribers; this activity's onMessageEvent has no case for
                // "ADD2CART".
                EventBus.getDefault().post("ADD2CART");
            }
        });
    }

    /**
     * Toggles the favorite from isExistFav: true sends a delete with collectShopId, false sends an
     * add; since the flag changes only in succeed, a failed call leaves the label and flag as they
     * were.
     */
    private void addFav() {
        showDialog();

        if (isExistFav){
            // Body is the bare record id, e.g. {"collectShopId":15}.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"collectShopId\":"+collectShopId+"}");
            GlobalLication.getlication().getApi().deleteFav(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(this) {
                @Override
                protected void succeed(Response<BaseBean> response) {
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang), null, null);//第一个是左边
                    tvLike.setText("收藏");
                    ToastUtils.showToast(CommodityActivity.this, "取消收藏");
                    isExistFav = false;
                }
            });



        }else {

            Map<String, Integer> map = new HashMap<>();
            map.put("productId", productId);
            map.put("mall", 2);
            JSONObject object = new JSONObject(map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            GlobalLication.getlication().getApi().addFav(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(this) {
                @Override
                protected void succeed(Response<BaseBean> response) {
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.is_fav), null, null);//第一个是左边
                    tvLike.setText("已收藏");
                    ToastUtils.showToast(CommodityActivity.this, "收藏成功");
                    isExistFav = true;
                    // The new favorite's collectShopId, which removing it needs, comes from the lookup.
                    isExistInFav();
                }
            });
        }


    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread so events posted from network callbacks can update views; any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "DISSMISSDIALOG":
                dismissDialog();
                break;
            case "SHOWSKU":
                initProductData();
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any banner video that is playing when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press itself, and the activity
        // then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 获取评论
     */
    private void getRemarks(int productId) {
        // Asks for the first page of 20 remarks with queryCondition 0; only the total and the
        // first remark are used.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("queryCondition", 0);
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().getProductRemark(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<RemarkProduct>>(getApplicationContext()) {
            @Override
            public void onResponse(@Nullable Call<BaseBean<RemarkProduct>> call, @Nullable Response<BaseBean<RemarkProduct>> response) {
                if (response.code() == 200) {
                    if (Objects.requireNonNull(response.body()).getCode() == 100) {
                        // Goes through onMessageEvent, which dismisses the loading dialog.
                        EventBus.getDefault().post("DISMISS");
                        List<RemarkProduct.EvaluateListBean.ListBean> data = response.body().getData().getEvaluateList().getList();

                        // A total above 0 fills the count format; otherwise the generic "商品评价"
                        // label is shown.
                        if (Objects.requireNonNull(response.body()).getData().getEvaluateList().getTotal() > 0) {
                            tvRemarkNum.setText(String.format(remarkNumFormat, response.body().getData().getEvaluateList().getTotal()));
                        } else {
                            tvRemarkNum.setText("商品评价");
                        }
                        // An empty list hides the remark card, even for logged-in users.
                        if (data == null || data.size() == 0) {
                            clRemark.setVisibility(View.GONE);
                        } else {
                            // Only the first remark is shown: avatar, user name and text.
                            RemarkProduct.EvaluateListBean.ListBean bean = data.get(0);
                            Glide.with(CommodityActivity.this).load(bean.getUserHead()).into(ivHead);
                            tvRemarkName.setText(bean.getUserName());
                            tvRemarkContent.setText(bean.getEvaluate());
                        }
                    }
                }
            }

            @Override
            protected void succeed(Response<BaseBean<RemarkProduct>> response) {
            }
        });


    }

    private void getShopInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        // Uses the Rx-based client rather than the Call-based API the other requests use; the
        // result arrives in onSuccess.
        RetrofitClient.INSTANCE
                .getApiService()
                .selectShop(body)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new MyObserver<ShopInfo>(this) {
                    @Override
                    public void onSuccess(ShopInfo baseBean) {
                        // A missing shop leaves the card as laid out, mShopName null and mShopId
                        // 0, so the license click stays inert.
                        if (baseBean!=null&&baseBean.getShop()!=null){
                            clMallDetail.setVisibility(View.VISIBLE);
                            tvMallName.setText(baseBean.getShop().getShopName());
                            Glide.with(CommodityActivity.this).load(baseBean.getShop().getShopLogo()).into(ivMall);
                            mShopName = baseBean.getShop().getShopName();
                            mShopId = baseBean.getShop().getShopId();
                        }

                    }
                });
    }
}
