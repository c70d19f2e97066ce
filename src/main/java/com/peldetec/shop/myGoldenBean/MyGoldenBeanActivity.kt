/*
 * Shows a golden bean balance and a paged list of account flow records that can be filtered by
 * month. initView sets up the list, click handlers, pull-to-refresh and a linked year/month
 * picker. initData then asks the presenter for the balance and the first page of the flow. The
 * presenter calls back setBalanceData and getAccountFlowList. Those callbacks fill the text views
 * and either replace or append adapter rows, depending on currentPage. Every flow request passes
 * monthNum, jinDouType and currentPage, so picking a month or refreshing resets currentPage to 1
 * before requesting.
 */
package com.peldetec.shop.myGoldenBean

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.peldetec.common.base.BaseMvpActivity
import com.peldetec.common.bean.AccountFlowBean
import com.peldetec.common.bean.JinDouAccount
import com.peldetec.common.manager.StatusManager
import com.peldetec.shop.Adapter.GoldenBeanRecordAdapter
import com.peldetec.shop.Dialog.BalanceGoldenBeanDialog
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils
import kotlinx.android.synthetic.main.activity_my_golden_bean.*
import org.greenrobot.eventbus.EventBus

class MyGoldenBeanActivity : BaseMvpActivity<MyGoldenBeanPresenter, MyGoldenBeanModel>(), IMyGoldenBean {
    private var mDialog: BalanceGoldenBeanDialog? = null
    private var mAdapter: GoldenBeanRecordAdapter? = null
    private val yearPicker = ArrayList<String>()
    private val monthPicker = ArrayList<ArrayList<String>>()
    /**
     * Stays at 1 on this screen and is sent unchanged with every flow request.
     */
    var jinDouType: Int = 1
    /**
     * The 1-based page most recently requested; load-more advances it and a month pick or refresh
     * resets it to 1.
     */
    var currentPage = 1
    /**
     * Copied from the server's page count in each flow response; while it is 0, the load-more
     * guard ends loading at once.
     */
    var totalPage = 0

