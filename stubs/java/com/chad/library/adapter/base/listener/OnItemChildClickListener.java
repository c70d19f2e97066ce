// Stand-in for BRVAH's OnItemChildClickListener (com.chad.library, 3.0.0-beta API).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    /** view is the clicked child (one of addChildClickViewIds); position indexes the data. */
    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
