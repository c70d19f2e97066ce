/*
 * Runs the mall home screen: a two-column product grid with paged loading, topped by a header with
 * an image banner, a recommended-product carousel and a five-column icon grid. initView builds the
 * adapter, then the header that is set on that adapter, then pull-to-refresh, so initAdapter must
 * run before initHeader. initData and each pull-to-refresh send the same four presenter requests,
 * and results come back through the IMain callbacks below. currentPage and totalPage are shared by
 * the load-more listener, the refresh listener and parseDataList, and they decide whether a page
 * replaces or extends the list.
 */
package com.peldetec.shop.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.peldetec.common.base.BaseMvpFragment
import com.peldetec.common.bean.BannerBean
import com.peldetec.common.bean.MallHomeIcon
import com.peldetec.common.bean.ProductListBean
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.common.expand.setRvItemDecoration
import com.peldetec.shop.Adapter.CommodityAdapterNew
import com.peldetec.shop.Adapter.MallHomeIconAdapter
import com.peldetec.shop.Bean.HwjBannerBean
import com.peldetec.shop.R
import com.peldetec.shop.helper.addRvScrollListener
import com.peldetec.shop.helper.jumpIntoCommodity
import com.peldetec.shop.search.SearchProductActivity
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.android.synthetic.main.fragment_main.*
import kotlinx.android.synthetic.main.header_mall_home.view.*

class MainFragment : BaseMvpFragment<MainPresenter, MainModel>(), IMain {

    private lateinit var mAdapter: CommodityAdapterNew
    // totalPage starts at -1, so a load-more fired before any page has arrived ends loading
    // instead of asking for page 2; parseDataList then sets it to the server's page count.
    var currentPage = 1
    var totalPage = -1
    // Spacing handed to setRvItemDecoration for the product grid.
    private val space = 20

    private lateinit var headerView: View
    private var mViewPager: BannerViewPager<BannerBean.DataBean, BaseViewHolder<BannerBean.DataBean>>? =
        null

    private var mProductViewPager: BannerViewPager<ArrayList<ShopProductListBean.ProductMapListBean>, BaseViewHolder<ArrayList<ShopProductListBean.ProductMapListBean>>>? =
        null
    private var mClProduct: ConstraintLayout? = null
    private var mRvCoin: RecyclerView? = null
    // Holds the last non-empty recommended list; it is not cleared when a later response is empty.
    private var mCommendProductList: List<ShopProductListBean.ProductMapListBean>? = null
    private lateinit var iconAdapter: MallHomeIconAdapter

    override fun getLayoutId() = R.layout.fragment_main
    override fun initData() {
        showLoading()
        // Page 1 here matches the reset done on pull-to-refresh, so the first response replaces
        // rather than appends.
        mPresenter.getProductList(currentPage)
        mPresenter.getBannerList()
        mPresenter.getEarnProduct()
        mPresenter.getHomeIconList()
    }

    override fun initView() {
        initAdapter()
        initHeader()
        setRefresh()
        tv_search.setOnClickListener {
            startActivity(Intent(activity, SearchProductActivity::class.java))
        }

    }

    private fun initAdapter() {
        mAdapter = CommodityAdapterNew()
        rv.layoutManager = GridLayoutManager(com.peldetec.common.expand.context, 2)
        setRvItemDecoration(rv, space, true)
        val header = LayoutInflater.from(rv.context).inflate(R.layout.header_mall_banner, null)

        mAdapter.addHeaderView(header, 0)

        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        mAdapter.run {
            loadMoreModule?.isEnableLoadMore = true
            loadMoreModule?.setOnLoadMoreListener {
                // With pages = 3, loads at pages 1 and 2 request the next page, and once
                // currentPage reaches 3 the module is told there is no more data.
                if (currentPage < totalPage) {
                    currentPage++
                    mPresenter.getProductList(currentPage)
                } else loadMoreModule?.loadMoreEnd()
            }
            // Opens the product detail for the clicked item, read as a ListBean, the type
            // parseDataList puts into the adapter.
            setOnItemClickListener { _, _, position ->
                val id = (data[position] as ProductListBean.ProductBeanX.ListBean).product.productId
                jumpIntoCommodity(activity!!, id)
            }
        }
        rv.adapter = mAdapter

        addRvScrollListener(3,iv_to_top,rv)
    }

