/*
 * Builds a SpannableString of two leading spaces plus a product name and returns it at once. The
 * product image is then loaded with Glide on the IO dispatcher. Back on the main thread, the image
 * becomes a centered image span over the first space, and the TextView's text is reassigned. A
 * failed load yields null, so the text stays plain.
 */
package com.peldetec.shop.helper

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView

import com.bumptech.glide.Glide
import com.peldetec.common.expand.context
import com.peldetec.common.widget.ImageSpanCenter
import com.peldetec.shop.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Computed once when the file is initialized from the shared context, and passed to each span as
 * its right margin.
 */
var marRight = context.resources.getDimension(R.dimen.qb_px_10).toInt()
fun showImageWithText(productName: String, productImg: String, textView: TextView, imgHeight: Int = 0): SpannableString {
    val sb = StringBuilder("  ")//该字符是那个方块
    sb.append(productName)
    val string = SpannableString(sb)
    GlobalScope.launch(Dispatchers.Main) {
        val drawable = getDrawable(productImg)
        drawable?.let {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val span = ImageSpanCenter(drawable, 2, 0, marRight)
            string.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = string
        }
    }
    return string

}

@SuppressLint("CheckResult")
suspend fun getDrawable(imgUrl: String): Drawable? {
    val drawable = withContext(Dispatchers.IO) {
        try {
            val future = Glide.with(context).asDrawable().load(imgUrl).submit()
            future.get() as Drawable
        } catch (e: Exception) {
            null
        }
    }
    return drawable
}
