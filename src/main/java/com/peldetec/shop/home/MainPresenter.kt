/*
 * Drives the shop home screen. Each loader asks MainModel for data, moves the work to the main
 * thread with RxHelper and passes the result to the IMain view. getBannerList also caches the
 * banner entries in mBannerList, and banner clicks later look up that cache by page position.
 * Because of this, banner clicks only act after a banner response with non-empty data has arrived.
 * setBannerStyle and setProductBanner configure the two carousels, while bannerClick and
 * setIconJump turn numeric type codes into navigation.
 */
package com.peldetec.shop.home

import android.content.Intent
import android.os.Bundle
import android.view.View

import cc.shinichi.library.ImagePreview

import com.peldetec.common.base.BasePresenter
import com.peldetec.common.bean.BannerBean
import com.peldetec.common.bean.MallHomeIcon
import com.peldetec.common.bean.ProductListBean
import com.peldetec.common.bean.ShopProductListBean
import com.peldetec.common.expand.openLinkWithOut
import com.peldetec.shop.net.RxHelper
import com.peldetec.common.net.observer.MyObserver
import com.peldetec.common.utils.UIUtils
import com.peldetec.shop.Adapter.HwjBannerAdapter
import com.peldetec.shop.Adapter.MallBannerAdapter
import com.peldetec.shop.R
import com.peldetec.shop.WebActivity
import com.peldetec.shop.activity.SpecialActivity
import com.peldetec.shop.helper.jumpIntoCommodity
import com.peldetec.shop.viewholder.HwjViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseViewHolder

class MainPresenter : BasePresenter<MainModel, IMain>() {

    /**
     * Only replaced when a response carries a non-empty list, so an empty later response keeps the
     * previous entries; bannerClick reads it by page position.
     */
    private var mBannerList: List<BannerBean.DataBean>? = null //品牌活动列表

