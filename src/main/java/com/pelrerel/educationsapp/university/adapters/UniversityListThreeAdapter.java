/*
 * Recycler adapter for a university list that mixes university banner rows with post rows, built
 * on a load-more base adapter whose dataList and mContext it uses. getItemViewType marks items
 * that carry a UniversityBannerBean as banners. onMCreateViewHolder inflates the matching holder,
 * and convert fills it. Posts with images show a horizontal picture list inside mRoot; other posts
 * show a text-only block in mTextRoot. Once a click listener is set, row, text-block and picture
 * taps are reported to it with the bound position and item, the first two through
 * RootClickListener and TextRootClickListener.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.adapters.PostListPicturesAdapter;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.home.widgets.barrage.BarrageLayout;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;
import com.pelrerel.educationsapp.university.otherbeans.UniversityBannerBean;

import listener.OnPostItemViewClickListener;
import listener.ItemViewClickListener;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UniversityListThreeAdapter extends BaseLoadMoreRvAdapter<PostListBean> {

    /**
     * Banner rows use type 3 and post rows type 5; onMCreateViewHolder checks only for 3.
     */
    private static final int TITLE_BANNER_TYPE = 3;
    private static final int CONTENT_TYPE = 5;

    /**
     * Null until setOnItemViewClickListener is called; convert attaches click and touch handlers
     * only while it is non-null.
     */
    OnPostItemViewClickListener<PostListBean, PostListPicturesBean> listener;


    public UniversityListThreeAdapter(Context context) {
        super(context);
    }


    @Override
    public int getItemViewType(int position) {
        // With a null or empty list the base class chooses the type, so dataList is never indexed
        // here in that case.
        if (null == dataList || dataList.isEmpty())
            return super.getItemViewType(position);
        // For example, an item at position 0 holding a banner bean yields 3, and a plain post item
        // yields 5.
        if (dataList.get(position).getUniversityBannerBean() != null) {
            return TITLE_BANNER_TYPE;
        }

        return CONTENT_TYPE;
    }


    /**
     * Binds one row. The holder's class, fixed by onMCreateViewHolder from the view type, picks
     * the branch, and a null item leaves the holder as it was.
     */
    @Override
    protected void convert(BaseRvViewHolder holder, final PostListBean item, final int position) {
        if (item != null && holder instanceof UniversityBannerViewHolder) {
            //高校banner
            UniversityBannerViewHolder bannerHolder = (UniversityBannerViewHolder) holder;
            UniversityBannerBean bannerBean = item.getUniversityBannerBean();
            // Values 1 to 4 pick the matching banner background; any other value, such as 0 or 7,
            // falls back to the first drawable.
            switch (bannerBean.getCheckBackDrawType()) {
                case 1:
                    bannerHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university01);
                    break;
                case 2:
                    bannerHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university02);
                    break;
                case 3:
                    bannerHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university03);
                    break;
                case 4:
                    bannerHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university04);
                    break;
                default:
                    bannerHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university01);
                    break;
            }

            // Items whose university type equals universityKey_type_2 show the colleges name and
            // icon with the rank hidden. All others show the university name, icon and rank.
            if (TextUtils.equals("universityKey_type_2", bannerBean.getUniversityType())) {
                bannerHolder.tvUniversityRankHint.setVisibility(View.GONE);
                // An empty field clears the text or image left from the holder's previous
                // binding.
                bannerHolder.tvUniversityName.setText(bannerBean.getCollegesName());
                if (!TextUtils.isEmpty(bannerBean.getCollegesIcon()))
                    ImageLoader.getInstance().loadImage(bannerHolder.context, bannerBean.getCollegesIcon(), bannerHolder.ivUniversityIcon);
                else
                    bannerHolder.ivUniversityIcon.setImageDrawable(null);
            } else {
                bannerHolder.tvUniversityName.setText(bannerBean.getUniversityName());
                if (!TextUtils.isEmpty(bannerBean.getUniversityIcon()))
                    ImageLoader.getInstance().loadImage(bannerHolder.context, bannerBean.getUniversityIcon(), bannerHolder.ivUniversityIcon);
                else
                    bannerHolder.ivUniversityIcon.setImageDrawable(null);
                // Made visible again because a recycled holder may have been hidden by the other
                // branch.
                bannerHolder.tvUniversityRankHint.setVisibility(View.VISIBLE);
                bannerHolder.tvUniversityRank.setText(bannerBean.getUniversityRank());
            }

        } else if (item != null && holder instanceof UniversityViewHolder) {
            //帖子内容-------------------
            final UniversityViewHolder viewHolder = (UniversityViewHolder) holder;

            // The label frame is hidden on every bind, so it never shows in this list.
            viewHolder.mFlTab.setVisibility(View.GONE);

            // The title is set to empty rather than left unchanged, so a reused holder does not
            // keep another post's title.
            if (!TextUtils.isEmpty(item.getTitle()))
                viewHolder.mTvTitle.setText(item.getTitle());
            else
                viewHolder.mTvTitle.setText("");

            // A negative count leaves the earlier text in place; 12 views shows as "12".
            if (item.getViews() >= 0)
                viewHolder.mTvLookNums.setText(item.getViews() + "");

            if (item.getComments() >= 0)
                viewHolder.mTvMeageNums.setText(item.getComments() + "");

            if (item.getMember() != null) {
                viewHolder.mTvName.setText(item.getMember().getUsername());
                if (!TextUtils.isEmpty(item.getMember().getAvatar()))
                    ImageLoader.getInstance().loadImage(mContext, item.getMember().getAvatar(), viewHolder.mAvatar);
            }

            // A list with at least one image URL selects the picture layout; a null or empty list
            // selects the text-only layout. The two roots are toggled in opposite directions, so
            // one of them shows per post.
            if (item.getImages() != null && item.getImages().size() >= 1) {
                //带图片的帖子
                viewHolder.mTextRoot.setVisibility(View.GONE);
                viewHolder.mRoot.setVisibility(View.VISIBLE);
                viewHolder.mRvPictures.setVisibility(View.VISIBLE);
                viewHolder.mSinglePic.setVisibility(View.GONE);
                // Each URL becomes a PostListPicturesBean, and a new PostListPicturesAdapter is
                // built and set on every bind.
                List<PostListPicturesBean> picturesBeans = new ArrayList<>();
                picturesBeans.clear();
                for (String s : item.getImages()) {
                    picturesBeans.add(new PostListPicturesBean(s));
                }

                final PostListPicturesAdapter picturesAdapter = new PostListPicturesAdapter(mContext,
                        R.layout.item_postlist_pictures, picturesBeans);

                viewHolder.mRvPictures.setAdapter(picturesAdapter);

                if (listener != null) {
                    // Touches on the picture list are forwarded to mRoot's onTouchEvent, and its
                    // result becomes this listener's return value, so touches on the list are also
                    // fed to the row root.
                    viewHolder.mRvPictures.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return viewHolder.mRoot.onTouchEvent(event);
                        }
                    });
                    // A picture tap reports false as the first flag, with the tapped picture's
                    // index and bean after the row position and item captured at bind time.
                    picturesAdapter.setOnItemViewClickListener(new ItemViewClickListener<PostListPicturesBean>() {
                        @Override
                        public void onItemViewClick(View view, int itemPosition, PostListPicturesBean itemData) {
                            listener.onItemViewClick(false, view, position, dataList.get(position), itemPosition, itemData);
                        }
                    });
                }
            } else {
                //文本帖子
                viewHolder.mTextRoot.setVisibility(View.VISIBLE);
                viewHolder.mRoot.setVisibility(View.GONE);

                viewHolder.mRvPictures.setVisibility(View.GONE);


                // The text-only layout has its own avatar, name, counts and title views, so they
                // are filled separately from the picture layout's.
                if (item.getMember() != null) {
                    if (!TextUtils.isEmpty(item.getMember().getAvatar()))
                        ImageLoader.getInstance().loadAvatar(mContext, item.getMember().getAvatar(), viewHolder.mTextAvatar);
                    viewHolder.mTextName.setText(item.getMember().getUsername());
                }

                if (item.getComments() >= 0) viewHolder.mTextCommentsNum.setText(item.getComments() + "");
                if (item.getViews() >= 0) viewHolder.mTextLookNums.setText(item.getViews() + "");
                if (!TextUtils.isEmpty(item.getTitle())) viewHolder.mTextTitle.setText(item.getTitle() + "");
                else viewHolder.mTextTitle.setText("");

                if (listener != null) {
                    viewHolder.mRvPictures.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return viewHolder.mRoot.onTouchEvent(event);
                        }
                    });

                    // Text-only rows report clicks from mTextRoot through a listener that holds
                    // this adapter and the bound position.
                    viewHolder.mTextRoot.setOnClickListener(new TextRootClickListener(this, position));
                }
            }


            if (listener != null) {
                // Attached on every post bind with a listener, whichever layout is showing.
                viewHolder.mRoot.setOnClickListener(new RootClickListener(this, position));
            }

        }

    }

    /**
     * Holds both layouts of item_postlist_new: the picture-post views under mRoot and the
     * text-only views under mTextRoot, which convert shows or hides for each item.
     */
    class UniversityViewHolder extends BaseRvViewHolder {

        private Context context;

        private TextView mTvTitle;
        private TextView mTvLookNums;
        private TextView mTvMeageNums;
        private TextView mTvName;
        private EaseImageView mAvatar;
        private FrameLayout mFlTab;
        private LinearLayout mMember;
        private RecyclerView mRvPictures;
        private EaseImageView mSinglePic;
        private LinearLayout mLookNumbs;
        private LinearLayout mTopicHotNumbs;

        private ConstraintLayout mRoot;


        private ConstraintLayout mTextRoot;
        private EaseImageView mTextAvatar;
        private TextView mTextName;
        private TextView mTextTitle;
        private TextView mTextLookNums;
        private TextView mTextCommentsNum;

        private TextView mTvTopicHotNums;
        private BarrageLayout mBarrageLayout;

        private List<PostListPicturesBean> picturesBeans;


        public UniversityViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();


            mTvTitle = (TextView) getView(R.id.tv_itemHotList_title);
            mTvLookNums = (TextView) getView(R.id.tv_itemHotList_lookNums);
            mTvMeageNums = (TextView) getView(R.id.tv_itemHotList_meageNums);
            mTvName = (TextView) getView(R.id.tv_itemHotList_name);
            mAvatar = (EaseImageView) getView(R.id.iv_itemHotList_avatar);
            mFlTab = (FrameLayout) getView(R.id.fl_itemHotList_label);

            mMember = (LinearLayout) getView(R.id.ll_itemHotList_member);

            mRvPictures = (RecyclerView) getView(R.id.rv_itemHotList_picture);
            mSinglePic = (EaseImageView) getView(R.id.eiv_itemHotList_pic);
            mLookNumbs = (LinearLayout) getView(R.id.ll_itemHotList_lookNumbs);
            mTopicHotNumbs = (LinearLayout) getView(R.id.ll_itemHotList_topicNumbs);

            mRoot = (ConstraintLayout) getView(R.id.cl_itemHotList_root);
            mTextRoot = (ConstraintLayout) getView(R.id.cl_itemHotList_text);
            mTextAvatar = (EaseImageView) getView(R.id.iv_itemHotList_text_avatar);
            mTextName = (TextView) getView(R.id.tv_itemHotList_text_name);
            mTextTitle = (TextView) getView(R.id.tv_itemHotList_text_title);
            mTextLookNums = (TextView) getView(R.id.tv_itemHotList_text_lookNums);
            mTextCommentsNum = (TextView) getView(R.id.tv_itemHotList_text_meageNums);

            mBarrageLayout = (BarrageLayout) getView(R.id.bl_itemHotList_barrage);

            mTvTopicHotNums = (TextView) getView(R.id.tv_item_nums);


            // The picture list scrolls horizontally with a white LinearLayoutDivider of size 4
            // between pictures. Because it is set once per holder here, rebinding adds no further
            // dividers.
            mRvPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
            mRvPictures.addItemDecoration(new LinearLayoutDivider(context, LinearLayout.HORIZONTAL, 4, context.getResources().getColor(R.color.white)));

        }
    }


    /**
     * Views of item_top_banner_university: the icon, name, rank label and value, and the container
     * whose background convert chooses.
     */
    class UniversityBannerViewHolder extends BaseRvViewHolder {

        private Context context;

        EaseImageView ivUniversityIcon;
        TextView tvUniversityName;
        TextView tvUniversityRankHint;
        TextView tvUniversityRank;
        RelativeLayout rlUniversityTopInfo;


        public UniversityBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();

            ivUniversityIcon = (EaseImageView) getView(R.id.iv_university_icon);
            tvUniversityName = (TextView) getView(R.id.tv_university_name);
            tvUniversityRankHint = (TextView) getView(R.id.tv_university_rankHint);
            tvUniversityRank = (TextView) getView(R.id.tv_university_rank);
            rlUniversityTopInfo = (RelativeLayout) getView(R.id.rl_university_topInfo);
        }
    }


    /**
     * Type 3 inflates the banner layout; every other type inflates the post layout. Both are
     * inflated against the parent without being attached to it.
     */
    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context context, ViewGroup viewGroup, int viewType) {
        if (TITLE_BANNER_TYPE == viewType) {
            //高校banner
            return new UniversityBannerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_banner_university, viewGroup, false));
        }
        return new UniversityViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_postlist_new, viewGroup, false));
    }


    /**
     * Rows that are already bound keep their earlier handlers, because convert attaches handlers
     * only when it binds a row.
     */
    public void setOnItemViewClickListener(OnPostItemViewClickListener<PostListBean, PostListPicturesBean> listener) {
        this.listener = listener;
    }


}
