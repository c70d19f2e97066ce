/*
 * Shows the upcoming golden-bean balance and a paged list of account-flow records for a chosen
 * month. initData, pull-to-refresh and the month picker ask the presenter for the account and for
 * page currentPage of the flow, using monthNum and jinDouType. The results come back through
 * setBalanceData and getAccountFlowList. currentPage, totalPage and monthNum are shared by the
 * load-more listener, the refresh listener, the picker and the flow callback. Any path that sets
 * currentPage to 1 makes the next result replace the list instead of appending to it.
 */
package com.peldetec.shop.myGoldenBean

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.peldetec.common.base.BaseMvpActivity
import com.peldetec.common.bean.AccountFlowBean
import com.peldetec.common.bean.JinDouAccount
import com.peldetec.common.manager.StatusManager
import com.peldetec.shop.Adapter.GoldenBeanRecordAdapter
import com.peldetec.shop.Dialog.BalanceGoldenBeanDialog
import com.peldetec.shop.R
import com.peldetec.shop.Utils.DateUtils

/**
 * 即将到账金豆
 */
class GoldenBeanComingSoonActivity : BaseMvpActivity<MyGoldenBeanPresenter, MyGoldenBeanModel>() ,IMyGoldenBean{
	private var mAdapter: GoldenBeanRecordAdapter? = null
	private var mDialog: BalanceGoldenBeanDialog? = null
	/**
	 * Starts at 0 and is sent in that form until a month is picked; after that it holds year and
	 * month as one yyyyMM integer.
	 */
	private var monthNum = 0
	private var pvTime: OptionsPickerView<Any>? = null
	private var totalPage = 0  // 总页数
	private var yearPicker = ArrayList<String>()   //年份
	private var monthPicker = ArrayList<ArrayList<String>>()  //月份
	/**
	 * Sent with every flow request and never changed in this class.
	 */
	private var jinDouType = 2  // 金豆种类
	private var currentPage: Int = 1   // 当前第几页


	/** 设置状态栏 */
	override fun setStatusBar() {
		StatusManager.transparentStatusBar(this , true)
	}

	override fun initData() {
		mPresenter.searchAccount()
		mPresenter.getBalanceAccountFlow(monthNum,jinDouType,currentPage)
	}

	override fun initView() {
		findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
		findViewById<TextView>(R.id.tv_title).text = getString(R.string.coming_soon_title)
		//返回
		findViewById<ImageView>(R.id.iv_back).setOnClickListener {
			finish()
		}
		//(问号)弹窗
		findViewById<ImageView>(R.id.iv_right).setOnClickListener{
			showGoldenBeanDialog()
		}
		//选择时间
		findViewById<TextView>(R.id.tv_time).setOnClickListener{
			pvTime?.show()
		}

		/** 列表与刷新 **/
		initRv()
		// Binds pull-to-refresh.
		setRefresh()
		/** 时间选择器 **/
		initPicker()

	}

	/**
	 * 金豆流水
	 */
	private fun initRv() {
		mAdapter = GoldenBeanRecordAdapter()
		findViewById<RecyclerView>(R.id.rv).run {
			layoutManager = LinearLayoutManager(this@GoldenBeanComingSoonActivity)
			mAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
			mAdapter?.loadMoreModule?.isEnableLoadMore = true
			mAdapter?.loadMoreModule?.setOnLoadMoreListener {
				// Asks for the next page only while pages remain; with totalPage 3 and currentPage
				// 3 it ends loading instead.
				if (currentPage<totalPage){
					currentPage++;
					mPresenter.getBalanceAccountFlow(monthNum,jinDouType,currentPage)
				}else{
					mAdapter?.loadMoreModule?.loadMoreEnd()
				}

			}

			adapter = mAdapter
		}
	}

	/**
	 * 详情
	 */
	private fun showGoldenBeanDialog(){
		// Builds the dialog on first use and reuses it on later clicks.
		if (mDialog == null){
			mDialog = BalanceGoldenBeanDialog.Builder(this)
				.setProperties(0.8f , 0f)
				.setTitle(getString(R.string.what_is_coming_soon))
				.setMessage(getString(R.string.coming_soon_mean))
				.setEventListener(object : BalanceGoldenBeanDialog.BalanceGoldenBean {
					override fun commit() {
					}
				})
				.create()
		}
		mDialog!!.show()
	}

