/*
 * Opens the feedback screen, where a two-item spinner switches the navigation host between the
 * feedback and complaint fragments. On load it asks the server whether a reply exists and shows or
 * hides a dot to match. The back arrow closes the screen and the right-hand text opens the
 * feedback history.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.FeedbackHaveResponse;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import retrofit2.Response;

/**
 * 问题反馈与投诉的上一个界面
 */
public class ProblemFeedbackActivity extends BaseActivity {


    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ns_type)
    NiceSpinner nsType;
    @BindView(R.id.iv_dot)
    ImageView ivDot;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
//数据集合
        List<String> dataset = new ArrayList<String>(2) {
            {
                add("反馈与建议");
                add("投诉");
            }
        };

        nsType.attachDataSource(dataset);
        nsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the controller of the navigation host with id fragment in this layout
                // on every selection.
                NavController navController = Navigation.findNavController(ProblemFeedbackActivity.this, R.id.fragment);
                // Position 0, the first entry, goes to the feedback fragment; any other position
                // goes to the complaint fragment.
                if (position == 0) {
                    navController.navigate(R.id.action_problemComplaintFragment3_to_problemFeedbackFragment3);
                } else {
                    navController.navigate(R.id.action_problemFeedbackFragment3_to_problemComplaintFragment3);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        haveResponse();
    }

    private void haveResponse() {
        // Sends an Empty body with the stored token and uses the application context for the
        // callback.
        GlobalLication.getlication().getApi().feedbackHaveResponse(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<FeedbackHaveResponse>>(getApplicationContext()) {
            @Override
            protected void succeed(retrofit2.Response<BaseBean<FeedbackHaveResponse>> response) {
                // Only a value of 1 shows the dot; any other value hides it and frees its layout
                // space.
                if (response.body().getData().getHaveRespond() == 1) {
                    ivDot.setVisibility(View.VISIBLE);
                } else {
                    ivDot.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_feedback;
    }

    @OnClick({game.lbtb.org.cn.R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.iv_back:
                finish();
                break;
            // Opens the history screen on top, leaving this one in place.
            case R.id.tv_right:
                startActivity(new Intent(this, ProblemFeedbackHistoryActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and finish is then called again.
        super.onBackPressed();
        finish();
    }
}
