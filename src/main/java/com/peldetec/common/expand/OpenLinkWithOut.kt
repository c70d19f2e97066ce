package com.peldetec.common.expand

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 打开外链
 */
fun openLinkWithOut(context: Context, link: String) {
    //Intent的action为ACTION_VIEW
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    // Any link whose scheme is http or https is opened as given.
    val uri: Uri = Uri.parse(link)
    //判断外链中是否带有http协议
    if (uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) {
        //设置uri,uri就是即将打开的目标资源的位置信息。
        intent.data = uri
    } else {
        // Links without an http or https scheme are replaced by this fixed address.
        intent.data = Uri.parse("https://lanhuapp.com")
    }
    context.startActivity(intent)
}


/**
 *  判断某个应用是否存在
 */
fun isExistence(context: Context, packageName:String):Boolean{
    //获取PackageManager对象
    val packageManager = context.packageManager
    //0表示不获取额外信息
    val packInfos = packageManager.getInstalledPackages(0)
    val packageNames: MutableList<String?> = ArrayList()
    for (i in packInfos.indices) {
        val packName = packInfos[i].packageName
        packageNames.add(packName)
    }
    // Exact, case-sensitive match. No installed packages gives false.
    return packageNames.contains(packageName)
}
