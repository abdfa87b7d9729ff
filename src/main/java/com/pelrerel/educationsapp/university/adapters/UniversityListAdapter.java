/*
 * Adapter for a load-more list in which each PostListBean is either a university banner row or a
 * post row, depending on whether it carries a UniversityBannerBean. getItemViewType picks the type
 * from the bean at each position, onMCreateViewHolder inflates the matching layout into one of two
 * holder classes, and convert fills a row by checking which holder class it got. A post row
 * switches inside one layout between a picture part, used when the post has image URLs, and a text
 * part. Clicks go to the listener set through setOnItemViewClickListener, and convert adds click
 * and touch handlers only while that listener is non-null.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :  大学列表
 */
public class UniversityListAdapter extends BaseLoadMoreRvAdapter<PostListBean> {
    /**
     * 大学顶部bannerViewType类型
     */
    private static final int TITLE_BANNER_TYPE = 3;
    /**
     * 大学列表
     */
    private static final int CONTENT_TYPE = 5;

    /**
     * @param context 上下文
     */
    public UniversityListAdapter(Context context) {
        super(context);


    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list defers to the base class. Otherwise the type depends only on the
        // bean at this position, so banner data on the first bean gives type 3 at position 0 and
        // type 5 everywhere else.
        if (dataList == null || dataList.isEmpty()) {
            return super.getItemViewType(position);
        } else if (dataList.get(position).getUniversityBannerBean() != null) {
            return TITLE_BANNER_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }


    @Override
    protected void convert(BaseRvViewHolder holder, PostListBean item, int position) {

        // Branches on the holder's class rather than the view type, which works because
        // onMCreateViewHolder builds a banner holder only for type 3. Rows of any other type fall
        // through to the post branch.
        if (item != null && holder instanceof UniversityBannerViewHolder) {
            UniversityBannerViewHolder viewHolder = (UniversityBannerViewHolder) holder;
            ///大学顶部bannerViewType类型
            UniversityBannerBean universityBannerBean = item.getUniversityBannerBean();
            //按背景类型设置背景
            switch (universityBannerBean.getCheckBackDrawType()) {
                // Background codes 1 to 4 each pick their own drawable. Any other code, such as 0
                // or 7, falls back to the same drawable as code 1.
                case 1:
                    viewHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university01);
                    break;
                case 2:
                    viewHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university02);
                    break;
                case 3:
                    viewHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university03);
                    break;
                case 4:
                    viewHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university04);
                    break;
                default:
                    viewHolder.rlUniversityTopInfo.setBackgroundResource(R.drawable.ic_banner_university01);
            }


            // The "universityKey_type_2" type shows the colleges name and icon and hides the rank
            // hint. Every other type shows the university name, icon and rank.
            if (TextUtils.equals("universityKey_type_2", universityBannerBean.getUniversityType())) {

                viewHolder.tvUniversityRankHint.setVisibility(View.GONE);
                //大学名称
                if (!TextUtils.isEmpty(universityBannerBean.getCollegesName())) {
                    viewHolder.tvUniversityName.setText(universityBannerBean.getCollegesName());
                } else {
                    // The text is cleared instead of left alone because holders are reused.
                    // Without this, an empty name would show the name from the row the holder last
                    // displayed.
                    viewHolder.tvUniversityName.setText("");
                }
                //大学icon
                if (!TextUtils.isEmpty(universityBannerBean.getCollegesIcon())) {
                    ImageLoader.getInstance().displayImage(viewHolder.context, universityBannerBean.getCollegesIcon(), viewHolder.ivUniversityIcon);
                } else {
                    // The image is cleared for the same reason, so a reused holder cannot keep the
                    // previous icon.
                    viewHolder.ivUniversityIcon.setImageDrawable(null);
                }

            } else {
                //大学名称
                if (!TextUtils.isEmpty(universityBannerBean.getUniversityName())) {
                    viewHolder.tvUniversityName.setText(universityBannerBean.getUniversityName());
                } else {
                    viewHolder.tvUniversityName.setText("");
                }
                //大学icon
                if (!TextUtils.isEmpty(universityBannerBean.getUniversityIcon())) {
                    ImageLoader.getInstance().displayImage(viewHolder.context, universityBannerBean.getUniversityIcon(), viewHolder.ivUniversityIcon);
                } else {
                    viewHolder.ivUniversityIcon.setImageDrawable(null);
                }
                //设置排名职位
                viewHolder.tvUniversityRankHint.setVisibility(View.VISIBLE);
                //排名
                if (universityBannerBean.getUniversityRank() != null) {
                    // The rank hint was made visible just above because a holder last used for a
                    // type-2 banner still has it hidden. Only a null rank blanks the text; an
                    // empty string is set as it is.
                    viewHolder.tvUniversityRank.setText(universityBannerBean.getUniversityRank());
                } else {
                    viewHolder.tvUniversityRank.setText("");
                }

            }


        } else if (item != null && holder instanceof UniversityViewHolder) {
            UniversityViewHolder viewHolder = (UniversityViewHolder) holder;

            // The label frame is hidden on every post row of this list.
            viewHolder.mFlTab.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(item.getTitle())) {
                viewHolder.mTvTitle.setText(item.getTitle());
            } else {
                viewHolder.mTvTitle.setText("");
            }
            //浏览量
            if (item.getViews() >= 0) {
                // A negative count skips the update, so the view keeps its earlier text. A count
                // of 12 is shown as "12".
                viewHolder.mTvLookNums.setText(item.getViews() + "");
            }

            //留言数
            if (item.getComments() >= 0) {
                viewHolder.mTvMeageNums.setText(item.getComments() + "");
            }
            //用户名称
            if (item.getMember() != null) {
                // With no member, neither the name nor the avatar is touched. An empty avatar URL
                // skips loading but still sets the name.
                viewHolder.mTvName.setText(item.getMember().getUsername());
                if (!TextUtils.isEmpty(item.getMember().getAvatar())) {
                    ImageLoader.getInstance().displayImage(mContext, item.getMember().getAvatar(), viewHolder.mAvatar);
                }
            }


            // One or more image URLs select the picture part and hide the text part. No images, or
            // a null list, select the text part instead.
            if (item.getImages() != null && item.getImages().size() >= 1) {
                //有图片时展示图片列表
                viewHolder.mTextRoot.setVisibility(View.GONE);
                viewHolder.mRoot.setVisibility(View.VISIBLE);

                viewHolder.mRvPictures.setVisibility(View.VISIBLE);
                viewHolder.mSinglePic.setVisibility(View.GONE);
                // Wraps each URL in a PostListPicturesBean, keeping their order, so three URLs
                // give three picture items.
                List<PostListPicturesBean> picturesBeans = new ArrayList<>();
                picturesBeans.clear();

                for (String url : item.getImages()) {
                    picturesBeans.add(new PostListPicturesBean(url));
                }

                // A new picture adapter is built and attached on every bind, so a recycled holder
                // always shows this post's pictures.
                PostListPicturesAdapter picturesAdapter = new PostListPicturesAdapter(mContext, R.layout.item_postlist_pictures, picturesBeans);

                viewHolder.mRvPictures.setAdapter(picturesAdapter);

                if (listener != null) {
                    // Passes touches on the picture strip to the root view's own touch handling
                    // and returns its result, so a tap on a picture can also reach the root.
                    viewHolder.mRvPictures.setOnTouchListener((v, event) -> viewHolder.mRoot.onTouchEvent(event));
                    picturesAdapter.setOnItemViewClickListener((view, listenerPosition, data) -> {
                        // A picture click reports false first, then the row position and the row
                        // bean, then the picture's position and bean. The row bean is read from
                        // dataList when the click happens, using the position captured at bind
                        // time.
                        listener.onItemViewClick(false, view, position, dataList.get(position), listenerPosition, data);
                    });
                }


            } else {
                //text文本
                viewHolder.mTextRoot.setVisibility(View.VISIBLE);
                viewHolder.mRoot.setVisibility(View.GONE);

                viewHolder.mRvPictures.setVisibility(View.GONE);

                if (item.getMember() != null) {
                    if (!TextUtils.isEmpty(item.getMember().getAvatar())) {
                        // The text part loads its avatar through displayAvatar, while the picture
                        // part uses displayImage.
                        ImageLoader.getInstance().displayAvatar(mContext, item.getMember().getAvatar(), viewHolder.mTextAvatar);
                    }
                    viewHolder.mTextName.setText(item.getMember().getUsername());
                }
                //留言数
                if (item.getComments() >= 0) {
                    viewHolder.mTextCommentsNum.setText(item.getComments() + "");
                }

                //浏览量
                if (item.getViews() >= 0) {
                    viewHolder.mTextLookNums.setText(item.getViews() + "");
                }


                if (!TextUtils.isEmpty(item.getTitle())) {
                    viewHolder.mTextTitle.setText(item.getTitle() + "");
                } else {
                    viewHolder.mTextTitle.setText("");
                }


                if (listener != null) {
                    viewHolder.mRvPictures.setOnTouchListener((v, event) -> viewHolder.mRoot.onTouchEvent(event));
                    viewHolder.mTextRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A click on the text part reports true, the row position and the row
                            // bean. It passes -1 and null because no picture is involved.
                            listener.onItemViewClick(true, view, position, dataList.get(position), -1, null);
                        }
                    });

                }
            }


            if (listener != null) {
                // Set in both branches, so the root click reports the same way whichever part is
                // showing, with -1 and null for the picture fields.
                viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemViewClick(true, view, position, dataList.get(position), -1, null);
                    }
                });
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context mContext, ViewGroup parent, int viewType) {
        // Type 3 gets the banner layout. Any other type that reaches this method gets the post
        // layout.
        if (TITLE_BANNER_TYPE == viewType) {
            return new UniversityBannerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_top_banner_university, parent, false));
        } else {
            return new UniversityViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_postlist_new, parent, false));
        }


    }

    /**
     * Shared by every row. While it is null, convert adds no click or touch handlers.
     */
    OnPostItemViewClickListener<PostListBean, PostListPicturesBean> listener;

    public void setOnItemViewClickListener(OnPostItemViewClickListener<PostListBean, PostListPicturesBean> listener) {
        this.listener = listener;
    }


    /**
     * One holder covers both post layouts: mRoot with its picture strip and mTextRoot for
     * text-only posts. convert shows one and hides the other on each bind.
     */
    class UniversityViewHolder extends BaseRvViewHolder {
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
        private BarrageLayout mBarrageLayout;
        private TextView mTvTopicHotNums;

        private Context context;

        private List<PostListPicturesBean> picturesBeans;


        public UniversityViewHolder(@NonNull View itemView) {
            super(itemView);
            // Taken from the item view so the layout manager and divider below can be built before
            // any bind.
            context = itemView.getContext();
            mTvTitle = getView(R.id.tv_itemHotList_title);
            mTvLookNums = getView(R.id.tv_itemHotList_lookNums);
            mTvMeageNums = getView(R.id.tv_itemHotList_meageNums);
            mTvName = getView(R.id.tv_itemHotList_name);
            mAvatar = getView(R.id.iv_itemHotList_avatar);
            mFlTab = getView(R.id.fl_itemHotList_label);
            mMember = getView(R.id.ll_itemHotList_member);
            mRvPictures = getView(R.id.rv_itemHotList_picture);
            mSinglePic = getView(R.id.eiv_itemHotList_pic);
            mLookNumbs = getView(R.id.ll_itemHotList_lookNumbs);
            mTopicHotNumbs = getView(R.id.ll_itemHotList_topicNumbs);

            mRoot = getView(R.id.cl_itemHotList_root);

            mTextRoot = getView(R.id.cl_itemHotList_text);
            mTextAvatar = getView(R.id.iv_itemHotList_text_avatar);
            mTextName = getView(R.id.tv_itemHotList_text_name);
            mTextTitle = getView(R.id.tv_itemHotList_text_title);
            mTextLookNums = getView(R.id.tv_itemHotList_text_lookNums);
            mTextCommentsNum = getView(R.id.tv_itemHotList_text_meageNums);
            mBarrageLayout = getView(R.id.bl_itemHotList_barrage);
            mTvTopicHotNums = getView(R.id.tv_item_nums);


            // The horizontal layout manager and divider are set once, when the holder is created.
            // Doing this in convert would add another divider every time a recycled holder is
            // rebound.
            mRvPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mRvPictures.addItemDecoration(new LinearLayoutDivider(context, 0, 4, context.getResources().getColor(R.color.white)));
        }

    }


    /**
     * desc:  大学顶部bannerVHolder
     *
     */
    class UniversityBannerViewHolder extends BaseRvViewHolder {

        private Context context;

        EaseImageView ivUniversityIcon;
        TextView tvUniversityName;
        TextView tvUniversityRankHint;
        RelativeLayout rlUniversityTopInfo;
        // 大学排名
        TextView tvUniversityRank;

        /**
         * Looks up the banner views once, so convert only sets their content and visibility.
         */
        public UniversityBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            ivUniversityIcon = getView(R.id.iv_university_icon);
            tvUniversityName = getView(R.id.tv_university_name);
            tvUniversityRankHint = getView(R.id.tv_university_rankHint);
            tvUniversityRank = getView(R.id.tv_university_rank);
            rlUniversityTopInfo = getView(R.id.rl_university_topInfo);

        }

    }


}
