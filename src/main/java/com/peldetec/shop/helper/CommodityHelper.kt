package com.peldetec.shop.helper

import android.content.Context
import android.content.Intent
import com.peldetec.shop.CommodityActivity

/**
 * Opens the product page of productId.
 */
fun jumpIntoCommodity(context: Context, productId: Int) {
    context.startActivity(Intent(context, CommodityActivity::class.java).putExtra("id", productId))
}
