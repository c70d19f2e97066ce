/*
 * Shows a product's description as a list of mixed blocks, where each bean's type code picks how
 * its row is drawn. The data list is swapped in through the constructor or updata. getItemViewType
 * maps the bean to a view type, and onBindDataViewHolder switches on it. Every row uses one layout
 * that holds both an ImageView and a TextView. Binding shows one of the two views and hides the
 * other. Images open a full-screen preview on tap, video rows show a preview image, text rows
 * render HTML, and link rows become a blue underlined span that opens the URL.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.Bean.ProductDetailResource;
import com.peldetec.shop.R;

import java.util.List;

/*
 * 商品详情适配器
 * */
public class CommodityDetailAdapter extends BaseAdapter<ProductDetailResource.ProductDescriptionListBean, CommodityDetailAdapter.ViewHolder> {
    /**
     * Built once from the given context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    /**
     * Stays null with the one-argument constructor until updata is called; getItemCount treats
     * null as an empty list.
     */
    private List<ProductDetailResource.ProductDescriptionListBean> list;
    private Context context;
    /**
     * These values equal the bean's type codes 1 to 4, so getItemViewType maps them one to one.
     */
    public static final int ITEM_TYPE_IMAGE = 1;
    public static final int ITEM_TYPE_VIDEO = 2;
    public static final int ITEM_TYPE_TEXT = 3;
    public static final int ITEM_TYPE_URL = 4;

    public CommodityDetailAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public CommodityDetailAdapter(List<ProductDetailResource.ProductDescriptionListBean> objects, Context context) {
        this.list = objects;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows.
     */
    public void updata(List<ProductDetailResource.ProductDescriptionListBean> objects) {
        this.list = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * @param position item的位置
     * @return 返回布局类型 1 商品详情图片， 2 视频预览图，3 文本，4 链接
     */
    @Override
    public int getItemViewType(int position) {
        // A null bean, or a type code outside 1 to 4 such as 0 or 5, falls through to
        // ITEM_TYPE_TEXT. For a null bean, binding then fails when it reads the bean's
        // description.
        if (list.get(position) != null) {
            // 数据类型：1 图片，2 视频，3 文本，4 链接
            switch (list.get(position).getType()) {
                case 1:

                    return ITEM_TYPE_IMAGE;
                case 2:
                    return ITEM_TYPE_VIDEO;
                case 3:
                    return ITEM_TYPE_TEXT;
                case 4:
                    return ITEM_TYPE_URL;
            }
        }
        return ITEM_TYPE_TEXT;
    }

    @Override
    public ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The layout is the same for every view type; the bind step decides which of the two child
        // views is visible.
        View inflate = inflater.inflate(R.layout.item_commodity_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    protected void onBindDataViewHolder(CommodityDetailAdapter.ViewHolder holder, int position) {
        // Holders are recycled across view types, so each branch sets both visibilities and the
        // click listener. Otherwise a text row could keep an image row's hidden ImageView or tap
        // handler.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_IMAGE:
                holder.tvCommodityDetail.setVisibility(View.GONE);
                holder.iv_commodity_detail.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap opens a full-screen preview of the same URL that Glide loads
                        // below, with drag-to-close enabled.
                        ImagePreview.getInstance()
                                .setContext(context)
                                .setImage(list.get(position).getProductImgUrl())
                                .setEnableDragClose(true)
                                // 开启预览
                                .start();
                    }
                });
                Glide.with(context).load(list.get(position).getProductImgUrl()).into(holder.iv_commodity_detail);
                break;
            case ITEM_TYPE_VIDEO:
                holder.tvCommodityDetail.setVisibility(View.GONE);
                holder.iv_commodity_detail.setVisibility(View.VISIBLE);
                // The empty listener replaces any preview handler left over from a recycled image
                // row, so tapping a video row does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Loads the video's preview image, not the video itself, into the shared
                // ImageView.
                Glide.with(context).load(list.get(position).getProductVideoImgUrl()).into(holder.iv_commodity_detail);
                break;
            case ITEM_TYPE_TEXT:
                holder.tvCommodityDetail.setVisibility(View.VISIBLE);
                holder.iv_commodity_detail.setVisibility(View.GONE);
                // Clears a handler that a recycled image or video row may have left on the item
                // view.
                holder.itemView.setOnClickListener(null);
                if (!TextUtils.isEmpty(list.get(position).getProductDescription())) {
                    Spanned spanned;
                    // On API 24 and later the flag-taking fromHtml is used with legacy mode; older
                    // releases only have the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        spanned = Html.fromHtml(list.get(position).getProductDescription(), Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        spanned = Html.fromHtml(list.get(position).getProductDescription());
                    }
                    holder.tvCommodityDetail.setText(spanned);
                } else {
                    // Resets the text so a recycled holder does not show a previous row's
                    // description.
                    holder.tvCommodityDetail.setText("");
                }
                break;
            case ITEM_TYPE_URL:
                holder.tvCommodityDetail.setVisibility(View.VISIBLE);
                holder.iv_commodity_detail.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
                if (!TextUtils.isEmpty(list.get(position).getProductUrl())) {
                    holder.tvCommodityDetail.setText(getClickableSpan(list.get(position).getProductUrl()));
                    // Without LinkMovementMethod, the TextView does not pass taps to the
                    // ClickableSpan, and the link would not open.
                    holder.tvCommodityDetail.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    holder.tvCommodityDetail.setText("");
                }
                break;

        }

    }

    /**
     * 将字符串设置成可点击的url
     *
     * @param url
     */
    private SpannableString getClickableSpan(String url) {
        // Covers the whole string with three spans, from 0 to url.length(): underline, click and
        // blue colour. For a 20-character URL, each span runs from 0 to 20.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is inserted at either end.
        SpannableString spanableInfo = new SpannableString(url);
        spanableInfo.setSpan(new UnderlineSpan(), 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置下划线文字
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A tap builds an ACTION_VIEW intent for the parsed URI and starts it from the
                // adapter's context.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        }, 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置文字颜色为蓝色
        return spanableInfo;
    }

    /**
     * Both view fields are filled by ButterKnife.bind in the constructor, which the companion
     * _ViewBinding class does by id.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_commodity_detail)
        ImageView iv_commodity_detail;
        @BindView(R.id.tv_commodity_detail)
        TextView tvCommodityDetail;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
