/*
 * Adds a back-to-top control to a RecyclerView. Clicking the optional image smooth-scrolls the
 * list to the first item. A scroll listener shows the image only once the first visible child's
 * adapter position reaches the given threshold.
 */
package com.peldetec.shop.helper

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

fun addRvScrollListener(position: Int, ivTop: ImageView?, rv: RecyclerView) {
    ivTop?.let {
        it.setOnClickListener {
            rv.smoothScrollToPosition(0)
        }
    }

    rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            ivTop?.let {
                // An empty list has no first child to inspect
                val h = recyclerView.getChildAt(0) ?: return
                val layoutParams = h.layoutParams as RecyclerView.LayoutParams
                // With position 5, a first visible child at adapter position 3 hides the image,
                // while one at 5 or beyond shows it.
                if (layoutParams.viewAdapterPosition < position) {
                    ivTop?.let { ivTop.visibility = View.GONE }
                } else ivTop?.let { ivTop.visibility = View.VISIBLE }
            }

        }
    })
}
