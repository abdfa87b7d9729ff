/*
 * Banner page holder that inflates the gallery item layout and loads each picture's image URL into
 * a square image view. The banner library calls createView to build a page and UpdateUI to fill it
 * for a position. getViewType always returns 0, so every page shares one view type. The
 * no-argument constructor sets showType to 1.
 */
package com.pelrerel.educationsapp.university.viewholders;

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
 * banner图
 */
public class PostDetailsBannerGallertViewHolder implements Holder<PostListPicturesBean> {

    private int showType = 1;

    public PostDetailsBannerGallertViewHolder(int showType) {
        this.showType = showType;
    }

    public PostDetailsBannerGallertViewHolder() {
        this(1);
    }

    @Override
    public ViewHolder createView(Context context, ViewGroup parent, int type,int TRUE) {
        return ViewHolder.createViewHolder(context, parent, R.layout.item_banner_gallery, getViewType(type));
    }

    @Override
    public void UpdateUI(Context context, ViewHolder holder, int position, PostListPicturesBean item) {
        EaseImageView imageView = (EaseImageView) holder.getView(R.id.iv_banner_gallery);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        //根据屏幕的宽度设置banner的宽高
        int screen = ScreenUtils.getScreenWidth(context);
        // Height and width both become the screen width minus dp2px(200), which keeps the image
        // square; for example, a 1080px screen with dp2px returning 600 gives a 480px side.
        params.height = screen - DensityUtils.dp2px(context, 200.0F);
        params.width = screen - DensityUtils.dp2px(context, 200.0F);
        imageView.setLayoutParams(params);
        String url;
        if (0 == showType) {
            url = item.getImg_url();
        } else {
            url = item.getImg_url();
        }
        ImageLoader.getInstance().loadImage(context, url, imageView);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }
}
