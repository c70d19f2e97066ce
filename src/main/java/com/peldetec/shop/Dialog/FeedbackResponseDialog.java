/*
 * Shows a bottom popup listing feedback replies, built on XPopup's BottomPopupView with
 * ButterKnife-bound views. onCreate binds the views, attaches a ResponseAdapter to the list and
 * hands it the reply list. The adapter's getItemCount caps the visible rows at three until
 * isShowMoreData is set. With more than three replies the tv_more view is shown; tapping it sets
 * isShowMoreData, reloads the data so every reply appears, and hides itself. The close icon
 * dismisses the popup.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.peldetec.shop.Bean.ProblemFeedbackResponse;

import game.lbtb.org.cn.R;

import java.util.List;

/**
 * 意见反馈回复列表
 */
public class FeedbackResponseDialog extends BottomPopupView {
    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView rv;
    @BindView(com.peldetec.shop.R.id.tv_more)
    TextView tvMore;
    private Context context;
    private List<ProblemFeedbackResponse.AdviceRespondsBean> response;
    private ResponseAdapter adapter;
    private boolean isHasMoreData;
    /**
     * Shared between the popup and ResponseAdapter; once true it lifts the three-row cap in
     * getItemCount.
     */
    private boolean isShowMoreData;

    class ResponseAdapter extends BaseQuickAdapter<ProblemFeedbackResponse.AdviceRespondsBean, BaseViewHolder> {

        public ResponseAdapter() {
            super(com.peldetec.shop.R.layout.item_feedback_response);
        }

        /**
         * Reads the popup's response list rather than the adapter's own data, which replaceData
         * fills from that same list. Example: 5 replies give 3 rows until isShowMoreData is true,
         * then 5; 2 replies give 2 either way; a null list gives 0.
         */
        @Override
        public int getItemCount() {
            if (response == null) {
                isHasMoreData = false;
                return 0;
            } else if (response.size() > 3) {
                if (isShowMoreData) {
                    return response.size();
                }
                return 3;
            } else {
                isHasMoreData = false;
                return response.size();
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProblemFeedbackResponse.AdviceRespondsBean item) {
            // The "T" in CTime is replaced by a space before display, so a date and time joined by
            // T show separated by a space.
            helper.setText(game.lbtb.org.cn.R.id.tv_time, item.getCTime().replace("T", " "))
                    .setText(com.peldetec.shop.R.id.tv_content, item.getAdviceRespond());
        }

        public boolean isHasMoreData() {
            return isHasMoreData;
        }

        public void setHasMoreData(boolean hasMoreData) {
            isHasMoreData = hasMoreData;
        }

        public boolean isShowMoreData() {
            return isShowMoreData;
        }

        public void setShowMoreData(boolean showMoreData) {
            isShowMoreData = showMoreData;
        }
    }

    /**
     * The list is kept by reference, so getItemCount and the more handler see later changes the
     * caller makes to it.
     */
    public FeedbackResponseDialog(@NonNull Context context, List<ProblemFeedbackResponse.AdviceRespondsBean> response) {
        super(context);
        this.context = context;
        this.response = response;
    }

    @SuppressWarnings("AlibabaLowerCamelCaseVariableNaming")
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ResponseAdapter();
        rv.setAdapter(adapter);
        // The adapter receives every reply, but the rows drawn still follow getItemCount's cap.
        adapter.replaceData(response);
        // The more view appears exactly when the cap would hide rows, that is, with four or more
        // replies.
        if (response.size() > 3) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
        // The flag is set before replaceData because the refresh it triggers asks getItemCount for
        // the row count, which must already return the full size.
        tvMore.setOnClickListener(v -> {
            adapter.setShowMoreData(true);
            adapter.replaceData(response);
            tvMore.setVisibility(View.GONE);
        });
    }

    /**
     * Only iv_close is routed here, so the default branch does nothing.
     */
    @OnClick(game.lbtb.org.cn.R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * BottomPopupView uses this layout as the popup body; the views bound in onCreate come from
     * it.
     */
    @Override
    protected int getImplLayoutId() {
        return com.peldetec.shop.R.layout.dialog_feedback_response;
    }
}