    /**
     * 获取商品列表
     */
    fun getProductList(page: Int) {
        // mModel is asserted non-null, so calling any loader before the model is attached throws a
        // NullPointerException.
        mModel!!.getProductList(page).compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : MyObserver<ProductListBean>(mContext) {
                override fun onSuccess(result: ProductListBean) {
                    // Data reaches the view only when product exists, pages is non-zero and list
                    // is non-null and non-empty; for example, a response with pages 0 still shows
                    // the empty view even if list holds items.
                    if (result.product != null && result.product.pages != 0 && result.product.list != null && result?.product?.list?.size != 0) {
                        mView?.parseDataList(result.product)
                    } else {
                        mView?.loadEmptyView()
                    }

                }

                // After the base failure handling runs, the empty view is shown so the page does
                // not stay blank; the same when no answer came (onError).
                override fun onFailure(code: String, msg: String) {
                    super.onFailure(code, msg)
                    mView?.loadEmptyView()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mView?.loadEmptyView()
                }
            })
    }

    /**
     * 首页品牌活动
     */
    fun getBannerList() {
        mModel!!.getBannerList().compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : MyObserver<BannerBean>(mContext) {
                override fun onSuccess(bannerBean: BannerBean?) {
                    // A null response is ignored without touching the view, unlike getProductList,
                    // which falls back to the empty view.
                    if (bannerBean != null) {
                        mView?.setBannerData(bannerBean)
                        // The view gets the whole bean even when data is empty, but the click
                        // cache is only overwritten with a non-empty list.
                        if (!bannerBean.data.isNullOrEmpty())
                            mBannerList = bannerBean.data
                    }
                }
            })
    }

    /**
     * 赚多分商品品购
     */
    fun getEarnProduct() {
        mModel!!.getEarnProduct().compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : MyObserver<ShopProductListBean>(mContext) {
                override fun onSuccess(data: ShopProductListBean?) {
                    // A null result leaves the earn-product area unchanged.
                    if (data != null) {
                        mView?.setEarnProduct(data)
                    }
                }
            })
    }


    /**
     * 获取顶部icon列表
     */
    fun getHomeIconList() {
        mModel!!.getHomeIconList().compose(RxHelper.observableIO2Main(mContext))
            .subscribe(object : MyObserver<MallHomeIcon>(mContext) {
                override fun onSuccess(data: MallHomeIcon?) {
                    // A null result leaves the icon row unchanged.
                    if (data != null) {
                        mView?.setHomeIconList(data)
                    }
                }
            })
    }


    /**
     * 首页Banner样式
     */
    fun setBannerStyle(banner: BannerViewPager<BannerBean.DataBean, BaseViewHolder<BannerBean.DataBean>>) {
        banner.setIndicatorSlideMode(
            4
        )
        // The same qb_px_8 pixel value is passed for both slider radius arguments.
        banner.setIndicatorSliderRadius(
            banner.resources.getDimensionPixelOffset(R.dimen.qb_px_8),
            banner.resources.getDimensionPixelOffset(R.dimen.qb_px_8)
        )
        banner.setAdapter(MallBannerAdapter())
        // dip2Px of 0 gives a reveal width of zero.
        banner.setRevealWidth(UIUtils.dip2Px(banner.context, 0))
        banner.setIndicatorSliderColor(
            UIUtils.getColor(banner.context, R.color.color_99ffffff),
            UIUtils.getColor(banner.context, R.color.white)
        )
        // The listener, the 5000 ms auto-scroll interval and the other settings above are set
        // before create(), which builds the banner from them; the default page transformer is
        // removed only afterwards.
        banner.setOnPageClickListener(object : BannerViewPager.OnPageClickListener {
            override fun onPageClick(position: Int) {
                bannerClick(position)
            }

        })
            .setInterval(5000)
            .create()
        banner.removeDefaultPageTransformer()
    }


    // 按 Banner 类型处理点击
    private fun bannerClick(position:Int){
        // Returns early when no banner list has been cached yet; otherwise the entry at the
        // clicked position is used.
        var bean=mBannerList?.get(position)?:return
        // Type 0 previews bannerImg, 1 opens bannerLink through openLinkWithOut, 2 opens the
        // commodity by productId and 5 opens SpecialActivity; any other value does nothing.
        when (bean?.type) {
            // 预览
            0 -> {
                val imageInfo = ImagePreview.getInstance().setContext(mContext!!)
                // bannerImg is asserted non-null, so a type 0 entry must carry an image.
                imageInfo.setImage(bean.bannerImg!!).start()
            }
            //打开链接
            1 -> {
                openLinkWithOut(
                    mContext!!, bean.bannerLink!!
                )
            }
            //打开商品
            2 -> {
                jumpIntoCommodity(
                    mContext!!, bean.productId
                )
            }
            3 -> {

            }
            4 -> {

            }
            5 -> {
                var intent = Intent(mContext, SpecialActivity::class.java)
                val bundle = Bundle()
                // The special-area fields travel as extras under specialType (Int), specialId
                // (Long) and specialName (String).
                bundle.putInt("specialType", bean.specialAreaType1)
                bundle.putLong("specialId", bean.specialAreaType2)
                bundle.putString("specialName", bean.specialAreaTypeName)
                intent.putExtras(bundle)
                mContext!!.startActivity(intent)
            }
        }
    }

    /**
     * 赚多分商品轮播
     */
    fun setProductBanner(bannerViewPager: BannerViewPager<ArrayList<ShopProductListBean.ProductMapListBean>, BaseViewHolder<ArrayList<ShopProductListBean.ProductMapListBean>>>) {
        // The page margin comes from dp_7 and the indicator is hidden, so pages are not marked by
        // dots.
        bannerViewPager.setPageMargin(bannerViewPager.resources.getDimensionPixelOffset(R.dimen.dp_7))
        bannerViewPager.setIndicatorVisibility(View.GONE)
        bannerViewPager.setAdapter(HwjBannerAdapter(object : HwjViewHolder.BannerClick {
            override fun onBannerClick(position: Int, id: Long) {
                // The Long id is narrowed with toInt(), which keeps only its low 32 bits.
                jumpIntoCommodity(
                    mContext!!,
                    id.toInt()
                )
            }
        }))
        // Pages advance every 3000 ms; startLoop is called after create() to begin the rotation.
        bannerViewPager
            .setInterval(3000)
            .create()
        bannerViewPager.startLoop()
        bannerViewPager.removeDefaultPageTransformer()
    }

    fun setIconJump(result: MallHomeIcon.ListResultBean) {
        // These jump codes differ from the banner codes: 1 opens WebActivity with url and title, 2
        // opens an external link, 3 opens a commodity and 5 opens a special area; other values do
        // nothing.
        when (result.jumpType) {
            1 -> {
                //跳转新闻
                val intent = Intent(mContext, WebActivity::class.java)
                val bundle = Bundle()
                // bannerLink and title may be null here because Bundle.putString accepts null,
                // unlike the external-link branch below, which asserts bannerLink non-null.
                bundle.putString("url", result.bannerLink)
                bundle.putString("title", result.title)
                intent.putExtras(bundle)
                mContext!!.startActivity(intent)
            }
            //打开链接
            2 -> {
                openLinkWithOut(mContext!!, result.bannerLink!!)
            }
            //打开商品
            3 -> {
                jumpIntoCommodity(
                    mContext!!,
                    result.productId
                )
            }
            4 -> {

            }
            5 -> {
                var intent = Intent(mContext, SpecialActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("specialType", result.specialAreaType1)
                bundle.putLong("specialId", result.specialAreaType2)
                // Unlike the banner path, the icon's title, not a dedicated area name, is sent as
                // specialName.
                bundle.putString("specialName", result.title)
                intent.putExtras(bundle)
                mContext!!.startActivity(intent)
            }
        }
    }
}
