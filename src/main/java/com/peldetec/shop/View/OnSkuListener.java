package com.peldetec.shop.View;

import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.Bean.SelectSkuAttr;

/**
 * Callbacks of SkuSelectScrollView.
 */
public interface OnSkuListener {

    /**
     * A value was chosen and some attribute is still unchosen.
     */
    void onSelect(SelectSkuAttr selectSkuAttr);

    /**
     * A chosen value was tapped again and so unchosen.
     */
    void onUnselected(SelectSkuAttr selectSkuAttr);

    /**
     * Every attribute has a value: the matching SKU (null when no SKU has that combination).
     */
    void onSkuSelected(Product.SkuListBean sku);
}
