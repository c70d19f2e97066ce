/*
 * Shows a bottom popup where the user picks a product variant, then buys it or adds it to the
 * cart. onCreate binds the views, disables the quantity picker, fills the opening state through
 * updateSkuData and hooks the attribute selector. The selector's callbacks set or clear
 * selectedSku and refresh the image, price, stock and summary text. Both action buttons check
 * selectedSku, the quantity against stock, and that no attribute is left unselected before calling
 * the Callback and closing. Every dismiss, including the one after a purchase, reports to the
 * OnCancelListener, which therefore must be set before the popup closes.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.common.expand.ExpandKt;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.SelectSkuAttr;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.View.OnSkuListener;
import com.peldetec.shop.View.SkuSelectScrollView;
import com.peldetec.shop.Widget.Num;

import java.util.List;

public class ProductSkuDialog extends BottomPopupView {

    private Context context;
    private String priceFormat;
    private String stockQuantityFormat;

    private Product product;
    private List<Product.SkuListBean> skuList;
    /**
     * Set when the selector reports a complete SKU or when updateSkuData auto-selects the only
     * SKU; null means the choice is incomplete, which gates both buttons and the preview image.
     */
    private Product.SkuListBean selectedSku;
    private Callback callback;
    private TextView skuUnit;

    @BindView(game.lbtb.org.cn.R.id.iv_close)
    ImageView ivClose;
    @BindView(game.lbtb.org.cn.R.id.iv_product)
    ImageView ivProduct;
    @BindView(game.lbtb.org.cn.R.id.scroll_sku_list)
    SkuSelectScrollView skuSelectScrollView;
    @BindView(game.lbtb.org.cn.R.id.tv_sku_selling_price)
    TextView skuPrice;
    @BindView(game.lbtb.org.cn.R.id.tv_sku_quantity)
    TextView skuQuantity;

    @BindView(R.id.btn_buy)
    Button btnOk;
    @BindView(game.lbtb.org.cn.R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.type2)
    LinearLayout llType2;
    @BindView(game.lbtb.org.cn.R.id.num)
    Num num;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(game.lbtb.org.cn.R.id.tv_sku_info)
    TextView skuInfo;

    @BindView(game.lbtb.org.cn.R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_golden_bean)
    TextView tvGoldenBean;
    @BindView(R.id.tv_limit_num)
    TextView tvLimitNum;

    private OnCancelListener onCancelListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sku;
    }

    /**
     * Reads product.getSkuList() at once, so product must be non-null; views are not available
     * until onCreate binds them.
     */
    public ProductSkuDialog(@NonNull Context context, Product product, Callback callback) {
        super(context);
        this.context = context;
        this.product = product;
        this.skuList = product.getSkuList();
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before everything below, since every @BindView field is null until the layout
        // is bound.
        ButterKnife.bind(this);
        priceFormat = context.getString(R.string.comm_price_format);
        stockQuantityFormat = context.getString(R.string.product_detail_sku_stock);

        // 设置购买数量不可更改
        num.disable();

        // 初始化数据
        updateSkuData();

        // 关闭事件
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        skuSelectScrollView.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SelectSkuAttr selectSkuAttr) {
                // Losing a full selection falls back to the first product image, so
                // getProductImgs() needs at least one entry, and quantity entry is disabled again.
                selectedSku = null;
                Glide.with(context).load(product.getProductImgs().get(0).getProductImgUrl()).into(ivProduct);
                String firstUnelectedAttributeName = skuSelectScrollView.getFirstUnelectedAttributeName();
                skuInfo.setText("请选择：" +firstUnelectedAttributeName);
                num.getNumText();
                num.disable();

            }

            @Override
            public void onSelect(SelectSkuAttr selectSkuAttr) {
                String firstUnelectedAttributeName = skuSelectScrollView.getFirstUnelectedAttributeName();
                skuInfo.setText("请选择：" + firstUnelectedAttributeName);
            }

            @Override
            public void onSkuSelected(Product.SkuListBean sku) {
                // 已选择SKU。设置图片、价格、库存等
                selectedSku = sku;
                Glide.with(context).load(selectedSku.getSku().getSkuImg()).into(ivProduct);
                List<Product.SkuListBean.AttrValueMapListBean> attrValueMapList = selectedSku.getAttr_valueMapList();
                StringBuilder stringBuilder = new StringBuilder();
                num.enable();
                for (int i = 0; i < attrValueMapList.size(); i++) {
                    if (i != 0) {
                        stringBuilder.append("\u3000");
                    }
                    stringBuilder.append("\"" + attrValueMapList.get(i).getValue().getAttrValueName() + "\"");
                }
                skuInfo.setText("已选：" + stringBuilder.toString());


                skuPrice.setText("\u00a5"+String.valueOf(sku.getSku().getSkuPrice()));
                // The unit suffix is written only when a SKU type exists; a null type leaves the
                // previous unit text on screen.
                if (sku.getSku().getSkuType() != null) {
                    tvUnit.setText("/"+sku.getSku().getSkuType());
                }
                tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans),selectedSku.getSku().getYuanzibi()));
                skuQuantity.setText(String.format(stockQuantityFormat, String.valueOf(sku.getSku().getSkuStock())));

                // 设置购买数量
                num.getNumText();
                // Caps the picker at this SKU's stock. The per-order limit note below appears only
                // when the product's buy number is above 0 and is not hidden again here.
                num.setMaxValue(selectedSku.getSku().getSkuStock());
                if (product.getProduct().getBuyNum()>0){
                    tvLimitNum.setVisibility(View.VISIBLE);
                    tvLimitNum.setText(String.format(context.getString(R.string.limited_time_num),product.getProduct().getBuyNum()+""));
                }
            }
        });

        // Checks run in order. Empty quantity text exits silently, and no selected SKU prompts for
        // the first unselected attribute. A quantity outside 1..stock shows the sold-out toast,
        // and an in-range quantity with an attribute still open does nothing. With stock 5,
        // quantity 6 gives the toast, while quantity 3 with every attribute chosen calls
        // onBuy(sku, 3) and closes.
        btnSubmit.setOnClickListener(view ->{
            String numText = num.getNumText();
            if (TextUtils.isEmpty(numText)) {
                return;
            }
            int integer = Integer.parseInt(numText);
            if(selectedSku!=null){

                if (integer>0&&integer<=selectedSku.getSku().getSkuStock()){
                    String firstUnelectedAttributeName = skuSelectScrollView.getFirstUnelectedAttributeName();
                    if (firstUnelectedAttributeName.equals("")){
                        callback.onBuy(selectedSku,integer);
                        dismiss();
                    }
                }else {
                    ToastUtils.showToast(context,"此商品已经售罄啦");
                }
            }else {
                String firstUnelectedAttributeName = skuSelectScrollView.getFirstUnelectedAttributeName();
                ToastUtils.showToast(context,"请选择"+firstUnelectedAttributeName);
            }
        } );





        // Same checks and order as the buy button, but success calls onAddCart with fromSpec set
        // to true.
        btnAddCart.setOnClickListener(view -> {
            String numText = num.getNumText();
            if (TextUtils.isEmpty(numText)) {
                return;
            }
            int integer = Integer.parseInt(numText);
            if(selectedSku!=null){
                if (integer>0&&integer<=selectedSku.getSku().getSkuStock()){
                    String firstUnelectedAttributeName = skuSelectScrollView.getFirstUnelectedAttributeName();
                    if (firstUnelectedAttributeName.equals("")){
                        callback.onAddCart(selectedSku,integer,true);
                        dismiss();
                    }
                }else {
                    ToastUtils.showToast(context,"此商品已经售罄啦");
                }
            }else {
                String firstUnelectedAttributeName = skuSelectScrollView.getFirstUnelectedAttributeName();
                ToastUtils.showToast(context,"请选择"+firstUnelectedAttributeName);
            }
        });

    }


    @Override
    public void dismiss() {
        // The quantity and selection are read after super.dismiss(); onCancelListener is
        // dereferenced with no check, so setOnCancleListener must have been called before any
        // dismiss.
        super.dismiss();

        // 回调未选择的属性结和
        int num1 = num.getNum();
        onCancelListener.onCancel(skuSelectScrollView.getAllUnelectedAttributeName(), skuSelectScrollView.getSelectedSku(),num1);
        ll.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Picks the opening state from the selector's child count after setAttrList. With one child
     * and one SKU, it auto-selects that SKU and fills every detail. With one child but several
     * SKUs, it previews the first SKU and asks for its first attribute. Otherwise it shows the
     * product image and price and keeps quantity disabled. Each branch reads index 0 of the SKU
     * list, so at least one SKU is required.
     */
    private void updateSkuData() {
        skuSelectScrollView.setAttrList(product.getAttrList(), product.getSkuList());
        // Default price line; only the last branch below overwrites it, with the product price on
        // its own.
        skuPrice.setText("\uffe5"+product.getProduct().getProductPrice());
        Product.SkuListBean sku = product.getSkuList().get(0);
        if (skuSelectScrollView.getSkuContainerLayout().getChildCount() == 1) {
            if (product.getSkuList().size() == 1) {
                selectedSku = sku;
                num.enable();
                if (selectedSku.getSku().getSkuType() != null) {
                    tvUnit.setText("/"+selectedSku.getSku().getSkuType());
                }
                // Keeps the selector in step with selectedSku, since dismiss reads the selection
                // back through getSelectedSku.
                skuSelectScrollView.setSelectedSku(selectedSku);
                Glide.with(context).load(selectedSku.getSku().getSkuImg()).into(ivProduct);

                skuQuantity.setText(String.format(stockQuantityFormat, String.valueOf(selectedSku.getSku().getSkuStock())));
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectedSku.getAttr_valueMapList().size(); i++) {
                    if (i != 0) {
                        stringBuilder.append("\u3000");
                    }
                    stringBuilder.append("\"" + selectedSku.getAttr_valueMapList().get(i).getValue().getAttrValueName() + "\"");
                    tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans),selectedSku.getSku().getYuanzibi()));
                }
                num.enable();
                skuInfo.setText("已选：" + stringBuilder.toString());

            } else {
                Glide.with(context).load(sku.getSku().getSkuImg()).into(ivProduct);
                skuQuantity.setText(String.format(stockQuantityFormat, String.valueOf(sku.getSku().getSkuStock())));
                skuInfo.setText("请选择：" +sku.getAttr_valueMapList().get(0).getAttr().getAttrName());
                tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans),sku.getSku().getYuanzibi()));
            }
        } else {
            if (skuList.get(0).getSku().getSkuType() != null) {
                tvUnit.setText("/"+skuList.get(0).getSku().getSkuType());
            }
            Glide.with(context).load(product.getProductImgs().get(0).getProductImgUrl()).into(ivProduct);

            skuPrice.setText(product.getProduct().getProductPrice());
            num.disable();
            skuInfo.setText("请选择："+skuList.get(0).getAttr_valueMapList().get(0).getAttr().getAttrName());
            tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans),skuList.get(0).getSku().getYuanzibi()));
        }

        // Same limit note as in onSkuSelected, shown up front whenever the buy number is positive.
        if (product.getProduct().getBuyNum()>0){
            tvLimitNum.setVisibility(View.VISIBLE);
            tvLimitNum.setText(String.format(context.getString(R.string.limited_time_num),product.getProduct().getBuyNum()+""));
        }
    }

    public void setOnCancleListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }


    /**
     * Previews the selected SKU's image, else the first product image; with neither, the URL stays
     * null and is still passed to ImagePreview.
     */
    @OnClick(game.lbtb.org.cn.R.id.iv_product)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_product:
                String imgUrl = null;
                if (selectedSku != null) {
                    imgUrl = selectedSku.getSku().getSkuImg();
                } else if (product.getProductImgs().size() > 0) {
                    imgUrl = product.getProductImgs().get(0).getProductImgUrl();
                }
                ImagePreview.getInstance()
                        .setContext(getContext())
                        .setImage(imgUrl)
                        .setEnableDragClose(true)
                        .start();
                break;
        }
    }

    /**
     * Receives a confirmed choice: the SKU plus a quantity already checked to lie between 1 and
     * that SKU's stock.
     */
    public interface Callback {
        void onAddCart(Product.SkuListBean sku,int num, boolean fromSpec);

        void onBuy(Product.SkuListBean sku,int num);
    }

    /**
     * s holds the selector's unselected attribute names, sku its current selection and num the
     * picker's quantity at close.
     */
    public interface OnCancelListener {
        void onCancel(String s, Product.SkuListBean sku , int num);
    }
}