    private fun initHeader() {
        // Inflated with rv's parent only to get layout params, and not attached, because the
        // adapter places it as its header.
        headerView = layoutInflater.inflate(R.layout.header_mall_home, rv.parent as ViewGroup, false)
        mAdapter.setHeaderView(headerView)

        mViewPager = headerView.banner
        mProductViewPager = headerView.product_banner
        mClProduct = headerView.findViewById<ConstraintLayout>(game.lbtb.org.cn.R.id.cl_product)
        mRvCoin = headerView.rv_coin
        iconAdapter = MallHomeIconAdapter()
        // The presenter configures both carousels before any data arrives; the data methods below
        // only refresh them.
        mViewPager?.let { mPresenter.setBannerStyle(it) }
        mProductViewPager?.let { mPresenter.setProductBanner(it) }
        mRvCoin?.apply {
            layoutManager = GridLayoutManager(com.peldetec.common.expand.context, 5)
            // Icon taps are passed to the presenter with the tapped icon item, which decides the
            // jump.
            iconAdapter.setOnItemClickListener { _, _, position ->
                mPresenter.setIconJump(iconAdapter.data[position])
            }
            adapter = iconAdapter
        }
    }


    private fun setRefresh() {
        refresh?.run {
            // 开启下拉
            setEnableRefresh(true)
            setRefreshHeader(ClassicsHeader(context))
            // 下拉刷新监听
            setOnRefreshListener {
                // Resetting to 1 makes the next parseDataList call replace the grid instead of
                // appending to it.
                currentPage = 1
                // 网络请求
                mPresenter.getProductList(currentPage)
                mPresenter.getBannerList()
                mPresenter.getEarnProduct()
                mPresenter.getHomeIconList()
            }
        }
    }

    // Ends both the refresh and load-more indicators; the no-data text appears only when the grid
    // holds nothing, so a failed later page leaves loaded items on screen.
    override fun loadEmptyView() {
        hideLoading()
        refresh.finishRefresh()
        refresh.finishLoadMore()
        if (mAdapter.data.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_no_data).apply {
                visibility = View.VISIBLE
            }
        }
    }

    override fun parseDataList(data: ProductListBean.ProductBeanX) {
        hideLoading()
        // Any page that arrives hides the no-data text left by an earlier empty result.
        requireView().findViewById<TextView>(R.id.tv_no_data).run {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
            }
        }

        refresh?.finishRefresh()
        mAdapter.loadMoreModule?.loadMoreComplete()
        totalPage = data.pages
        if (currentPage == 1) {
            // Page 1, whether from startup or a refresh, replaces the items; any later page is
            // appended.
            mAdapter.replaceData(data.list)
        } else {
            mAdapter.addData(data.list)
        }
    }

    override fun setBannerData(bean: BannerBean) {
        val list = bean.data
        // A null or empty banner list hides the banner instead of showing an empty pager.
        if (list != null && list.isNotEmpty()) {
            mViewPager!!.visibility = View.VISIBLE
            mViewPager!!.refreshData(list)
        } else mViewPager!!.visibility = View.GONE

    }

    override fun setEarnProduct(data: ShopProductListBean) {
        val userList = data.productMapList
        // The whole product block, not only the pager, is hidden when there are no recommended
        // products.
        if (userList != null && userList.isNotEmpty()) {
            mCommendProductList = ArrayList()
            mCommendProductList = data.productMapList
            mClProduct!!.visibility = View.VISIBLE
            // The list comes from the model's request for up to 9 products and is regrouped by
            // HwjBannerBean before it reaches the carousel.
            mProductViewPager!!.refreshData(HwjBannerBean().getInviteBannerData(mCommendProductList as ArrayList<ShopProductListBean.ProductMapListBean>, 3))
        } else {
            mClProduct!!.visibility = View.GONE
        }
    }

    override fun setHomeIconList(data: MallHomeIcon) {
        // Caps the grid at 10 icons, which fills two rows of the five-column layout; for example,
        // 12 icons show the first 10.
        if (data.listResult.size > 10)
            iconAdapter.replaceData(data.listResult.subList(0, 10))
        else
            iconAdapter.replaceData(data.listResult)
    }

}
