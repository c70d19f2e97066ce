/*
 * Runs a product search screen. On the keyboard's search action, the trimmed query is stored
 * through the records DAO and sent to the presenter. Results come back in setSearchResult, or in
 * loadEmptyView when there is nothing to show. Search history is requested in initData and
 * delivered to setHistory together with the DAO. The first setHistory call builds the tag adapter
 * and every listener; later calls only swap the data. mRecordsDao is assigned only in setHistory,
 * so searchAction depends on history having arrived first.
 */
package com.peldetec.shop.search

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.vondear.rxtool.RxKeyboardTool
import com.peldetec.common.base.BaseMvpActivity
import com.peldetec.common.bean.ProductSearchBean
import com.peldetec.common.expand.context
import com.peldetec.common.manager.StatusManager
import com.peldetec.shop.Adapter.SearchProductAdapter
import com.peldetec.shop.R
import com.peldetec.shop.db.RecordsDao
import com.peldetec.shop.helper.addRvScrollListener
import com.peldetec.shop.helper.jumpIntoCommodity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.activity_search_product.*

class SearchProductActivity : BaseMvpActivity<SearchProductPresenter, SearchProductModel>(), ISearchProduct {
    // Assigned in initAdapter, which initView calls, so it is ready before any result or click
    // arrives.
    private lateinit var mAdapter: SearchProductAdapter
    private var mInputManager: InputMethodManager? = null
    private var mRecordsAdapter: TagAdapter<String>? = null
    private var mRecordsDao: RecordsDao? = null
    // Holds the delete icon last revealed by a long press, so that only one single-delete icon is
    // visible at a time.
    private var saveOldLongClickView: View? = null
    private var currentLongClickView: View? = null
    // Gutter in pixels used by the item decoration below.
    private val space = 20


    override fun setStatusBar() {
        StatusManager.transparentStatusBar(this, true)

    }

    override fun initView() {
        iv_back.setOnClickListener {
            finish()
        }
        initSearchView()
        initAdapter()
    }

