/*
 * Shared key names for passing values between screens, plus the numeric codes for where a visit
 * came from. Readers must use the same constant to look a value up that the sender used to store
 * it.
 */
package com.peldetec.common.constant

object JumpConstants {
    /*****************跳转所需字段常量类**********************/

    //商城商品详情
    const val GOODS_IDS = "goods_ids"
    const val CHANNEL = "channel"
    const val COUNT = "count"
    const val ACCOUNT = "account"

    // from 来源
    const val FROM = "From"
    const val FROM_MALL_ME_FRAGMENT = "MallMeFragment"

    ///游戏Web URL
    const val GAME_URL = "game_url"
    const val GAME_NOTICE = "game_notice"
    const val GAME_YLH_APP_ID = "game_ylh_app_id"
    const val GAME_SIGMOB_PLACEMENT_ID = "game_sigmob_placement_id"

    //公用
    const val TITLE = "title"
    const val URL = "url"
    const val URI = "uri"
    const val TYPE = "type"
    const val NOTICE = "notice"
    const val PATH = "path"
    const val TOKEN = "token"
    const val IS_SHARE_TITLE = "IS_SHARE_TITLE"
    const val POSITION = "position"
    const val JS_INTERFACES = "js_interfaces"

    // Channel
    const val CHANNEL_MALL_MAIN = 1        // 其他
    const val CHANNEL_MALL_BANNER = 2   // banner
    const val CHANNEL_MALL_BANNER_ICON = 3 // 分类
    const val CHANNEL_ACTIVITIES = 4  // 营销活动
    const val CHANNEL_INTERSTITIAL = 5  // 插屏 开屏
    const val CHANNEL_APP_MAIN = 6
    const val CHANNEL_APP_REAL_NAME = 7

    //====== 拼团参数
    const val ID = "id"
    const val NAME = "name"
    const val CODE = "code"
    const val OBJECT = "object"
    const val CONTENT = "content"
    const val GROUP_ID = "groupId"
    const val INVITER_ID = "inviterId"
    const val PT_ID = "pt_id"
    const val PT_ORDER_ID = "pt_order_id"
    const val PT_TYPE = "pt_type"

    // 上报资源
    const val SHOP_SOURCE = "shop_source"

    const val IS_CH = "is_ch"

    // 订单详情
    const val ORDER_ID = "orderId"

    const val DESC = "desc"

    /** 奖励码 */
    const val REWARD_CODE = 1000
}
