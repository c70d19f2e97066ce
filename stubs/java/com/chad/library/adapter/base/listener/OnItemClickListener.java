// Stand-in for BRVAH's OnItemClickListener (com.chad.library, 3.0.0-beta API).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    /** position is the index in the adapter's data (headers not counted). */
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
