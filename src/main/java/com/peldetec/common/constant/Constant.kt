/*
 * Shared app constants: request codes for the settings screen and permission prompts, main tab
 * indexes, and folder paths for downloaded APK files.
 */
package com.peldetec.common.constant

object Constant {

    const val CODE_REQUEST_SETTING = 100 //跳转到设置界面请求码
    const val CODE_REQUEST_PERMISSION = 1024 // 请求权限的requestCode

    // 主页标签
    const val MAIN_HOME_INDEX = 0
    const val MAIN_CLASSIFY_INDEX = 1
    /**
     * Tab indexes run 0 to 3 in the order home, classify, cart, mine.
     */
    const val MAIN_CART_INDEX = 2
    const val MAIN_MINE_INDEX = 3

    //文件
    const val FILE_ROOT = "/AtoshiMall"
    const val FILE_DOWN_APK = "/apk"

    const val ATOS_URL_INSTALL = "https://downloads.example/#/xiazaiye?from=singlemessage"
    const val ATOS_PAKAGE_NAME = "com.peldetec.yuanzi"

}