    private fun initAdapter() {
        mAdapter= SearchProductAdapter()
        rv_search_result.layoutManager= GridLayoutManager(context,2)
        rv_search_result.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // With no data no offsets are applied. Otherwise the left column (even position)
                // gets 20 left and 10 right, and the right column (odd position, e.g. 3) gets 10
                // left and 20 right. Outer edges are therefore 20 and the gap between columns is
                // 10+10=20, with 5 above and below each item.
                if (mAdapter.data.size==0){
                    return
                }
                if (parent.getChildAdapterPosition(view)%2==0){
                    outRect.left=space
                    outRect.right=space/2
                }else if(parent.getChildAdapterPosition(view)%2==1){
                    outRect.left=space/2
                    outRect.right=space
                }
                outRect.top=space/4
                outRect.bottom=space/4
            }
        })
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // The clicked row is cast to ProductMapListBean and its productId is passed to
        // jumpIntoCommodity.
        mAdapter.setOnItemClickListener { _, _, i ->
            val product = mAdapter.data[i] as ProductSearchBean.ProductMapListBean
            jumpIntoCommodity(this,product.product.productId)
        }
        rv_search_result.adapter=mAdapter
        addRvScrollListener(3, iv_to_top, rv_search_result)
    }

    override fun initData() {
        //获取历史记录
        mPresenter.getHistory()
    }

    private fun initSearchView() {
        // Focuses the field and opens the keyboard on entry. The editor listener consumes only
        // IME_ACTION_SEARCH; any other action returns false and is left to default handling.
        search_bar?.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            mInputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            mInputManager!!.showSoftInput(this, 0)
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAction()
                    return@setOnEditorActionListener true
                }
                false
            }
        }

    }


    private fun searchAction() {
        // An empty field cancels the screen with RESULT_CANCELED. Any other text is trimmed before
        // it is stored and searched.
        if (search_bar.text.toString()!="") {
            //记录到搜索历史
            mRecordsDao!!.addRecords(search_bar.text.toString().trim())
            val s = search_bar.text.toString().trim()
            showLoading()
            mPresenter.searchProduct(s)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
        // Runs in both branches, so the keyboard is dismissed and focus dropped whether or not a
        // search started.
        RxKeyboardTool.hideSoftInput(this, search_bar)
        search_bar.clearFocus()
    }

    override fun setHistory(recordList: List<String>, recordsDao: RecordsDao) {
        mRecordsDao=recordsDao
        // A later call reuses the existing adapter. Listeners are attached only once, on the first
        // call.
        if (mRecordsAdapter!=null){
            mRecordsAdapter?.run {
                setData(recordList)
                notifyDataChanged()
            }
        }else{
            mRecordsAdapter = object : TagAdapter<String>(recordList) {

                // Child 0 of the inflated row holds the text and child 1 is the delete icon,
                // visible only while the flow layout is in clean-all mode.
                override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                    val inflate = LayoutInflater.from(this@SearchProductActivity.applicationContext).inflate(R.layout.item_linear_layout_history, fl_search_records, false) as LinearLayout
                    val textView = inflate.getChildAt(0) as TextView
                    textView.text = s
                    if (parent.isCleanAllMode) {
                        inflate.getChildAt(1).visibility = View.VISIBLE
                    } else {
                        inflate.getChildAt(1).visibility = View.GONE
                    }
                    return inflate
                }
            }
            fl_search_records?.run {
                adapter = mRecordsAdapter
                // The tapped view is a FrameLayout wrapping the inflated row. If that row's delete
                // icon is showing, the tap deletes the record instead of searching it.
                setOnTagClickListener { view, position, _ ->
                    val frameLayout = view as FrameLayout
                    val linearLayout = frameLayout.getChildAt(0) as LinearLayout
                    val imageView = linearLayout.getChildAt(1)
                    if (imageView.visibility == View.VISIBLE) {
                        //单个删除
                        recordsDao.deleteRecord(mRecordsAdapter!!.getItem(position))
                        return@setOnTagClickListener
                    }

                    // Fills the field with the tapped record and runs searchAction, which stores
                    // that record again before searching.
                    search_bar.setText(mRecordsAdapter!!.getItem(position))
                    search_bar.clearFocus()
                    search_bar.setSelection(mRecordsAdapter!!.getItem(position).length)
                    searchAction()

                }
                // A long press reveals this tag's delete icon and hides the previously revealed
                // one. Pressing the same tag again changes nothing.
                setOnLongClickListener { view, position ->
                    val frameLayout = view as FrameLayout
                    val linearLayout = frameLayout.getChildAt(0) as LinearLayout
                    currentLongClickView = linearLayout.getChildAt(1)
                    currentLongClickView?.run {
                        if (this != saveOldLongClickView) {
                            visibility = View.VISIBLE
                            saveOldLongClickView?.visibility = View.GONE
                            saveOldLongClickView = currentLongClickView
                        }
                    }
                }
                setOnCleanAllModeListener(object :TagFlowLayout.OnCleanAllModeListener{
                    override fun onClickAndLongClick(view: View, position: Int) {
                        recordsDao.deleteRecord(mRecordsAdapter!!.getItem(position))
                    }
                })
                // On every layout pass, the expand arrow is shown only when the flow layout
                // reports both overflow and limit.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val overFlow = isOverFlow()
                        val limit = isLimit()
                        if (overFlow && limit) {
                            iv_arrow.visibility = View.VISIBLE
                        } else {
                            iv_arrow.visibility = View.GONE
                        }
                    }

                })
            }
            iv_arrow.setOnClickListener {
                // Turning off the limit and re-rendering lets all tags show. On the next layout
                // isLimit is false, so the arrow hides.
                fl_search_records.isLimit = false
                mRecordsAdapter?.notifyDataChanged()
            }
            clear_all_records.setOnClickListener {
                //指示为可清理修改上面显示
                fl_search_records.setCleanAllMode(true)
                mRecordsAdapter!!.notifyDataChanged()
                clear_all_records.visibility = View.GONE
                ll_clean_all.visibility = View.VISIBLE
            }
            tv_clean_all.setOnClickListener {
                //清理所有
                recordsDao.deleteAllRecords()
            }
            tv_complete.setOnClickListener {
                //取消修改
                fl_search_records.setCleanAllMode(false)
                mRecordsAdapter?.notifyDataChanged()
                clear_all_records.visibility = View.VISIBLE
                ll_clean_all.visibility = View.GONE
            }
            // Closes the loop: every DAO change calls getHistory, which feeds setHistory's refresh
            // branch.
            recordsDao.setNotifyDataChanged(object :RecordsDao.NotifyDataChanged{
                override fun notifyDataChanged() {
                    mPresenter.getHistory()
                }

            })
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_search_product
    override fun loadEmptyView() {
        // Shows the empty-state group and hides both the history panel and the result list.
        gp_not.visibility=View.VISIBLE
        layout_mall_search.visibility = View.GONE
        rv_search_result.visibility=View.GONE
    }

    override fun setSearchResult(product: List<ProductSearchBean.ProductMapListBean>) {
        // Ends the loading state started in searchAction, swaps the history panel for the list,
        // and replaces the adapter data with the new results.
        hideLoading()
        rv_search_result.visibility=View.VISIBLE
        layout_mall_search.visibility = View.GONE
        gp_not.visibility=View.GONE
        mAdapter.replaceData(product)
    }
}
