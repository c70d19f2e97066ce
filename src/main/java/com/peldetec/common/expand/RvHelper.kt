/*
 * Adds one ItemDecoration that gives each item in a two-column list horizontal insets based on its
 * column: space on the outer edge and space/2 on the inner edge. With a header at adapter position
 * 0, the parity that picks the column is flipped.
 */
package com.peldetec.common.expand

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 给recyclerView每个item添加item间距，用于双列，同时也支持是否有头部 （header,不会占据整行）
 */
fun setRvItemDecoration(rv: RecyclerView, space: Int, hasHeader: Boolean) {
    rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            when {
                //如果有头部，第一个位置的item不设置间距
                hasHeader && parent.getChildAdapterPosition(view) == 0 -> {
                    // Returning here also skips the top and bottom insets, so the header gets no
                    // offsets at all.
                    return
                }
                //双列加头部
                hasHeader -> {
                    //有头部时偶数位item在右列，奇数位item在左列
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        //右边的item左边设置space/2的间距，右边设置space的间距
                        outRect.left = space / 2
                        // For example, with space 20, position 2 gets left 10 and right 20.
                        outRect.right = space
                    } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                        //左边的item左边设置space的间距，右边设置space/2的间距
                        outRect.left = space
                        outRect.right = space / 2
                    }
                }
                else -> {
                    //普通双列
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        //左边的item左边设置space的间距，右边设置space/2的间距
                        outRect.left = space
                        outRect.right = space / 2
                    } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                        //右边的item左边设置space/2的间距，右边设置space的间距
                        outRect.left = space / 2
                        // An adapter position of -1 has remainder -1 and matches neither branch,
                        // so it gets only the vertical insets.
                        outRect.right = space
                    }
                }
            }
            //上下空一些
            outRect.top = space / 4
            // Each side gets a quarter of space, so space 20 gives 5 above and 5 below, a 10 gap
            // between rows.
            outRect.bottom = space / 4
        }
    })
}
