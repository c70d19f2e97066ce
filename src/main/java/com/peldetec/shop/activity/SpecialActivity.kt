/*
 * Shows a paged two-column grid of products for one special area chosen by intent extras. initData
 * requests page 1, pull-to-refresh resets to page 1, and load-more requests the next page while
 * currentPage is below totalPage. The presenter answers with parseDataList or loadEmptyView.
 * parseDataList replaces the list on page 1 and appends on later pages. loadEmptyView rolls back a
 * failed later page or shows the no-data text. Tapping an item opens that product.
 */
package com.peldetec.shop.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.peldetec.common.base.BaseMvpActivity
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.common.expand.setRvItemDecoration
import com.peldetec.common.manager.StatusManager
import com.peldetec.shop.Adapter.ActivitySpecialAdapter
import com.peldetec.shop.R
import com.peldetec.shop.helper.addRvScrollListener
import com.peldetec.shop.helper.jumpIntoCommodity

/**
 *    desc   : app专题
 */
class SpecialActivity : BaseMvpActivity<SpecialPresenter, SpecialModel>(), ISpecial {

    private var mSpecialName = ""
    var mSpecialId = 0L
    var mSpecialType = 0
    var currentPage = 1
    /**
     * Stays -1 until the first response arrives, so load-more before then goes straight to
     * loadMoreEnd.
     */
    var totalPage = -1
    private lateinit var mAdapter: ActivitySpecialAdapter

    override fun setStatusBar() {
        super.setStatusBar()
        StatusManager.transparentStatusBar(this, true)
    }

    override fun initData() {
        // Missing extras give "", 0 and 0; a type of 3 selects the activity-product request in
        // SpecialModel.
        mSpecialName = intent.getStringExtra("specialName").orEmpty()
        mSpecialId = intent.getLongExtra("specialId", 0)
        mSpecialType = intent.getIntExtra("specialType", 0)
        findViewById<TextView>(R.id.tv_title).text = mSpecialName
        showLoading()
        mPresenter.getProductList(currentPage, mSpecialId,mSpecialType)
    }

    override fun initView() {
        findViewById<View>(R.id.cl_title).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        setRefresh()
        mAdapter = ActivitySpecialAdapter()
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = GridLayoutManager(com.peldetec.common.expand.context, 2)
            setRvItemDecoration(this, 20, false)
            mAdapter.apply {
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
                loadMoreModule?.isEnableLoadMore = true
                loadMoreModule?.setOnLoadMoreListener {
                    // With totalPage 3, load-more requests page 2, then page 3, and at page 3 it
                    // ends load-more.
                    if (currentPage < totalPage) {
                        ++currentPage
                        mPresenter.getProductList(currentPage, mSpecialId,mSpecialType)
                    } else {
                        loadMoreModule?.loadMoreEnd()
                    }
                }
                setOnItemClickListener { adapter, view, position ->
                    val productId = data[position].product_id
                    // Uses the nested product.productId when product_id is null or 0.
                    jumpIntoCommodity(this@SpecialActivity, if (productId == null || productId == 0) data[position].product.productId else productId)
                }
            }
            adapter = mAdapter
        }
        val iv_to_top = findViewById<ImageView>(R.id.iv_to_top)
        val rv = findViewById<RecyclerView>(R.id.rv)
        addRvScrollListener(3, iv_to_top, rv)
    }

    private fun setRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refresh)?.run {
            setEnableRefresh(true)
            setRefreshHeader(ClassicsHeader(context))
            setOnRefreshListener {
                // Resetting to page 1 makes parseDataList replace the list instead of appending.
                currentPage = 1
                mPresenter.getProductList(currentPage, mSpecialId,mSpecialType)
            }
        }
    }

    override fun loadEmptyView() {
        hideLoading()
        findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
        // If page 2 fails, currentPage returns to 1, so the next load-more asks for page 2 again;
        // the no-data text shows only when page 1 is empty.
        if (currentPage > 1) {
            --currentPage
            mAdapter.loadMoreModule?.loadMoreFail()
            return
        }
        findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
    }

    override fun parseDataList(data: ShopProductListBean) {
        hideLoading()
        findViewById<SmartRefreshLayout>(R.id.refresh)?.finishRefresh()
        mAdapter.loadMoreModule?.loadMoreComplete()
        // Refreshed from every response, so the load-more limit follows the server's latest page
        // count.
        totalPage = data.page.totalPages
        if (currentPage == 1) {
            // The presenter only calls this when productMapList is non-empty, so the assertion
            // holds on that path.
            mAdapter.replaceData(data.productMapList!!)
        } else {
            mAdapter.addData(data.productMapList!!)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.rv_layout
    }
}
