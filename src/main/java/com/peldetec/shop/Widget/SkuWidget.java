/*
 * Shows a product's attribute list as a vertical RecyclerView backed by SkuAdapter. init builds
 * the list once, and setSkuData keeps the given list and hands the same reference to the adapter
 * for display.
 */
package com.peldetec.shop.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldetec.shop.Adapter.SkuAdapter;
import com.peldetec.shop.Bean.Product;
import com.peldetec.shop.R;

import java.util.List;

public class SkuWidget extends ConstraintLayout implements View.OnClickListener {

    private RecyclerView rv;
    private SkuAdapter skuAdapter;

    public SkuWidget(Context context) {
        super(context);
        init(context, null);
    }

    public SkuWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SkuWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * This is the same list object the adapter receives; nothing else in this class reads it.
     */
    private List<Product.AttrListBean> attrList;

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_sku, this);
        rv = findViewById(game.lbtb.org.cn.R.id.rv);
        skuAdapter = new SkuAdapter();
        // LinearLayoutManager defaults to vertical, so entries stack one per row.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(skuAdapter);
    }

    public void setSkuData(List<Product.AttrListBean> attrList) {
        this.attrList = attrList;
        // The adapter gets the caller's list reference directly, not a separate copy made here.
        skuAdapter.setNewData(attrList);
    }

    @Override
    public void onClick(View v) {

    }
}
