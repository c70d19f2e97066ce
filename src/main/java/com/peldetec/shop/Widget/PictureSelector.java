/*
 * A horizontal picture picker: the first list cell is an add tile, and each later cell shows one
 * picked path from picsPath. The adapter holds the same list reference that updata hands it, so
 * selectPicture and deletions edit picsPath and then refresh the adapter, and getSelectPictures
 * returns that live list. Tapping the add tile opens an image-choosing dialog for the bound
 * Activity or Fragment. Tapping a picture opens a full-screen preview, and its delete icon removes
 * that picture. bindActivity or bindFragment must be called before the add tile is tapped.
 */
package com.peldetec.shop.Widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;
import com.peldetec.shop.R;
import com.peldetec.shop.View.RxDialogChooseImage;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector extends ConstraintLayout {

    private RecyclerView rv;
    /**
     * This limit is checked only when the add tile is tapped; selectPicture itself does not check
     * it.
     */
    private int maxNum = 9;
    private List<String> picsPath = new ArrayList<>(maxNum);
    private PictureSelectAdapter adapter;
    private Activity activity = null;
    private Fragment fragment = null;
    @IntegerRes
    private int upPicRes;

    public PictureSelector(Context context) {
        super(context);
        init(context);
    }

    public PictureSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PictureSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_picture_selector, this);
        rv = findViewById(game.lbtb.org.cn.R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PictureSelectAdapter(context);
        rv.setAdapter(adapter);
        adapter.setOnItemClick((view, position) -> {
            // Cell positions are one ahead of picsPath because position 0 is the add tile, so cell
            // 3 previews picsPath index 2.
            if (position == 0) {
                // This is an equality test, so the toast shows only when exactly maxNum pictures
                // are held.
                if (picsPath.size() == maxNum) {
                    Toast.makeText(context, "最多可添加" + maxNum + "张图片哦~", Toast.LENGTH_SHORT).show();
                } else {
                    if (activity == null && fragment == null) {
                        throw new NullPointerException("请先绑定Activity或Fragment");
                    }
                    // When both are bound, the Activity takes precedence over the Fragment.
                    if (activity == null) {
                        //fragment
                        RxDialogChooseImage rxDialogChooseImage = new RxDialogChooseImage(fragment, RxDialogChooseImage.LayoutType.NO_TITLE);
                        rxDialogChooseImage.show();
                    } else {
                        RxDialogChooseImage rxDialogChooseImage = new RxDialogChooseImage(activity, RxDialogChooseImage.LayoutType.NO_TITLE);
                        rxDialogChooseImage.show();
                    }
                }
            } else {
                // The preview needs an Activity context, which is taken from the Fragment when no
                // Activity is bound.
                ImagePreview.getInstance()
                        // 上下文，必须是activity
                        .setContext(activity == null ? fragment.getActivity() : activity)
                        // 设置图片地址
                        .setImageList(picsPath)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position - 1)
                        .setEnableDragClose(true)
                        // 开启预览
                        .start();
            }
        });
        adapter.setOnDelPicListener(position -> {
            // Removal is by value, so with duplicate paths the first equal entry is removed, which
            // may not be the tapped cell.
            picsPath.remove(picsPath.get(position - 1));
            adapter.updata(picsPath);
        });
    }

    /**
     * 选择图片
     */
    public void selectPicture(@NonNull String path) {
        // Appends without checking maxNum and rebinds the whole list.
        picsPath.add(path);
        adapter.updata(picsPath);
    }

    public PictureSelector setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public PictureSelector bindActivity(@NonNull Activity activity) {
        this.activity = activity;
        return this;
    }

    public PictureSelector bindFragment(@NonNull Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public PictureSelector setUpImgRes(@IntegerRes int upPicRes) {
        this.upPicRes = upPicRes;
        return this;
    }

    public void build() {

    }

    public List<String> getSelectPictures() {
        return picsPath;
    }

    class PictureSelectAdapter extends BaseAdapter<String, PictureSelectAdapter.Holder> {
        private LayoutInflater inflater;
        private List<String> pics;
        private Context context;
        private OnDelPic onDelPic;

        public PictureSelectAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list appear after the next
         * notify.
         */
        public void updata(List<String> pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            // Before the first updata, pics is null and a single cell remains for the add tile.
            if (pics == null || pics.size() == 0) {
                return 1;
            }
            return pics.size() + 1;
        }

        @Override
        public Holder onCreateDataViewHolder(ViewGroup parent, int viewType) {

            View view = inflater.inflate(R.layout.item_remark_pic, parent, false);
            return new Holder(view);
        }

        @Override
        protected void onBindDataViewHolder(Holder holder, int position) {
            // Position 0 gets the add image and no delete icon; every other cell loads
            // pics[position - 1] through Glide.
            if (position == 0) {
                holder.ivRemark.setImageResource(R.mipmap.pingjia_tianjia);
                holder.ivDel.setVisibility(GONE);
            } else {
                Glide.with(context).load(pics.get(position - 1)).into(holder.ivRemark);
                holder.ivDel.setVisibility(VISIBLE);
            }

            // The delete callback receives the adapter position, still one ahead; the listener in
            // init subtracts one.
            holder.ivDel.setOnClickListener(v -> {
                if (onDelPic != null) onDelPic.delPic(position);
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_remark)
            ImageView ivRemark;
            @BindView(R.id.iv_del)
            ImageView ivDel;

            public Holder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public void setOnDelPicListener(OnDelPic onDelPic) {
            this.onDelPic = onDelPic;
        }
    }

    interface OnDelPic {
        void delPic(int pos);
    }

}
