package com.peldetec.shop.View;

import com.peldetec.shop.Bean.ExchangeProduct;
import com.peldetec.shop.Bean.SelectSkuAttr;

/**
 * Callbacks of ExchangeSkuScrollView, as OnSkuListener for exchange products.
 */
public interface OnExchangeSkuListener {

    void onSelect(SelectSkuAttr selectSkuAttr);

    void onUnselected(SelectSkuAttr selectSkuAttr);

    void onSkuSelected(ExchangeProduct.SkuListBean sku);
}
