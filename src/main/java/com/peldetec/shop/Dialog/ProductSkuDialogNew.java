/*
 * Shows a lighter variant of the SKU bottom popup, using the dialog_sku_new layout and a SkuWidget
 * selector. onCreate binds the views, wires the close icon, disables the quantity picker and hands
 * the product's attribute list to the widget. No price, stock or selection text is filled. The
 * constructor reads product's SKU list right away, so product must be non-null.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;
import com.peldetec.shop.Widget.Num;
import com.peldetec.shop.Widget.SkuWidget;

import java.util.List;

public class ProductSkuDialogNew extends BottomPopupView {

    private Context context;
    private String priceFormat;
    private String stockQuantityFormat;

    private Product product;
    private List<Product.SkuListBean> skuList;
    private Product.SkuListBean selectedSku;
    private Callback callback;
    private TextView skuUnit;

    @BindView(game.lbtb.org.cn.R.id.iv_close)
    ImageView ivClose;
    @BindView(game.lbtb.org.cn.R.id.iv_product)
    ImageView ivProduct;

    @BindView(game.lbtb.org.cn.R.id.scroll_sku_list)
    SkuWidget skuSelectScrollView;
    @BindView(R.id.tv_sku_price)
    TextView skuPrice;
    @BindView(game.lbtb.org.cn.R.id.tv_sku_quantity)
    TextView skuQuantity;


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_btm_bar)
    LinearLayout llType2;
    @BindView(game.lbtb.org.cn.R.id.num)
    Num num;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(game.lbtb.org.cn.R.id.tv_sku_info)
    TextView skuInfo;
    @BindView(game.lbtb.org.cn.R.id.btn_submit)
    Button btnSubmit;

    @BindView(game.lbtb.org.cn.R.id.tv_unit)
    TextView tvUnit;


    private OnCancelListener onCancelListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sku_new;
    }

    public ProductSkuDialogNew(@NonNull Context context, Product product, Callback callback) {
        super(context);
        this.context = context;
        this.product = product;
        this.skuList = product.getSkuList();
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any use of a bound view below, since those fields stay null until the
        // layout is bound.
        ButterKnife.bind(this);
        priceFormat = context.getString(R.string.comm_price_format);
        stockQuantityFormat = context.getString(R.string.product_detail_sku_stock);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置购买数量不可更改
        num.disable();
        // Only the attribute list is passed here, whereas ProductSkuDialog also passes the SKU
        // list to its selector.
        skuSelectScrollView.setSkuData(product.getAttrList());
    }


    @Override
    public void dismiss() {
        // Closing only blocks focus for ll's children; unlike ProductSkuDialog, no listener is
        // told about the close.
        super.dismiss();

        ll.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }



    public void setOnCancleListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }




    /**
     * Same shape as ProductSkuDialog.Callback: the SKU and quantity for a buy or an add to cart,
     * with fromSpec on the cart call.
     */
    public interface Callback {
        void onAddCart(Product.SkuListBean sku,int num, boolean fromSpec);

        void onBuy(Product.SkuListBean sku,int num);
    }

    public interface OnCancelListener {
        void onCancel(String s, Product.SkuListBean sku , int num);
    }
}
