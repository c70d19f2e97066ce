/*
 * Feeds a product gallery pager. updata replaces the image list and the video settings, then
 * redraws. getItemViewType and getItemCount shift every image by one slot when a video is present,
 * and binding loads that slot's video or image through Glide.
 */
package com.peldetec.shop.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.peldetec.shop.Base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Product gallery pages: with a video, position 0 is the video player (its cover as poster) and
 * image i sits at position i + 1; without one, image i sits at position i.
 */
public class BannerAdapter extends BaseAdapter<String, RecyclerView.ViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_VIDEO = 1;

    private Context context;
    private List<String> imgUrls = new ArrayList<>();
    private boolean hasVideo;
    private String videoUrl;
    private String videoCoverUrl;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    public void updata(List<String> imgUrls, boolean hasVideo, String videoUrl, String videoCoverUrl) {
        // A null list becomes an empty one, so getItemCount and the index lookup never touch null.
        this.imgUrls = imgUrls == null ? new ArrayList<>() : imgUrls;
        this.hasVideo = hasVideo;
        this.videoUrl = videoUrl;
        this.videoCoverUrl = videoCoverUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only slot 0 can be the video, and only while hasVideo is true; a true flag with a null
        // videoUrl still produces that slot.
        return hasVideo && position == 0 ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        // Example: three images plus a video gives four pages, and three images without the video
        // gives three.
        return imgUrls.size() + (hasVideo ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The player is built in code rather than inflated, and it has its own view type, so it is
        // recycled only into the video slot.
        if (viewType == TYPE_VIDEO) {
            view = new JzvdStd(context);
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = imageView;
        }
        // Each page fills the gallery.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindDataViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof JzvdStd) {
            JzvdStd player = (JzvdStd) holder.itemView;
            player.setUp(videoUrl, "");
            Glide.with(context).load(videoCoverUrl).into(player.posterImageView);
            // The player handles its own taps; the gallery's page click is for images only.
            player.setOnClickListener(null);
        } else {
            // Undoes the video offset: with a video, position 2 shows imgUrls index 1; without
            // one, position 2 shows index 2.
            Glide.with(context).load(imgUrls.get(hasVideo ? position - 1 : position)).into((ImageView) holder.itemView);
        }
    }
}
