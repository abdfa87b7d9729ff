/*
 * Supplies banner page views for the wenldbanner library, one per PostListPicturesBean. createView
 * records the screen width and inflates the gallery item layout; UpdateUI then sizes the image
 * from that width according to showType and loads the picture URL into it. showType 2 gives a
 * square image, any other value a wide one, and the no-argument constructor uses 1. Every position
 * uses view type 0.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;

import com.wenld.wenldbanner.helper.Holder;
import com.wenld.wenldbanner.helper.ViewHolder;

import app.util.DensityUtils;
import app.util.ScreenUtils;

import imageloader.ImageLoader;

/**
 * 轮播banner使用
 */
public class WenldBannerGallertViewHolder implements Holder<PostListPicturesBean> {
    private int screenWidth;
    private int showType = 1;

    public WenldBannerGallertViewHolder(int showType) {
        this.showType = showType;
    }
    public WenldBannerGallertViewHolder() {
        this(1);
    }

    @Override
    public ViewHolder createView(Context context, ViewGroup parent, int position, int viewType) {
        // Cached here for UpdateUI, which reads it; until createView runs it stays 0.
        screenWidth = ScreenUtils.getScreenWidth(context);
        return ViewHolder.createViewHolder(context, parent, R.layout.item_banner_gallery, getViewType(position));
    }

    /**
     * 加载banner对应布局
     */
    @Override
    public void UpdateUI(Context context, ViewHolder viewHolder, int position, PostListPicturesBean data) {
        EaseImageView easeImageView = (EaseImageView) viewHolder.getView(R.id.iv_banner_gallery);
        ViewGroup.LayoutParams layoutParams = easeImageView.getLayoutParams();
        if (showType == 2) {
            // Square side is screen width minus 80dp; at width 1080 with 80dp as 240px, the image
            // is 840 by 840.
            layoutParams.height = screenWidth - DensityUtils.dpToPx(context, 32 * 2 + 16);
            layoutParams.width = screenWidth - DensityUtils.dpToPx(context, 32 * 2 + 16);
            easeImageView.setLayoutParams(layoutParams);
        } else {
            // Wide image is screen width minus 30dp, height at a 2.101:1 ratio; at 1080 with 30dp
            // as 90px, width is 990 and height 471.
            layoutParams.width = screenWidth - ScreenUtils.dpToPx(15 * 2, context);
            layoutParams.height = (int) (layoutParams.width / 2.101F);
            easeImageView.setLayoutParams(layoutParams);
        }
        ImageLoader.getInstance().load(context, data.getImg_url(), easeImageView, R.drawable.home_banner_stations);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }
}
