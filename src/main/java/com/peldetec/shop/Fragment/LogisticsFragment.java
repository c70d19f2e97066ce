/*
 * Shows the tracking screen for one parcel. initView picks the Express from the host's parcel list
 * by position. initData fills the header texts and then shows either the timeline list or an empty
 * notice. Tapping the number or the copy icon puts the waybill number on the clipboard, and the
 * phone icon opens the dialer with the carrier's number. express is set once in initView and read
 * by every later method, so initView must run before them.
 */
package com.peldetec.shop.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Adapter.ExpressAdapter;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Express;
import com.peldetec.shop.R;

import java.util.ArrayList;

/**
 * One parcel of ExpressActivity: its company, waybill number, phone and tracking timeline. The
 * parcels are in the activity's intent as "content"; the "position" argument picks this one.
 */
public class LogisticsFragment extends BaseFragment {
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_company_2)
    TextView tvExpressCompany2;
    @BindView(game.lbtb.org.cn.R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_express_phone)
    TextView tvExpressPhone;
    @BindView(game.lbtb.org.cn.R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_express_logo)
    ImageView ivExpressLogo;
    @BindView(R.id.rl_no_empty)
    RelativeLayout rlNoMessage;
    @BindView(R.id.grp_express)
    Group grpExpress;
    @BindView(R.id.tv_no_msg)
    TextView tvNoMsg;

    /**
     * Null until initView sets it.
     */
    private Express express;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_logistics;
    }

    @Override
    protected void initView() {
        // A missing "content" list or a missing arguments bundle throws here. A bundle without
        // "position" gives 0, the first parcel, and an index past the end of the list throws.
        ArrayList<Express> list = requireActivity().getIntent().getParcelableArrayListExtra("content");
        express = list.get(getArguments().getInt("position"));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // Only status 2 reads as signed for; any other value, including 0, reads as in transit.
        tvStatus.setText(express.getStatus() == 2 ? "已签收" : "运输中");
        // Every carrier gets the same generic logo.
        ivExpressLogo.setImageResource(R.mipmap.express_other);
        tvExpressCompany.setText(express.getExpressCompany());
        tvExpressCompany2.setText("承运公司：" + express.getExpressCompany());
        tvExpressNum.setText("运单编号：" + express.getExpressNumber());
        tvExpressPhone.setText("官方电话：" + express.getExpressPhone());
        // A parcel without a waybill number has nothing to copy or call.
        grpExpress.setVisibility(TextUtils.isEmpty(express.getExpressNumber()) ? View.GONE : View.VISIBLE);
        // A null timeline and an empty one both show the empty notice.
        if (express.getList() == null || express.getList().isEmpty()) {
            rv.setVisibility(View.GONE);
            rlNoMessage.setVisibility(View.VISIBLE);
            tvNoMsg.setText("暂无物流信息");
        } else {
            rlNoMessage.setVisibility(View.GONE);
            // initData makes a new adapter each time it runs, and upData hands it the timeline
            // entries.
            ExpressAdapter adapter = new ExpressAdapter(getActivity());
            rv.setAdapter(adapter);
            adapter.upData(express.getList());
        }
    }

    @OnClick({R.id.tv_express_num, R.id.iv_copy, R.id.iv_phone})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The number text and the copy icon share one action.
            case R.id.tv_express_num:
            case R.id.iv_copy:
                ClipboardManager cm = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null. In that case nothing is copied and no toast
                // appears.
                if (cm != null) {
                    // The clip label is null; only the waybill number text is copied.
                    cm.setPrimaryClip(ClipData.newPlainText(null, express.getExpressNumber()));
                    toast("复制成功");
                }
                break;
            case R.id.iv_phone:
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + express.getExpressPhone())));
                break;
        }
    }
}
