/*
 * Fills the user's mall profile page with data from the API: avatar and nickname, golden bean
 * balance, favourite count and several order-state counts, each shown as text or as a badge. Every
 * request reads the "token" preference first and quietly does nothing when it is absent. Responses
 * arrive in MyObserver callbacks that write straight into the view through requireView, so they
 * assume the fragment still has its view. Order counts reload on each onResume and on EventBus
 * order events, the favourite count reloads when the fragment is shown again, and clicks route to
 * other screens.
 */
package com.peldetec.shop.Fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.bumptech.glide.Glide
import com.peldetec.common.bean.CollectCount
import com.peldetec.common.bean.JinDouAccount
import com.peldetec.shop.Base.BaseFragment
import com.peldetec.shop.Bean.MallOrderCount
import com.peldetec.shop.Bean.UserInfo
import com.peldetec.shop.FavActivity
import com.peldetec.shop.GlobalLication
import com.peldetec.shop.MallHistoryActivity
import com.peldetec.shop.MyInfoActivity
import com.peldetec.shop.R
import com.peldetec.shop.RemarkCenterActivity
import com.peldetec.shop.Utils.PrefTool
import com.peldetec.shop.myGoldenBean.MyGoldenBeanActivity
import com.peldetec.shop.net.MyObserver
import com.peldetec.shop.net.RxHelper
import com.peldetec.shop.returngoods.OrderAllActivity
import com.peldetec.shop.returngoods.RefundAndAfterSaleOrderActivity

import de.hdodenhof.circleimageview.CircleImageView

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import q.rorbin.badgeview.QBadgeView

/**
 * The EventBus registration in initView and the unregistration in onDestroyView must stay paired,
 * or the event handler below keeps receiving events.
 */
