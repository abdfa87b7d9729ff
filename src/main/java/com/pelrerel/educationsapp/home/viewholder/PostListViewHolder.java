/*
 * Binds one HomeBean into a reusable post-list row and wires its clicks. setData picks one of two
 * layouts: topic rows show hot count and a cover picture sized from the cached screen width, other
 * rows show member name, avatar, view count and a horizontal picture strip filled by
 * setImagesList. Because the holder is recycled, each branch sets the visibility of the views it
 * depends on and clears images that have no URL. When a listener is given, row, member and strip
 * taps go through the AspectJ-backed click classes, while single pictures report through the
 * adapter.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.adapters.PostListPicturesAdapter;
import com.pelrerel.educationsapp.home.otherbean.HomeBean;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.home.widgets.barrage.BarrageLayout;

import listener.OnPostItemViewClickListener;
import listener.ItemViewClickListener;

import app.util.ScreenUtils;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PostListViewHolder extends BaseRvViewHolder {
    /**
     * Read once here; the topic cover width is derived from it on every bind.
     */
    private final int screenWidth;

    private RecyclerView mRvPictures;
    private ConstraintLayout mRoot;
    private TextView mTvTitle;//title
    private TextView mTvLookNums;//浏览数
    private TextView mTvMeageNums;//留言数
    private EaseImageView mAvatar;//用户头像
    private LinearLayout mMember;
    private TextView mTvName;//用户昵称
    private FrameLayout mFlTab;//标签
    private EaseImageView mSinglePic;//单张图片样式
    private BarrageLayout mBarrageLayout;//弹幕布局
    private LinearLayout mLookNumbs;
    private LinearLayout mTopicHotNumbs;
    private TextView mTvTopicHotNums;
    private final ImageView ivHomeTopic;
    private List<PostListPicturesBean> picturesBeans;
    private Context context;

    public PostListViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        mTvTitle = getView(R.id.tv_itemHotList_title);
        mTvLookNums = getView(R.id.tv_itemHotList_lookNums);
        mTvMeageNums = getView(R.id.tv_itemHotList_meageNums);
        mTvName = getView(R.id.tv_itemHotList_name);
        mAvatar = getView(R.id.iv_itemHotList_avatar);
        mFlTab = getView(R.id.fl_itemHotList_label);
        ivHomeTopic = getView(R.id.iv_home_topic);
        mMember = getView(R.id.ll_itemHotList_member);
        mRvPictures = getView(R.id.rv_itemHotList_picture);
        mSinglePic = getView(R.id.eiv_itemHotList_pic);
        mLookNumbs = getView(R.id.ll_itemHotList_lookNumbs);
        mTopicHotNumbs = getView(R.id.ll_itemHotList_topicNumbs);
        mRoot = getView(R.id.cl_itemHotList_root);
        mBarrageLayout = getView(R.id.bl_itemHotList_barrage);
        mTvTopicHotNums = getView(R.id.tv_item_nums);
        // Pictures scroll sideways in one line, separated by a white LinearLayoutDivider.
        mRvPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvPictures.addItemDecoration(new LinearLayoutDivider(context, LinearLayoutManager.HORIZONTAL, 1, context.getResources().getColor(R.color.white)));
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setData(final HomeBean bean, final int position, final OnPostItemViewClickListener<HomeBean, PostListPicturesBean> listener) {
        if (bean != null) {
            mTvTitle.setText(bean.getTitle());
            // Appending "" gives setText text rather than a number, so a count is never read as a
            // string resource id.
            mTvLookNums.setText(bean.getViews() + "");
            mTvMeageNums.setText(bean.getComments() + "");
            mTvTopicHotNums.setText(bean.getHots() + "");
            // Reset on every bind because the holder is reused; only topic rows show it again.
            ivHomeTopic.setVisibility(View.GONE);
            if (bean.isIs_topic()) {
                ivHomeTopic.setVisibility(View.VISIBLE);
                mTopicHotNumbs.setVisibility(View.VISIBLE);
                mMember.setVisibility(View.GONE);
                mLookNumbs.setVisibility(View.GONE);
                mRvPictures.setVisibility(View.GONE);
                mSinglePic.setVisibility(View.VISIBLE);
                // The size and the image are updated only when a cover URL is present; without one
                // the old image is cleared.
                if (!TextUtils.isEmpty(bean.getCover_img())) {
                    ViewGroup.LayoutParams layoutParams = mSinglePic.getLayoutParams();
                    // Cover spans the screen minus 13dp margins and keeps a 2.238:1 ratio; at
                    // width 1080 with 26dp as 78px, width is 1002 and height 447 after truncation.
                    layoutParams.width = screenWidth - ScreenUtils.dpToPx(13 * 2, context);
                    layoutParams.height = (int) (layoutParams.width / 2.238F);
                    mSinglePic.setLayoutParams(layoutParams);
                    ImageLoader.getInstance().load(context, bean.getCover_img(), mSinglePic);
                } else {
                    mSinglePic.setImageDrawable(null);
                }
            } else {
                // Regular rows show member info and view count; the picture strip is decided by
                // setImagesList.
                mTopicHotNumbs.setVisibility(View.GONE);
                mMember.setVisibility(View.VISIBLE);
                mLookNumbs.setVisibility(View.VISIBLE);
                mSinglePic.setVisibility(View.GONE);
                if (bean.getMember() != null) {
                    mTvName.setText(bean.getMember().getUsername());
                    if (!TextUtils.isEmpty(bean.getMember().getAvatar()))
                        ImageLoader.getInstance().load(context, bean.getMember().getAvatar(), mAvatar);
                    else
                        mAvatar.setImageDrawable(null);
                } else {
                    // Without a member, name and avatar are cleared so a recycled row keeps
                    // nothing of the previous user.
                    mTvName.setText("");
                    mAvatar.setImageDrawable(null);
                }
                setImagesList(bean, listener, position);
            }
        } else {
            // With a null bean only the strip is hidden; listeners below are still attached and
            // will report a null bean.
            mRvPictures.setVisibility(View.GONE);
        }
        // Each click object captures this bind's position and bean, so it must be recreated on
        // every bind to stay current.
        if (listener != null) {
            mRoot.setOnClickListener(new RootClickListener(this, listener, position, bean));
            mMember.setOnClickListener(new MemberClickListener(this, listener, position, bean));
        }
    }

    /**
     * Requires a non-null bean, which setData guarantees. Each image URL becomes one
     * PostListPicturesBean, so three URLs give three items; null or empty images hide the strip,
     * single picture and barrage.
     */
    private void setImagesList(final HomeBean bean, final OnPostItemViewClickListener<HomeBean, PostListPicturesBean> listener, final int position) {
        if (bean.getImages() != null && !bean.getImages().isEmpty()) {
            // One list is kept per holder and cleared, not replaced, so the adapter gets only this
            // bean's pictures through the shared reference.
            if (picturesBeans == null)
                picturesBeans = new ArrayList<>();
            else
                picturesBeans.clear();
            for (String image : bean.getImages()) {
                picturesBeans.add(new PostListPicturesBean(image));
            }
            mRvPictures.setVisibility(View.VISIBLE);
            mSinglePic.setVisibility(View.GONE);
            mBarrageLayout.setVisibility(View.GONE);
            PostListPicturesAdapter adapter = new PostListPicturesAdapter(context, R.layout.item_postlist_pictures, picturesBeans);
            if (listener != null) {

                // Touch events reaching the strip's listener go to the root layout's onTouchEvent,
                // whose result decides whether the strip consumes them, so a touch on the strip
                // can act on the row.
                mRvPictures.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return mRoot.onTouchEvent(event);
                    }
                });
                adapter.setOnItemViewClickListener(new ItemViewClickListener<PostListPicturesBean>() {
                    @Override
                    public void onItemViewClick(View itemView, int position1, PostListPicturesBean viewModel) {
                        // Both the picture and the view-more item report false with the row
                        // position, the picture index position1 and its bean; other ids are
                        // ignored.
                        switch (itemView.getId()) {
                            case R.id.iv_itemPictures_pic:
                                listener.onItemViewClick(false, itemView, position, bean, position1, viewModel);
                                break;
                            case R.id.fl_itemPictures_more://查看更多
                                listener.onItemViewClick(false, itemView, position, bean, position1, viewModel);
                                break;
                        }
                    }
                });
                // Taps on the strip itself report as a row event through PicturesClickListener.
                mRvPictures.setOnClickListener(new PicturesClickListener(this, listener, position, bean));
            }
            // Set after the click listener so the adapter is fully wired before it is shown.
            mRvPictures.setAdapter(adapter);
        } else {
            mRvPictures.setVisibility(View.GONE);
            mSinglePic.setVisibility(View.GONE);
            mBarrageLayout.setVisibility(View.GONE);
        }
    }
}
