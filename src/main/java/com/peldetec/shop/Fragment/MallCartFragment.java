/*
 * Shows the signed-in user's shopping cart, keeps items that can be bought ahead of unavailable
 * ones, and lets the user select, total, buy or delete them. getCart loads the list from the
 * server, resortCartList moves items with product status 1 to the front, and the adapter receives
 * the list with both counts. Selection changes arrive as EventBus string events; CHANGE recounts
 * selections and reprices, and ADD2CART reloads the cart. The settle button's text is the mode
 * flag. While it reads 删除, selections feed deleteList, and deleteCommodity sends that list and
 * then posts ADD2CART, so every delete ends in a reload.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.pelsalin.lcsdialog.LcsDialog;
import com.peldetec.shop.Adapter.CartAdapter;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.SubmitOrderFromCartActivity;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MallCartFragment extends BaseFragment {

    @BindView(game.lbtb.org.cn.R.id.iv_back)
    ImageView ivBack;
    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_real_name)
    RecyclerView recycle;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.cb_title)
    CheckBox cbTitle;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.bt_settle)
    Button btSettle;
    @BindView(R.id.center_bar)
    LinearLayout centerBar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_atoshi)
    TextView tvAtoshi;
    @BindView(R.id.bottom_bar)
    ConstraintLayout bottomBar;
    private Unbinder unbinder;
    /**
     * Indexes into cartList for the ids in deleteList, filled in step with it; both are cleared
     * before each rebuild and after a successful delete.
     */
    private List<Integer> positionList;
    private List<String> deleteList;
    private CartAdapter adapter;
    /**
     * cartIdList and cartReadyToBuyList are rebuilt from the current selection on every settle or
     * delete tap.
     */
    private List<Integer> cartIdList;
    private List<Cart.ShoppingCartListBean> cartList;
    private List<Cart.ShoppingCartListBean> cartReadyToBuyList;
    private Double price;
    private Double totalPrice = 0d;
    private double totalAtoshi = 0d;
    /**
     * After resortCartList, cartList positions 0 to validCnt-1 hold buyable items, and positions
     * validCnt onward hold the invalidCnt unavailable ones.
     */
    private int validCnt = 0;
    private int invalidCnt = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_cart;
    }

    private int checkCnt = 0;


    @Override
    protected void initView() {
        ivBack.setVisibility(View.GONE);
        positionList = new ArrayList<>();
        deleteList = new ArrayList<>();
        cartIdList = new ArrayList<>();
        cartList = new ArrayList<>();
        cartReadyToBuyList = new ArrayList<>();

        tvTitle.setText("购物车");
        tvRight.setText("管理");
        tvRight.setTextColor(getResources().getColor(R.color.color_f93b01));
        tvRight.setVisibility(View.VISIBLE);
        adapter = new CartAdapter(getContext());
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        tvPrice.setText("¥0.0");
        // Clearing unavailable items deletes everything from index validCnt to the end, relying on
        // the ordering made by resortCartList.
        adapter.setOnClearInvalidListener(() -> {
            deleteList.clear();
            positionList.clear();
            for (int i = validCnt; i < cartList.size(); i++) {
                deleteList.add(String.valueOf(cartList.get(i).getShoppingCart().getShoppingCartId()));
                positionList.add(i);
            }
            deleteCommodity();
        });
    }


    @Override
    protected void initData() {
        // The subscription is made before the first request, so the ADD2CART and DISMISS events
        // that later requests cause are received.
        EventBus.getDefault().register(this);
        getCart();
        showDialog();
    }

    /**
     * Recounts selections among the buyable items only. In delete mode it also rebuilds deleteList
     * and positionList from the selection. The two select-all boxes are checked only when every
     * buyable item is selected; with no buyable items, 0 equals 0 and both end up checked.
     */
    private void setCheckStatus() {
        deleteList.clear();
        positionList.clear();
        checkCnt = 0;
        for (int i = 0; i < validCnt; i++) {
            if (cartList.get(i).getShoppingCart().isSelect()) {
                checkCnt++;
                if ("删除".equals(btSettle.getText())) {
                    deleteList.add(String.valueOf(cartList.get(i).getShoppingCart().getShoppingCartId()));
                    positionList.add(i);
                }
            }
        }
        if (checkCnt == validCnt) {
            cbAll.setChecked(true);
            cbTitle.setChecked(true);
        } else {
            cbAll.setChecked(false);
            cbTitle.setChecked(false);
        }
    }

    /**
     * Checking selects every buyable item not yet selected and raises checkCnt by one for each.
     * Unchecking clears all buyable items and resets checkCnt to 0. Neither branch reprices.
     */
    private void checkAll(boolean isChecked) {
        if (isChecked) {
            cbTitle.setChecked(true);
            cbAll.setChecked(true);
            for (int i = 0; i < validCnt; i++) {
                if (!cartList.get(i).getShoppingCart().isSelect() && cartList.get(i).getProduct().getStatus() == 1) {
                    //商品选中
                    cartList.get(i).getShoppingCart().setSelect(true);
                    checkCnt++;
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            cbTitle.setChecked(false);
            cbAll.setChecked(false);
            for (int i = 0; i < validCnt; i++) {
                cartList.get(i).getShoppingCart().setSelect(false);
                adapter.notifyDataSetChanged();
            }
            checkCnt = 0;
        }
    }


    /**
     * 计算总价格
     */
    private void calculateOrderPrice() {
        // Walks the whole list, unavailable items included, and adds skuPrice × quantity and the
        // yuanzibi value × quantity for each selected item. For example, "19.9" × 2 shows ¥39.80,
        // and "0.5" × 3 shows 1.500 个. A price string that is not numeric makes Double.valueOf
        // throw NumberFormatException.
        price = 0d;
        totalAtoshi = 0d;
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getShoppingCart().isSelect()) {
                price += Double.valueOf(cartList.get(i).getSku().getSkuPrice()) * cartList.get(i).getShoppingCart().getProductNum();
                totalAtoshi = totalAtoshi + Double.valueOf(cartList.get(i).getSku().getYuanzibi()) * cartList.get(i).getShoppingCart().getProductNum();
            }
        }
        totalPrice = price;
        // new BigDecimal(double) keeps the binary value, so 39.8 starts as 39.7999…, and the
        // HALF_UP rounding to 2 places is what shows 39.80.
        tvPrice.setText("¥" + new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
        tvAtoshi.setText(new BigDecimal(totalAtoshi).setScale(3, BigDecimal.ROUND_HALF_UP).toString() + " 个");
    }

    private void isEmpty() {
        if (cartList.size() > 0) {
            setVisible(centerBar, true);
            setVisible(bottomBar, true);
            setVisible(nsView, true);
            setVisible(tvEmpty, false);
        } else {
            setVisible(centerBar, false);
            setVisible(bottomBar, false);
            setVisible(nsView, false);
            setVisible(tvEmpty, true);
        }
    }

    /**
     * The request body is the JSON {"mall":2}, sent with the stored token.
     */
    private void getCart() {
        Map<String, Object> map = new HashMap<>(1);
        map.put("mall", 2);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());

        GlobalLication.getlication().getApi().getCart(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<Cart>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<Cart>> response) {
                // This replaces cartList with the server's list, so the counts must be reset
                // before resorting, and the adapter must receive the new reference.
                cartList = response.body().getData().getShoppingCartList();
                validCnt = 0;
                invalidCnt = 0;
                resortCartList();
                adapter.updata(cartList, validCnt, invalidCnt);
                isEmpty();
            }


            @Override
            public void onFailure(Call<BaseBean<Cart>> call, Throwable t) {
                // On failure the error is only logged, and the list and views keep their previous
                // state.
                Log.i("cs", "MallCartFragment getCart failure" + t.getMessage());
            }
        });
    }

    /**
     * Two-pointer partition. j moves down past items with status 2 or 3, i moves up past items
     * with status 1, and otherwise the items at i and j swap. For example, statuses [2,1,3,1] swap
     * to [1,1,3,2], and then j steps down twice and i steps up twice, giving validCnt 2 and
     * invalidCnt 2.
     */
    private void resortCartList() {
        int j = cartList.size() - 1;
        for (int i = 0; i <= j; ) {
            if (cartList.get(j).getProduct().getStatus() == 2 || cartList.get(j).getProduct().getStatus() == 3) {
                j--;
                invalidCnt++;
            } else if (cartList.get(i).getProduct().getStatus() == 1) {
                i++;
                validCnt++;
            } else {
                Cart.ShoppingCartListBean shoppingList = cartList.get(i);
                cartList.set(i, cartList.get(j));
                cartList.set(j, shoppingList);
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in step with the view lifecycle, matching the register in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_right, R.id.cb_all, R.id.cb_title, R.id.bt_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Switching between 管理 (settle) and 取消 (delete) mode also swaps the button label,
                // which setCheckStatus and bt_settle read as the mode. Selections are cleared in
                // both directions.
                if ("管理".equals(tvRight.getText())) {
                    btSettle.setText("删除");
                    tvRight.setText("取消");
                } else {
                    btSettle.setText("结算");
                    tvRight.setText("管理");
                }
                for (int i = 0; i < cartList.size(); i++) {
                    cartList.get(i).getShoppingCart().setSelect(false);
                    adapter.notifyDataSetChanged();
                    cbAll.setChecked(false);
                    cbTitle.setChecked(false);
                }
                break;
            case R.id.cb_title:
                // The first call sets cbAll to cbTitle's state, so the second call repeats the
                // same choice.
                checkAll(cbTitle.isChecked());
                checkAll(cbAll.isChecked());
                break;
            case R.id.cb_all:
                checkAll(cbAll.isChecked());
                break;
            case R.id.bt_settle:
                if ("结算".equals(btSettle.getText())) {
                    toSubmit(true);
                } else {
                    toSubmit(false);
                }
                break;
        }
    }


    private void toSubmit(boolean isSubmit) {
        cartReadyToBuyList.clear();
        cartIdList.clear();
        for (int i = 0; i < cartList.size(); i++) {
            if (cartList.get(i).getShoppingCart().isSelect()) {
                cartIdList.add(cartList.get(i).getShoppingCart().getShoppingCartId());
                cartReadyToBuyList.add(cartList.get(i));
            }
        }
        // Selection is gathered over the whole list, so with nothing selected only a toast
        // appears.
        if (cartReadyToBuyList == null || cartReadyToBuyList.size() <= 0) {
            ToastUtils.showToast(getContext(), "至少选择一个商品");
        } else {
            if (isSubmit) {
                // The lists are passed as Serializable extras, so each Cart.ShoppingCartListBean
                // must be serializable for the activity to receive them.
                startActivity(new Intent(getActivity(), SubmitOrderFromCartActivity.class)
                        .putExtra("cartList", (Serializable) cartReadyToBuyList)
                        .putExtra("cartIdList", (Serializable) cartIdList)
                );
            } else {
                // The count in the title comes from deleteList, which this method does not
                // rebuild; it holds what setCheckStatus last collected in delete mode.
                new LcsDialog(getActivity())
                        .setTitle("确认将这" + deleteList.size() + "个宝贝删除？")
                        .setNegative("我再想想")
                        .setPositive("删除")
                        .withStyle(R.style.Dialog_Orange)
                        .setListener(new LcsDialog.LcsSimpleListener() {
                            @Override
                            public void sure() {
                                deleteCommodity();
                            }
                        }).show();
            }
        }
    }


    /**
     * 删除商品
     */
    private void deleteCommodity() {
        // Gson writes the id strings as a JSON array, so ids 12 and 15 are sent as
        // {"shoppingCartIdList":["12","15"]}.
        showDialog();
        Gson gson = new Gson();
        String deleteListJson = gson.toJson(deleteList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"shoppingCartIdList\":" + deleteListJson + "}");
        GlobalLication.getlication().getApi().deleteCommodity(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                // Posting ADD2CART makes this fragment reload the cart through onMessageEvent,
                // which refreshes the counts, the adapter and the empty view.
                EventBus.getDefault().post("ADD2CART");
                deleteList.clear();
                positionList.clear();
            }
        });
    }


    /**
     * Runs on the main thread, because every case touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        switch (message) {
            case "DISMISS":
                dismissDialog();
                break;
            case "ADD2CART":
                getCart();
                break;
            case "CHANGE":
                // Order matters here: the checkbox state is refreshed from the selection before
                // the totals are recomputed.
                setCheckStatus();
                calculateOrderPrice();
                break;

        }
    }


}
