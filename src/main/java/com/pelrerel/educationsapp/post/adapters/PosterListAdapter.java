/*
 * A list adapter that mixes university banner header rows with post rows. getItemViewType returns
 * the banner type for any item that carries a UniversityBannerBean and the content type otherwise.
 * onCreateViewHolder maps the banner type to UniversityBannerViewHolder and every other type to
 * PosterListViewHolder, and convert picks its binding by the holder's class. Banner rows are
 * filled in here (background, name, icon, rank), while post rows are handed to
 * PosterListViewHolder along with the stored click listener.
 */
package com.pelrerel.educationsapp.post.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.post.viewholders.PosterListViewHolder;
import com.pelrerel.educationsapp.post.viewholders.UniversityBannerViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;
import com.pelrerel.educationsapp.university.otherbeans.UniversityBannerBean;

import listener.OnPostItemViewClickListener;

import imageloader.ImageLoader;

public class PosterListAdapter extends BaseRvAdapter<PostListBean> {
    /**
     * Only this value is checked in onCreateViewHolder; every other view type, including
     * CONTENT_TYPE and the base adapter's default, gets the post-row layout.
     */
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
     * Chains to the one-argument constructor so the base setup runs first, then replaces the
     * default showType.
     */
    public PosterListAdapter(Context context, int showType) {
        this(context);
        this.showType = showType;
    }
    public PosterListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a non-empty list lets the item decide; with a null or empty list the base adapter's
        // type is used.
        if (dataList != null && !dataList.isEmpty()){

            // The banner bean alone decides the row type, so an item that has both a banner bean
            // and post data is shown as a banner.
            UniversityBannerBean universityBannerBean = dataList.get(position).getUniversityBannerBean();
            if (universityBannerBean != null) {

                return TITLE_BANNER_TYPE;
            } else {

                return CONTENT_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseRvViewHolder holder, PostListBean item, int position) {
        if(item != null && holder instanceof UniversityBannerViewHolder) {
            UniversityBannerViewHolder bannerViewHolder = (UniversityBannerViewHolder) holder;
            UniversityBannerBean universityBannerBean = item.getUniversityBannerBean();
            // The holder is a banner holder only because getItemViewType found a banner bean at
            // this position. Draw types 1 to 4 each pick their own background; any other value,
            // such as 0 or 7, falls back to the first background.
            switch (universityBannerBean.getCheckBackDrawType()) {
                case 1:
                    bannerViewHolder.getRlUniversityTopInfo().setBackgroundResource(R.drawable.ic_banner_university01);
                    break;
                case 2:
                    bannerViewHolder.getRlUniversityTopInfo().setBackgroundResource(R.drawable.ic_banner_university02);
                    break;
                case 3:
                    bannerViewHolder.getRlUniversityTopInfo().setBackgroundResource(R.drawable.ic_banner_university03);
                    break;
                case 4:
                    bannerViewHolder.getRlUniversityTopInfo().setBackgroundResource(R.drawable.ic_banner_university04);
                    break;
                default:
                    bannerViewHolder.getRlUniversityTopInfo().setBackgroundResource(R.drawable.ic_banner_university01);
                    break;

            }
            // TextUtils.equals returns false for a null type, so a banner with no type takes the
            // else branch. That branch shows the university name, icon and rank.
            if (TextUtils.equals("universityKey_type_2", universityBannerBean.getUniversityType())) {
                // The rank hint is hidden for this type and shown again in the other branch. This
                // matters because holders are recycled between the two kinds of banner.
                bannerViewHolder.getTvUniversityRankHint().setVisibility(View.GONE);
                // An empty name or icon leaves the view unchanged, so a recycled holder can keep
                // the text or image from its previous item.
                if (TextUtils.isEmpty(universityBannerBean.getCollegesName()) == false) {

                    bannerViewHolder.getTvUniversityName().setText(universityBannerBean.getCollegesName());

                }
                if (TextUtils.isEmpty(universityBannerBean.getCollegesIcon()) == false) {

                    ImageLoader.getInstance().loadImage(mContext, universityBannerBean.getCollegesIcon(), bannerViewHolder.getIvUniversityIcon());
                }

            } else {
                if (TextUtils.isEmpty(universityBannerBean.getUniversityName()) == false) {

                    bannerViewHolder.getTvUniversityName().setText(universityBannerBean.getUniversityName());

                }
                if (TextUtils.isEmpty(universityBannerBean.getUniversityIcon()) == false) {
                    ImageLoader.getInstance().loadImage(mContext, universityBannerBean.getUniversityIcon(), bannerViewHolder.getIvUniversityIcon());

                }
                // The hint is made visible again here because the other branch may have hidden it
                // on this same recycled holder.
                bannerViewHolder.getTvUniversityRankHint().setVisibility(View.VISIBLE);
                // A null rank leaves the previous rank text in place; an empty string is still
                // set.
                if (universityBannerBean.getUniversityRank() != null)
                    bannerViewHolder.getTvUniversityRank().setText(universityBannerBean.getUniversityRank());
            }
        } else if(item != null && holder instanceof PosterListViewHolder) {
            ((PosterListViewHolder) holder).onConvert(item, position, listener);
        }
    }

    @Override
    @NonNull
    public BaseRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TITLE_BANNER_TYPE == viewType) {

            // The parent supplies layout params, but attaching the row is left to the
            // RecyclerView.
            return new UniversityBannerViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_banner_university, parent, false));
        } else {

            return new PosterListViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_postlist, parent, false));
        }
    }

    /**
     * 设置底部按钮点击监听
     */
    public void setOnItemViewClickListener(OnPostItemViewClickListener<PostListBean, PostListPicturesBean> listener) {
        // The listener is read when rows are bound, so rows already bound keep the older listener
        // until they are bound again.
        this.listener = listener;
    }
}
