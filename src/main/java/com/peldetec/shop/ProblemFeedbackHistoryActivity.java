/*
 * Shows the signed-in user's history of feedback and complaint records as a list, and opens a
 * popup with the replies to a record when its progress icon is tapped. The inherited base class
 * supplies the adapter, the list, the request map, the page count and the empty view. These
 * overrides read and set them. getNetworkMethod builds the list request from the map, handleData
 * stores the returned page, and convertItemView fills one row. getResponse is a separate request
 * fired from a row click, and it does not touch the list.
 */
package com.peldetec.shop;

import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseLoadDataActivity;
import com.peldetec.shop.Bean.ProblemFeedbackHistory;
import com.peldetec.shop.Bean.ProblemFeedbackResponse;
import com.peldetec.shop.Dialog.FeedbackResponseDialog;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.net.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Desc : 问题反馈历史记录
 */
public class ProblemFeedbackHistoryActivity extends BaseLoadDataActivity<ProblemFeedbackHistory, ProblemFeedbackHistory.AdviceBean.ListBean> {
    @Override
    protected int getItemView() {
        // Row layout whose views convertItemView fills and whose progress icon initView registers
        // for clicks.
        return R.layout.item_problem_feedback_history;
    }

    @Override
    protected String title() {
        return "历史记录";
    }

    @Override
    protected void handleData(ProblemFeedbackHistory o) {
        // An empty result shows the empty view and leaves maxPage as it was. Otherwise maxPage
        // takes the server's page count. In both cases list is replaced by this response's items,
        // so the click handler indexes into these items.
        if (o.getAdvice().getList().size() == 0) {
            loadEmptyView();
        } else {
            maxPage = o.getAdvice().getPages();
        }
        list = o.getAdvice().getList();
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the progress icon is a clickable child. Tapping it looks up the row's advice id and
        // fetches that record's replies.
        adapter.addChildClickViewIds(R.id.iv_progress);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                getResponse(list.get(position).getAdviceId());
            }
        });
    }

    @Override
    protected Observable<BaseResponse<ProblemFeedbackHistory>> getNetworkMethod() {
        // The inherited map is sent as a JSON body, with the stored token passed alongside.
        JSONObject jsonObject = new JSONObject(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        return GlobalLication.getlication().getApi().getFeedbackHistory(PrefTool.getString("token"), requestBody);
    }

    @Override
    protected void convertItemView(BaseViewHolder helper, ProblemFeedbackHistory.AdviceBean.ListBean value) {
        // Type 1 is feedback or a suggestion, and every other type is treated as a complaint. The
        // shared row labels are retitled to match.
        if (value.getType() == 1) {
            helper.setText(R.id.tv_type, "反馈与建议")
                    .setText(R.id.lb_submit_type, "问题类型")
                    .setText(R.id.lb_content, "详细描述");
            // Problem types 1 to 3 have their own labels. Any other value, 0 included, shows "其它".
            if (value.getProblemType() == 1) {
                helper.setText(R.id.tv_submit_type, "功能异常");
            } else if (value.getProblemType() == 2) {
                helper.setText(R.id.tv_submit_type, "使用建议");
            } else if (value.getProblemType() == 3) {
                helper.setText(R.id.tv_submit_type, "功能需求");
            } else {
                helper.setText(R.id.tv_submit_type, "其它");
            }

        } else {
            // A complaint shows the person complained about, or "无" when that field is null.
            helper.setText(R.id.tv_type, "投诉")
                    .setText(R.id.lb_submit_type, "投诉对象")
                    .setText(R.id.tv_submit_type, value.getComplaintPersonnel() == null ? "无" : value.getComplaintPersonnel())
                    .setText(R.id.lb_content, "投诉内容");

        }
        // The time is set only when present. The "T" between date and time is replaced by a space
        // for display.
        if (value.getCTime() != null) {
        helper.setText(game.lbtb.org.cn.R.id.tv_time, value.getCTime().replace("T", " "));
        }
        // Concatenating with "" turns a null content into the text "null" rather than passing null
        // to setText.
        helper.setText(R.id.tv_content, "" + value.getContent());
        // Status 1 hides both the new badge and the progress icon, so an unhandled record offers
        // no reply popup. Status 2 shows both. Any other status shows the icon without the badge.
        if (value.getResponsStatus() == 1) {
            helper.setGone(R.id.iv_new, true);
            helper.setGone(R.id.iv_progress, true);
            helper.setText(R.id.tv_progress, "未处理");
        } else if (value.getResponsStatus() == 2) {
            helper.setVisible(R.id.iv_new, true);
            helper.setVisible(R.id.iv_progress, true);
            helper.setText(R.id.tv_progress, "处理中");
        } else {
            helper.setGone(R.id.iv_new, true);
            helper.setVisible(R.id.iv_progress, true);
            helper.setText(R.id.tv_progress, "已处理");
        }
    }

    @OnClick(game.lbtb.org.cn.R.id.iv_back)
    public void onViewClicked(View view) {
        // The back button only closes this screen.
        finish();
    }


    //获取回复评价信息
    private void getResponse(int adviceId) {
        // Single-entry body holding the advice id, serialized to JSON the same way as the list
        // request.
        HashMap<String, Object> map = new HashMap<String, Object>(1) {
            {
                put("adviceId", adviceId);
            }
        };
        JSONObject jsonObject = new JSONObject(map);
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
        // On success the popup is built from the replies in the response body. Failures are left
        // to DataCallBack's own handling, because none of its failure methods is overridden here.
        GlobalLication.getlication().getApi().getFeedbackResponse(PrefTool.getString("token"), requestBody)
                .enqueue(new DataCallBack<BaseBean<ProblemFeedbackResponse>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<ProblemFeedbackResponse>> response) {
                        new XPopup.Builder(ProblemFeedbackHistoryActivity.this)
                                .asCustom(new FeedbackResponseDialog(ProblemFeedbackHistoryActivity.this, response.body().getData().getAdviceResponds()))
                                .show();
                    }
                });

    }
}
