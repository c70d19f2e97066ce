/*
 * Routes a tapped banner by its skipType to an image preview, an external link, a product page, a
 * position page or a union mall detail page. convertMallType maps the union source code to the
 * mall type the detail screen expects.
 */
package com.peldetec.common.expand

import android.content.Context
import cc.shinichi.library.ImagePreview
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 跳转首页轮播
 * skipType 跳转类型
 * skipId 商品id
 * outLink 外链
 * bannerImg 轮播图片
 * productSourceType 联盟商品来源
 */
fun jumpBannerSetting(
    context: Context, skipType: Int, skipId: Long, outLink: String?, bannerImg: String?,
    productSourceType: String? = null
) {
    // Type 7 and any value outside 1 to 9 match no branch and do nothing. Types 1 and 2 need
    // bannerImg and outLink to be non-null, or the !! throws.
    when (skipType) {
        1 -> {
            ImagePreview.getInstance()
                .setContext(context)
                .setImage(bannerImg!!)
                .start()
        }
        2 -> {
            openLinkWithOut(context, outLink!!)

        }
        3 -> {
            ARouter.getInstance()
                .build("/app/CommodityActivity")
                .withInt("id", skipId.toInt())
                .withInt("channel", 4)
                .withInt("type", 11)
                .navigation()
        }

        4, 6, 8, 9 -> {
            ARouter.getInstance()
                .build("/shop/position")
                .withString("activityId", skipId.toString())
                .navigation()
        }
        5 -> {
            // If productSourceType is null, type 5 navigates nowhere.
            productSourceType?.let {
                ARouter.getInstance().build("/mall/union/detail")
                    .withString("INTENT_MALL_ID", skipId.toString())
                    .withInt("INTENT_MALL_TYPE", convertMallType(productSourceType))
                    .navigation()
            }
        }
    }
}

/**
 * For example, "4" gives 1, "2" stays 2, and any other string such as "1" gives -1.
 */
fun convertMallType(type: String) =
    when (type) {
        "2" -> 2
        "3" -> 3
        "4" -> 1
        else -> -1
    }
