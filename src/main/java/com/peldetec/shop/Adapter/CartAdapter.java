/*
 * Shows shopping cart entries in a RecyclerView: valid items first, then one column row with a
 * clear control, then invalid items. updata takes the list and both counts, inserts the column
 * slot and refreshes. getItemViewType then picks the column layout at index validCnt and the cart
 * layout everywhere else. Cart rows write checkbox and quantity changes back into the shared list
 * and post "CHANGE" on the default EventBus. The column row forwards clicks to
 * OnClearInvalidListener.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.peldetec.common.expand.ExpandKt;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.XCRoundRectImageView;
import com.peldetec.shop.Widget.Num;
import com.peldetec.shop.helper.SpannableHelperKt;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends BaseAdapter<String, RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Callback for the column row's clear control; the adapter only forwards the click, and
     * removing items is left to the implementer.
     */
    public interface OnClearInvalidListener {
        void clearInvalid();
    }

    /**
     * Layout ids double as view types, so onCreateDataViewHolder inflates the type value directly.
     */
    private static final int CART = R.layout.item_cart;
    private static final int COLUMN = R.layout.item_cart_column;

    private LayoutInflater inflater;
    /**
     * Kept by reference: updata changes this list, and the holders write selection and quantity
     * into its elements.
     */
    private List<Cart.ShoppingCartListBean> list;
    private int validCnt;
    private int invalidCnt;
    private OnClearInvalidListener onClearInvalidListener;

    public CartAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

    public void updata(List<Cart.ShoppingCartListBean> list, int validCnt, int invalidCnt) {
        this.list = list;
        this.validCnt = validCnt;
        this.invalidCnt = invalidCnt;
        // Precondition: when invalidCnt > 0, the list must have an element at validCnt, or
        // list.get throws. Example: 3 valid and 2 invalid items (size 5) become size 6. The
        // element at 3 now also sits at 4, so index 3 is the column slot and the invalid items are
        // at 4 and 5. The caller's list is changed in place.
        if (invalidCnt > 0) {
            list.add(validCnt, list.get(validCnt));
        }
        // Rebinds every row, because the insertion shifts every index after validCnt.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list size already counts the inserted column slot; with no list set, there are 0
        // rows.
        if (invalidCnt > 0) {
            return list != null ? list.size() : 0;
        }
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // If nothing was inserted and no index equals validCnt, every row uses the cart layout.
        if (position == validCnt) {
            return COLUMN;
        } else {
            return CART;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);
        return viewType == CART ? new CartViewHolder(view) : new ColumnViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof CartViewHolder) {
            CartViewHolder cartHolder = (CartViewHolder) holder;
            // Stored before setChecked below, so the checkbox listener, which fires when the state
            // changes, updates this row's element and posts "CHANGE".
            cartHolder.position = i;
            cartHolder.tvTitle.setText(list.get(i).getProduct().getProductName());
            // When a label URL exists, the plain title set above is replaced by text with the
            // label image.
            if (list.get(i).getProduct().getProductLabelUrl() != null) {
                SpannableHelperKt.showImageWithText(list.get(i).getProduct().getProductName(), list.get(i).getProduct().getProductLabelUrl(),
                        cartHolder.tvTitle, R.dimen.sp_14);
            } else {
                cartHolder.tvTitle.setText(list.get(i).getProduct().getProductName());
            }
            if (list.get(i).getSku() != null) {
                // The price goes through Double and is rounded half up to two places, so 9.5 shows
                // as "9.50" and 12.345 as "12.35".
                cartHolder.tvPrice.setText("" + BigDecimal.valueOf(Double.valueOf(list.get(i).getSku().getSkuPrice())).setScale(2, BigDecimal.ROUND_HALF_UP));
                cartHolder.tvGoldenBean.setText(String.format(ExpandKt.getString(R.string.give_beans), list.get(i).getSku().getYuanzibi()));
                if(list.get(i).getProduct().getBuyNum()>0){
                    cartHolder.tvLimitNum.setVisibility(View.VISIBLE);
                    cartHolder.tvLimitNum.setText(String.format(ExpandKt.getString(R.string.limited_time_num),list.get(i).getProduct().getBuyNum()));
                }else {
                    cartHolder.tvLimitNum.setVisibility(View.GONE);
                }
                // Zero stock caps the quantity at 0 and disables the control. Otherwise stock is
                // the upper bound and the cart quantity is the start value.
                if (list.get(i).getSku().getSkuStock() == 0) {
                    cartHolder.num.setMaxValue(0);
                    cartHolder.num.setNum(0);
                    cartHolder.num.disable();
                } else {
                    cartHolder.num.setMaxValue(list.get(i).getSku().getSkuStock());
                    cartHolder.num.setNum(list.get(i).getShoppingCart().getProductNum());
                    cartHolder.num.enable();
                }
            } else {
                // Without a SKU, the price is blanked and the quantity capped at 0.
                cartHolder.tvPrice.setText("");
                cartHolder.num.setMaxValue(0);
                cartHolder.num.setNum(0);
            }
            cartHolder.tvAttr.setText(list.get(i).getSkuValueString());

            list.get(i).getProduct().setCustomNumber(list.get(i).getShoppingCart().getProductNum());
            // Needs at least one product image, since index 0 is used as the cover.
            Glide.with(context).load(list.get(i).getProductImgs().get(0).getProductImg()).into(cartHolder.ivCover);
            if(list.get(i).getShoppingCart().isSelect()){
                cartHolder.cbItem.setChecked(true);
            }else {
                cartHolder.cbItem.setChecked(false);
            }
            // Status 2 and 3 are handled the same way: the row is marked invalid, and its checkbox
            // and quantity control are hidden so it can't be selected or changed. Each branch sets
            // every view's visibility because holders are recycled.
            if(2==list.get(i).getProduct().getStatus()){
                cartHolder.tvInvalid.setVisibility(View.VISIBLE);
                cartHolder.cbItem.setVisibility(View.GONE);
                cartHolder.tvXiajia.setVisibility(View.VISIBLE);
                cartHolder.vXiajia.setVisibility(View.VISIBLE);
                cartHolder.num.setVisibility(View.GONE);
            }else  if(3==list.get(i).getProduct().getStatus()){
                cartHolder.tvInvalid.setVisibility(View.VISIBLE);
                cartHolder.cbItem.setVisibility(View.GONE);
                cartHolder.tvXiajia.setVisibility(View.VISIBLE);
                cartHolder.vXiajia.setVisibility(View.VISIBLE);
                cartHolder.num.setVisibility(View.GONE);
            }else {
                cartHolder.num.setVisibility(View.VISIBLE);
                cartHolder.tvXiajia.setVisibility(View.GONE);
                cartHolder.vXiajia.setVisibility(View.GONE);
                cartHolder.tvInvalid.setVisibility(View.GONE);
                cartHolder.cbItem.setVisibility(View.VISIBLE);
            }
        } else {
            ((ColumnViewHolder) holder).tvClear.setOnClickListener((view) -> {
                if (onClearInvalidListener != null) {
                    onClearInvalidListener.clearInvalid();
                }
            });
        }
    }

    public void setOnClearInvalidListener(OnClearInvalidListener onClearInvalidListener) {
        this.onClearInvalidListener = onClearInvalidListener;
    }

    class CartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_item)
        CheckBox cbItem;
        @BindView(game.lbtb.org.cn.R.id.iv_cover)
        XCRoundRectImageView ivCover;
        @BindView(game.lbtb.org.cn.R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(game.lbtb.org.cn.R.id.num)
        Num num;
        @BindView(game.lbtb.org.cn.R.id.tv_attr)
        TextView tvAttr;
        @BindView(R.id.tv_invalid)
        TextView tvInvalid;
        @BindView(R.id.view_xiajia)
        View vXiajia;
        @BindView(R.id.tv_xiajia)
        TextView tvXiajia;
        @BindView(R.id.tv_golden_bean)
        TextView tvGoldenBean;
        @BindView(R.id.tv_limit_num)
        TextView tvLimitNum;

        private int position;

        public CartViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

            setNumberListener();

        }

        private void setNumberListener() {
           // Mirrors the checkbox into the element's select flag and posts "CHANGE" on every state
           // change, whether it comes from the user or from binding.
           cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   if(isChecked){
                       list.get(position).getShoppingCart().setSelect(true);
                   }else {
                       list.get(position).getShoppingCart().setSelect(false);
                   }
                   EventBus.getDefault().post("CHANGE");
               }
           });
            // Copies the control's value into both the cart quantity and the product's custom
            // number; "CHANGE" is posted only for selected items.
            num.setOnTextChangedListener(text -> {
                list.get(position).getShoppingCart().setProductNum(num.getNum());
                list.get(position).getProduct().setCustomNumber(num.getNum());
                Double.valueOf(list.get(position).getSku().getGivenCalculatePower());
                if (list.get(position).getShoppingCart().isSelect())
                    EventBus.getDefault().post("CHANGE");
            });
        }
    }

    class ColumnViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_clear)
        TextView tvClear;

        public ColumnViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
