/*
 * Shows a list of courier companies fetched from the server and returns the chosen one to the
 * activity that started it. initView sets up the RecyclerView and its adapter. A row tap puts that
 * row's code and company name into a result intent and finishes. initData requests the list with
 * the stored token and either fills the adapter or shows the empty-state text. Back finishes with
 * RESULT_CANCELED and no extras, so a caller can tell a choice from a cancel.
 */
package com.peldetec.shop.returngoods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.ExpressCompany;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.net.MyObserver;
import com.peldetec.shop.net.RxHelper;

import game.lbtb.org.cn.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExpressCompanyListActivity extends BaseActivity {

    /**
     * Created in initView and used by the request callback, so it must exist before a response can
     * arrive.
     */
    private ExpressCompanyAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView recycle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.peldetec.shop.R.id.tv_null)
    TextView tvNull;

    @Override
    protected void initView() {
        tvTitle.setText("物流公司");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle.setLayoutManager(manager);
        adapter = new ExpressCompanyAdapter(com.peldetec.shop.R.layout.item_activity_express_company);
        // The position indexes the list last passed to setNewData. Callers read the result through
        // the extra keys code and companyName, with RESULT_OK.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            ExpressCompany.ListBean bean = (ExpressCompany.ListBean) adapter.getData().get(position);
            intent.putExtra("code",bean.getCode());
            intent.putExtra("companyName",bean.getCompanyName());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        recycle.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getExpressCompanyList();
    }

    private void getExpressCompanyList() {
        // The token kept in preferences goes with an empty request body. The compose step applies
        // RxHelper's transform tied to this activity before the observer receives the result.
        GlobalLication.getlication().getApi().getExpressCompanyList(PrefTool.getString("token"), new Empty())
                .compose(RxHelper.observableIO2Main(ExpressCompanyListActivity.this))
                .subscribe(new MyObserver<ExpressCompany>(ExpressCompanyListActivity.this) {
                    @Override
                    public void onSuccess(ExpressCompany expressCompany) {
                        // A null response, a null list and an empty list all end in the same empty
                        // state. A non-empty list replaces whatever the adapter held before.
                        if (expressCompany != null && expressCompany.getList() != null && expressCompany.getList().size() > 0) {
                            adapter.setNewData(expressCompany.getList());
                        } else {
                            tvNull.setVisibility(View.VISIBLE);
                            // INVISIBLE rather than GONE, so the list keeps its layout space while
                            // the empty message shows.
                            recycle.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back id is acted on; any other view routed here is ignored.
        if (view.getId() == R.id.iv_back) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * A non-static inner class, so convert can call the activity's getImageResource.
     */
    public class ExpressCompanyAdapter extends BaseQuickAdapter<ExpressCompany.ListBean, BaseViewHolder> {

        public ExpressCompanyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @Nullable ExpressCompany.ListBean item) {
            // Each row shows the company name, and the logo is picked from that same name.
            helper.setText(com.peldetec.shop.R.id.tv_express_name, item.getCompanyName());
            helper.setImageResource(com.peldetec.shop.R.id.iv_express_logo, getImageResource(item.getCompanyName()));
        }
    }

    /**
     * Matches the company name exactly against a fixed set of twelve names and returns the
     * matching logo drawable. Any other name falls back to the generic mipmap icon, including one
     * that differs only by a character or a space. For example, a name not among the cases goes to
     * default and gets express_other.
     */
    private int getImageResource(String companyName) {
        int imageRest;
        switch (companyName) {
            case "天天快递":
                imageRest = com.peldetec.shop.R.drawable.ic_express_tiantian;
                break;
            case "申通快递":
                imageRest = com.peldetec.shop.R.drawable.ic_express_shentong;
                break;
            case "中国邮政速递物流":
                imageRest = com.peldetec.shop.R.drawable.ic_express_zhongguoyouzheng;
                break;
            case "宅急送":
                imageRest = com.peldetec.shop.R.drawable.ic_express_zhaijisong;
                break;
            case "百世汇通":
                imageRest = com.peldetec.shop.R.drawable.ic_express_baishikuaidi;
                break;
            case "顺丰速递":
                imageRest = com.peldetec.shop.R.drawable.ic_express_shunfeng;
                break;
            case "百世物流":
                imageRest = com.peldetec.shop.R.drawable.ic_express_baishiwuliu;
                break;
            case "中通快递":
                imageRest = com.peldetec.shop.R.drawable.ic_express_zhongtong;
                break;
            case "优速快递":
                imageRest = com.peldetec.shop.R.drawable.ic_express_yousukuaidi;
                break;
            case "韵达快递":
                imageRest = com.peldetec.shop.R.drawable.ic_express_yunda;
                break;
            case "圆通快递":
                imageRest = com.peldetec.shop.R.drawable.ic_express_yuantong;
                break;
            case "德邦快递":
                imageRest = com.peldetec.shop.R.drawable.ic_express_debangkuaidi;
                break;
            default:
                imageRest = com.peldetec.shop.R.mipmap.express_other;
                break;
        }
        return imageRest;
    }

    @Override
    protected int getLayoutId() {
        return com.peldetec.shop.R.layout.activity_express_company_list;
    }

}