    // 年月份选择器
    var pvTime: OptionsPickerView<Any>? = null
    /**
     * Starts at 0 and becomes a yyyymm number after a picker selection, for example 202103 for
     * March 2021.
     */
    var monthNum = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_my_golden_bean
    }

    override fun setStatusBar() {
        StatusManager.transparentStatusBar(this, true)
    }

    /**
     * Both requests start together, and their responses can arrive in either order.
     */
    override fun initData() {
        mPresenter.searchAccount()
        mPresenter.getBalanceAccountFlow(monthNum, jinDouType, currentPage)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.my_golden_beans)
        initRv()
        setListener()
        setRefresh()
        initPicker()
    }


    /**
     * 初始化recyclerView
     */
    private fun initRv() {
        mAdapter = GoldenBeanRecordAdapter()
        findViewById<RecyclerView>(R.id.rv)?.apply {
            layoutManager = LinearLayoutManager(this@MyGoldenBeanActivity)
            mAdapter?.apply {
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
                loadMoreModule?.isEnableLoadMore = true
                loadMoreModule?.setOnLoadMoreListener {
                    // With totalPage 3, pages 2 and 3 are fetched in turn; at currentPage 3 the
                    // next scroll only calls loadMoreEnd.
                    if (currentPage < totalPage) {
                        currentPage++
                        mPresenter.getBalanceAccountFlow(monthNum, jinDouType, currentPage)
                    } else {
                        loadMoreModule?.loadMoreEnd()
                    }
                }
            }
            adapter = mAdapter
        }
    }

    private fun setListener() {
        iv_back.setOnClickListener { finish() }
        tv_how_get_beans.setOnClickListener { showGoldenBeanDialog(1) }
        iv_question.setOnClickListener { showGoldenBeanDialog(2) }
        tv_detail.setOnClickListener { navi(GoldenBeanComingSoonActivity::class.java) }
        // pvTime is built by initPicker during initView, so it is set before any click can reach
        // here.
        tv_time.setOnClickListener { pvTime!!.show() }
    }

    private fun showGoldenBeanDialog(type: Int) {
        // Type 1 selects the how-to-get texts, and any other value selects the coming-soon texts.
        var title = if (type == 1) getString(R.string.how_get_golden_beans) else getString(R.string.what_is_coming_soon)
        var message = if (type == 1) getString(R.string.get_golden_beans_fun) else getString(R.string.coming_soon_mean)
        mDialog = BalanceGoldenBeanDialog.Builder(this)
                .setProperties(0.8f, 0f)
                .setTitle(title)
                .setMessage(message)
                .setEventListener(object : BalanceGoldenBeanDialog.BalanceGoldenBean {
                    override fun commit() {

                    }
                })
                .create()
        mDialog!!.show()
    }

    private fun initPicker() {
        val year = DateUtils.getYear()
        // One picker year per year since 2020, so in 2023 the loop adds 2021, 2022 and 2023; a
        // year of 2020 or earlier adds none.
        val distance = year - 2020
        for (i in 0 until distance) {
            yearPicker.add((i + 2021).toString() + "年")
            val month = ArrayList<String>()
            // Only the last year, the current one, is cut at the current month, so in May it
            // offers 01月 to 05月.
            if (i == (distance - 1)) {
                val currentMonth = DateUtils.getMonth()
                for (j in 1..currentMonth) {
                    // Single-digit months get a leading zero, so 3 becomes 03月.
                    if(j<10){
                        month.add("0" + j + "月")
                    }else{
                        month.add(j.toString() + "月")
                    }
                }
            } else {
                for (j in 1..12) {
                    if(j<10){
                        month.add("0" + j + "月")
                    }else{
                        month.add(j.toString() + "月")
                    }

                }
            }
            // Index i here matches yearPicker index i, which the linked second wheel relies on.
            monthPicker.add(month)
        }
        initPickerView()

    }

    private fun initPickerView() {
        pvTime = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // Back to page 1 so the response replaces the list instead of appending to it.
                currentPage = 1
                // options1 is the year index from 2021 and options2 is the zero-based month;
                // options1 1 and options2 2 give 2022, "0", 3, which makes 202203, while options2
                // 10 gives 202211.
                monthNum = if (options2 < 9)
                    ((options1 + 2021).toString() + "0" + (options2 + 1)).toInt()
                else
                    ("" + (options1 + 2021) + (options2 + 1)).toInt()
                // The label leaves the month unpadded, for example 2022年3月.
                tv_time.text = (options1 + 2021).toString() + "年" + (options2 + 1) + "月"
                mPresenter.getBalanceAccountFlow(monthNum, jinDouType, currentPage)
            }
        }).setLayoutRes(R.layout.balance_pickerview_custom_options, object : CustomListener {
            override fun customLayout(v: View) {
                var tv_finish: TextView = v.findViewById<TextView>(R.id.tv_finish)
                var tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
                tv_finish.setOnClickListener {
                    // The custom layout replaces the default buttons, so finish must call
                    // returnData to pass the wheel positions to onOptionsSelect above.
                    pvTime!!.returnData()
                    pvTime!!.dismiss()
                }

                tv_cancel.setOnClickListener { pvTime!!.dismiss() }
            }
        })
                .setItemVisibleCount(5)
                .setContentTextSize(20)
                .isDialog(true)
                .setOutSideCancelable(false)
                .setDividerColor(ContextCompat.getColor(baseContext, R.color.color_D3D3D3))
                .build<Any>()
        // Linked columns: the months shown depend on the selected year index.
        pvTime?.setPicker(yearPicker, monthPicker)
    }

    private fun setRefresh() {
        refresh.setRefreshHeader(ClassicsHeader(this))
        refresh.setEnableRefresh(true)
        // A pull resets the page and reloads both the balance and the flow list.
        refresh.setOnRefreshListener {
            currentPage = 1
            mPresenter.searchAccount()
            mPresenter.getBalanceAccountFlow(monthNum, jinDouType, currentPage)
        }
    }


    override fun setBalanceData(data: JinDouAccount.JinDouAccountBean) {
        // The refresh indicator is stopped here, when the balance response arrives, not when the
        // flow list does.
        refresh.finishRefresh()
        tv_beans_num.text = data.balance
        tv_coming_soon_num.text = data.upcoming
        // Posts this string on the default EventBus after every balance response, including the
        // first load.
        EventBus.getDefault().post("REFRESH_JINDOU")
    }

    override fun getAccountFlowList(accountFlowList: AccountFlowBean.AccountFlowListBean) {
        // Shows the empty-state view when the list is null or empty and hides it otherwise.
        if(!accountFlowList.list.isNullOrEmpty()){
            tv_no_data.visibility= View.GONE
        }else{
            tv_no_data.visibility= View.VISIBLE

        }
        // Updated on every response so the load-more guard uses the latest page count.
        totalPage = accountFlowList.pages
        if (mAdapter != null) {
            // Ends the loading state before rows change, so further scrolls can trigger more
            // pages.
            mAdapter?.loadMoreModule?.loadMoreComplete()
            // Page 1 replaces all rows; any later page is appended.
            if (currentPage == 1) {
                mAdapter!!.replaceData(accountFlowList.list)
            } else {
                mAdapter!!.addData(accountFlowList.list)
            }
        }
    }


}
