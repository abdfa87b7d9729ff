/*
 * A list adapter with the same row rules as PosterListAdapter, except that an item becomes a
 * banner row when it carries a top-college bean. All of the banner binding is left to
 * UniversityBannerThreeViewHolder. getItemViewType, onCreateViewHolder and convert must agree on
 * this: the banner type leads to the banner holder, and any other type leads to
 * PosterListViewHolder. Both kinds of row receive the single stored listener when they are bound.
 */
package com.pelrerel.educationsapp.post.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.post.viewholders.PosterListViewHolder;
import com.pelrerel.educationsapp.post.viewholders.UniversityBannerThreeViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;

import listener.OnPostItemViewClickListener;

/**
 * 顶部 banner 使用 UniversityBannerThreeViewHolder（item_top_banner_university_three.xml）
 */
public class PosterListThreeAdapter extends BaseRvAdapter<PostListBean> {
    private final int TITLE_BANNER_TYPE = 3;
    private final int CONTENT_TYPE = 5;
    private final int TYPE_UNIVERSITY_FIRST = 100;
    private final int TYPE_UNIVERSITY_SECOND = 101;
    private final int TYPE_MYPOSTERLIT = 102;
    /** 底部按钮点击回调 */
    private OnPostItemViewClickListener<PostListBean, PostListPicturesBean> listener;
    /** 显示数据的类型 */
    private int showType = TYPE_UNIVERSITY_FIRST;
    /**
     * Runs the one-argument constructor first, then replaces the default showType.
     */
    public PosterListThreeAdapter(Context context, int showType) {
        this(context);
        this.showType = showType;
    }
    public PosterListThreeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList != null && !dataList.isEmpty()){

            // An item with a top-college bean is always drawn as a banner, even if it also holds
            // post data; a null or empty list falls through to the base type.
            if (dataList.get(position).getTopCollegeBean() != null) {

                return TITLE_BANNER_TYPE;
            } else {

                return CONTENT_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, PostListBean item, int position) {
        if(item != null && holder instanceof UniversityBannerThreeViewHolder) {
            UniversityBannerThreeViewHolder bannerViewHolder = (UniversityBannerThreeViewHolder) holder;
            // The banner holder gets the whole post item and the same listener as post rows, so
            // one listener handles clicks from both kinds of row.
            bannerViewHolder.onConvert(item, position, listener);

        } else if(item != null && holder instanceof PosterListViewHolder) {
            ((PosterListViewHolder) holder).onConvert(item, position, listener);
        }
    }

    @Override
    @NonNull
    public BaseRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the banner type, including the base adapter's default, gets the
        // post-row layout.
        if (TITLE_BANNER_TYPE == viewType) {

            return new UniversityBannerThreeViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_banner_university_three, parent, false));
        } else {

            return new PosterListViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_postlist, parent, false));
        }
    }

    /**
     * 设置底部按钮点击监听
     */
    public void setOnItemViewClickListener(OnPostItemViewClickListener<PostListBean, PostListPicturesBean> listener) {
        // Takes effect only for rows bound after this call.
        this.listener = listener;
    }
}
