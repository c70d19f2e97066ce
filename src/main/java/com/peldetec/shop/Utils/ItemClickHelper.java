package com.peldetec.shop.Utils;

import android.view.View;

/**
 * Holds the row click listener of shop.Base.BaseAdapter.
 */
public class ItemClickHelper {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