class MallMeFragment : BaseFragment() {
    /**
     * The four badges are built the first time their count is positive and then reused. Only
     * badge1 is set back to null when its count drops to zero, so a later positive count builds a
     * new one. badge2 to badge4 keep their instance and just show zero.
     */
    private var badge1: QBadgeView? = null
    private var badge2: QBadgeView? = null
    private var badge3: QBadgeView? = null
    private var badge4: QBadgeView? = null
    /**
     * Holds the last waitEvaluateCount from getOrderCnt and is passed to RemarkCenterActivity on
     * click. It stays 0 until the first successful response.
     */
    private var notRemarkCount: Int = 0
    override fun initView() {
        // Registering here lets onMessageEvent receive refresh events for as long as the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Returning here also skips the golden bean and favourite requests further down, so a
        // missing token leaves the whole page unfilled.
        if (PrefTool.getString("token") == null) return
        GlobalLication.getlication().api
                .getInfo(PrefTool.getString("token"))
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<UserInfo>(this) {
                    override fun onSuccess(userInfo: UserInfo) {
                        // Glide shows icon_head when loading userHead fails.
                        Glide.with(requireContext())
                                .load(userInfo.user.userHead)
                                .error(R.mipmap.icon_head)
                                .into(requireView().findViewById<CircleImageView>(R.id.iv_head))
                        requireView().findViewById<TextView>(R.id.tv_nickname).setText(userInfo.user.userName)
                    }

                })
        getGoldenBeanData()
        getCollectCount()
    }

    private fun getGoldenBeanData() {
        if (PrefTool.getString("token") == null) return
        GlobalLication.getlication().api
                .searchAccount(PrefTool.getString("token"))
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<JinDouAccount>(this) {
                    override fun onSuccess(jinDouAccount: JinDouAccount) {
                        // The account object may be null. In that case the balance text keeps
                        // whatever it showed before.
                        val account = jinDouAccount.jinDouAccount
                        if (account!=null){
                            requireView().findViewById<TextView>(R.id.tv_golden_bean_num).setText(account.totalNum)
                        }
                    }
                })
    }

    private fun getCollectCount() {
        // request body: {"mall": 2}
        val map = HashMap<String, Any>(1)
                .apply {
                    put("mall",2)
                }
        // The map is serialised with JSONObject and sent as a UTF-8 JSON body. This body is built
        // even when the token check below then returns.
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSONObject(map).toString())
        if (PrefTool.getString("token") == null) return
        GlobalLication.getlication().api
                .getCollectCount(PrefTool.getString("token"),requestBody)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<CollectCount>(this) {
                    override fun onSuccess(collectCount: CollectCount) {
                        // Shows the favourite count in tv_fav. It is refreshed at initData and
                        // again each time the fragment becomes visible.
                        requireView().findViewById<TextView>(R.id.tv_fav).text = collectCount.count.toString() + ""
                    }
                })
    }

    /**
     * Requests the order counts through getBrowsingHistoryCount with the same {"mall": 2} body.
     * One response fills the history and remark totals and all four badges.
     */
    private fun getOrderCnt() {
        if (PrefTool.getString("token") == null) return
        val map = HashMap<String, Any>(1)
                .apply {
                    put("mall",2)
                }
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSONObject(map).toString())
        GlobalLication.getlication().api
                .getBrowsingHistoryCount(PrefTool.getString("token"),requestBody)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(object : MyObserver<MallOrderCount>(this) {
                    override fun onSuccess(mallOrderCount: MallOrderCount) {
                        // tv_history shows the response's count field, and tv_remark shows
                        // waitEvaluateCount.
                        requireView().findViewById<TextView>(R.id.tv_history).text = mallOrderCount.count.toString()
                        requireView().findViewById<TextView>(R.id.tv_remark).text = mallOrderCount.waitEvaluateCount.toString()
                        // Example: waitSendCount 3 builds badge1 on tv_not_send_cnt, makes that
                        // view visible and shows 3. A later response with 0 sets the number to 0,
                        // drops badge1 and hides the view.
                        if (mallOrderCount.waitSendCount > 0) {
                            if (badge1 == null)
                                // The chained setters return the library's Badge type, which is
                                // why the result is cast back to QBadgeView. All four badges share
                                // the same text colour, stroke and white background.
                                badge1 = QBadgeView(requireContext())
                                        .bindTarget(requireView().findViewById(R.id.tv_not_send_cnt))
                                        .setBadgeTextColor(resources.getColor(R.color.color_f93b01))
                                        .stroke(resources.getColor(R.color.color_f93b01), 1f, true)
                                        .setBadgeBackgroundColor(resources.getColor(R.color.color_ffffff)) as QBadgeView
                            requireView().findViewById<View>(R.id.tv_not_send_cnt).visibility = View.VISIBLE
                            badge1?.setBadgeNumber(mallOrderCount.waitSendCount)
                        } else {
                            badge1?.setBadgeNumber(0)
                            badge1 = null
                            requireView().findViewById<View>(R.id.tv_not_send_cnt).visibility = View.GONE
                        }
                        // waitReceiveCount drives the delivering badge in the same way, except
                        // that badge2 is kept when the count is zero.
                        if (mallOrderCount.waitReceiveCount > 0) {
                            if (badge2 == null)
                                badge2 = QBadgeView(requireContext())
                                        .bindTarget(requireView().findViewById(R.id.tv_delivering_cnt))
                                        .setBadgeTextColor(resources.getColor(R.color.color_f93b01))
                                        .stroke(resources.getColor(R.color.color_f93b01), 1f, true)
                                        .setBadgeBackgroundColor(resources.getColor(R.color.color_ffffff)) as QBadgeView
                            requireView().findViewById<View>(R.id.tv_delivering_cnt).visibility = View.VISIBLE
                            badge2?.setBadgeNumber(mallOrderCount.waitReceiveCount)
                        } else {
                            badge2?.setBadgeNumber(0)
                            requireView().findViewById<View>(R.id.tv_delivering_cnt).visibility = View.GONE
                        }
                        // This is stored before the branch, so a zero count also resets the value
                        // passed to RemarkCenterActivity.
                        notRemarkCount = mallOrderCount.waitEvaluateCount
                        if (mallOrderCount.waitEvaluateCount > 0) {
                            if (badge3 == null)
                                badge3 = QBadgeView(requireContext())
                                        .bindTarget(requireView().findViewById(R.id.tv_not_review_cnt))
                                        .setBadgeTextColor(resources.getColor(R.color.color_f93b01))
                                        .stroke(resources.getColor(R.color.color_f93b01), 1f, true)
                                        .setBadgeBackgroundColor(resources.getColor(R.color.color_ffffff)) as QBadgeView
                            requireView().findViewById<View>(R.id.tv_not_review_cnt).visibility = View.VISIBLE
                            badge3?.setBadgeNumber(mallOrderCount.waitEvaluateCount)
                        } else {
                            badge3?.setBadgeNumber(0)
                            requireView().findViewById<View>(R.id.tv_not_review_cnt).visibility = View.GONE
                        }
                        // portionSendCount drives the partly-sent badge on tv_part_send_cnt.
                        if (mallOrderCount.portionSendCount > 0) {
                            if (badge4 == null)
                                badge4 = QBadgeView(requireContext())
                                        .bindTarget(requireView().findViewById(R.id.tv_part_send_cnt))
                                        .setBadgeTextColor(resources.getColor(R.color.color_f93b01))
                                        .stroke(resources.getColor(R.color.color_f93b01), 1f, true)
                                        .setBadgeBackgroundColor(resources.getColor(R.color.color_ffffff)) as QBadgeView
                            requireView().findViewById<View>(R.id.tv_part_send_cnt).visibility = View.VISIBLE
                            badge4?.setBadgeNumber(mallOrderCount.portionSendCount)
                        } else {
                            badge4?.setBadgeNumber(0)
                            requireView().findViewById<View>(R.id.tv_part_send_cnt).visibility = View.GONE
                        }
                    }
                })
    }

    override fun getContentViewLayoutID(): Int = R.layout.fragment_mall_me

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the registration made in initView, so events no longer reach a fragment
        // whose view is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Events are delivered on the main thread because the handlers update views. The event is a
     * plain String, and null or unknown values fall through to the empty else branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(type: String?) {
        when (type) {
            "ORDER_RECEIVE", "ORDER_REFRESH", "ORDER_CANCEL", "ORDER_DELETE", "ORDER_REMARK" -> {
                getOrderCnt()
            }
            "REFRESH_JINDOU" -> getGoldenBeanData()
            "DISMISS" -> dismissDialog()
            else -> {
            }
        }
    }

    /**
     * ButterKnife binds every listed id to this one handler. The icon and label of each entry
     * share a branch, so either one opens the same screen.
     */
    @OnClick(R.id.cl_golden_bean, R.id.iv_not_send,R.id.tv_not_send,
            R.id.iv_delivering,R.id.tv_delivering, R.id.tv_all_order, R.id.iv_unpaied, R.id.tv_unpaied,
            R.id.iv_return, R.id.tv_return, R.id.iv_part_send, R.id.tv_part_send,
            R.id.iv_not_review, R.id.tv_not_review, R.id.iv_setting, R.id.lb_history, R.id.lb_remark, R.id.lb_fav, R.id.tv_fav,R.id.tv_history,R.id.tv_remark)
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.cl_golden_bean -> {
                startActivity(Intent(requireContext(), MyGoldenBeanActivity::class.java))
            }
            R.id.iv_not_send,R.id.tv_not_send -> {
                // In this class the "index" extra is 0 for all orders, 1 unpaid, 2 not sent, 3
                // part sent, 4 delivering and 5 not reviewed.
                startActivity(Intent(requireContext(), OrderAllActivity::class.java).putExtra("index", 2))
            }
            R.id.iv_delivering,R.id.tv_delivering -> {
                startActivity(Intent(requireContext(), OrderAllActivity::class.java).putExtra("index", 4))
            }
            R.id.tv_all_order -> {
                startActivity(Intent(requireContext(), OrderAllActivity::class.java).putExtra("index", 0))
            }
            R.id.iv_unpaied, R.id.tv_unpaied -> {
                startActivity(Intent(requireContext(), OrderAllActivity::class.java).putExtra("index", 1))
            }
            R.id.iv_return, R.id.tv_return -> {
                startActivity(Intent(requireContext(), RefundAndAfterSaleOrderActivity::class.java))
            }
            R.id.iv_part_send, R.id.tv_part_send -> {
                startActivity(Intent(requireContext(), OrderAllActivity::class.java).putExtra("index", 3))
            }
            R.id.iv_not_review, R.id.tv_not_review -> {
                startActivity(Intent(requireContext(), OrderAllActivity::class.java).putExtra("index", 5))
            }
            R.id.iv_setting -> {
                startActivity(Intent(requireActivity(), MyInfoActivity::class.java))
            }
            R.id.lb_history,R.id.tv_history -> {
                startActivity(Intent(requireContext(), MallHistoryActivity::class.java))
            }
            R.id.lb_remark,R.id.tv_remark -> {
                // Passes the count from the latest getOrderCnt response, or 0 if none has
                // succeeded yet.
                startActivity(Intent(requireContext(), RemarkCenterActivity::class.java).putExtra("notRemarkCount", notRemarkCount))
            }
            R.id.lb_fav,R.id.tv_fav -> {
                startActivity(Intent(requireActivity(), FavActivity::class.java))
            }
            else ->{}
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the order counts every time the fragment resumes, so they reflect changes made
        // on the screens opened from here.
        getOrderCnt()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires on show and hide transactions. Only the change to visible reloads
        // the favourite count, which can change after returning from FavActivity.
        if (hidden) return
        getCollectCount()
    }

    companion object {
        const val RETURN_GOODS_FIXING = false
    }
}