	/*** 时间选择器  **/
	private fun initPicker(){
		val currentYear: Int = DateUtils.getYear()
		// Index y stands for year y + 2021, so the yearNum entries run up to currentYear.
		val yearNum = currentYear - 2020
		for(y in 0 until yearNum){
			yearPicker.add((y+2021).toString()+"年")
//			初始化 monthPicker的月份位置参数
			var monthList = ArrayList<String>()
			// Only the last year, the current one, stops at the current month, so no later month
			// can be picked; month m sits at index m - 1, which onOptionsSelect relies on.
			if(y == yearNum - 1){
				for (monthNow in 1..DateUtils.getMonth()) {
					if (monthNow < 10) {
						monthList.add("0${monthNow}月")
					} else {
						monthList.add("${monthNow}月")
					}
				}
			}else{
				for(m in 1..12){
					if (m < 10) {
						monthList.add("0${m}月")
					} else {
						monthList.add("${m}月")
					}
				}
			}

			monthPicker.add(monthList)
		}
		// setPicker must come after both lists are filled.
		initPickerView()
	}


	private fun initPickerView() {
		pvTime = OptionsPickerBuilder(this, object :
			OnOptionsSelectListener {
			override fun onOptionsSelect(
				options1: Int,
				options2: Int,
				options3: Int,
				v: View?
			) {
				currentPage = 1
				// Pads single-digit months to two digits; options1 = 1 and options2 = 10 give
				// "2022" + "11" = 202211, and options2 = 8 gives "2022" + "0" + "9" = 202209.
				monthNum = if (options2 < 9) {
					(options1 + 2021).toString() + "0" + (options2 + 1)
				}else{
					(options1 + 2021).toString()+ (options2 + 1)
				}.toInt()

				// Unlike the picker items, the label does not zero-pad the month.
				findViewById<TextView>(R.id.tv_time).text = (options1 + 2021).toString()+ "年" + (options2 + 1)   + "月"
				mPresenter.getBalanceAccountFlow(monthNum,jinDouType,currentPage)
			}
		}).setLayoutRes(R.layout.balance_pickerview_custom_options, object :
			CustomListener {
			override fun customLayout(v: View) {
				val tvFinish = v.findViewById<View>(R.id.tv_finish) as TextView
				val tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
				tvFinish.setOnClickListener {
					// returnData passes the wheel positions to onOptionsSelect above, which then
					// loads the data.
					pvTime!!.returnData()
					pvTime!!.dismiss()
				}
				tvCancel.setOnClickListener { pvTime!!.dismiss() }
			}
		}).setItemVisibleCount(5)
			.setContentTextSize(20)
			.isDialog(true)
			.setOutSideCancelable(false)
			.setDividerColor(ContextCompat.getColor(baseContext, R.color.color_D3D3D3))
			.build()

		pvTime?.setPicker(yearPicker, monthPicker)
	}

	/*** 刷新数据  **/
	private fun setRefresh() {
		val refresh: SmartRefreshLayout? = findViewById(R.id.refresh)
		refresh?.run {
			setEnableRefresh(true)
			setOnRefreshListener {
				// Resets to page 1 so the result replaces the list.
				currentPage = 1;
				mPresenter.searchAccount()
				mPresenter.getBalanceAccountFlow(monthNum,jinDouType,currentPage)
			}
		}

	}

	/** 显示即将到账金豆 **/
	override fun setBalanceData(data: JinDouAccount.JinDouAccountBean) {
		// Only this callback stops the refresh spinner, so a refresh whose account request fails
		// leaves it spinning.
		findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
		findViewById<TextView>(R.id.tv_beans).text = data.upcoming
		// Swaps the icon once the upcoming text is longer than 9 characters.
		if (data.upcoming.length > 9){
			findViewById<ImageView>(R.id.iv_beans).setImageResource(R.mipmap.ic_golden_bean)
		} 
	}
	
	/**
	 * 获取所选月份金豆流水
	 */
	override fun getAccountFlowList(accountFlowList: AccountFlowBean.AccountFlowListBean){
		// The load-more listener compares against this value.
		totalPage = accountFlowList.pages
		if(accountFlowList.list != null&&!accountFlowList.list.isEmpty())findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE else findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
		mAdapter?.run {
			loadMoreModule?.loadMoreComplete()
			// Page 1, from a refresh or a month pick, replaces the list; later pages append.
			if (currentPage == 1){
				replaceData(accountFlowList.list)
			}else{
				addData(accountFlowList.list)
			}

		}
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_golden_bean_coming_soon
	}


	
	
}
