/*
 * Binds one HomeBean post to a list row that has two alternative layouts, the picture card (mRoot)
 * and the text-only card (mTextRoot); for a non-null item, setData shows exactly one of them.
 * Topic posts use the card with a single scaled cover image when they have a cover, and the text
 * card otherwise. Other posts use the card with the author row and a horizontal picture strip,
 * built by setImagesList, when they have images, and the text card otherwise. When a listener is
 * given, whole-item clicks reach it through the numbered click classes with flag true. Picture
 * taps reach it through the strip adapter with flag false.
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
import android.widget.FrameLayout;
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
import app.util.StringUtils2;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门--帖子信息
 */

public class PostListNewViewHolder extends BaseRvViewHolder {

    // 用户信息
    private TextView mTvName, mTvTitle, mTvLookNums, mTvMeageNums, mTvTopicHotNums;
    /**
     * Card-layout author avatar, plus the single cover image that only topic posts with a cover
     * show.
     */
    private EaseImageView mAvatar, mSinglePic;
    /**
     * Tag container, made visible only in the topic cover branch.
     */
    private FrameLayout mFlTab;
    /**
     * Author row, view-count row and hot-count row. Posts with images show the first two; topic
     * covers show only the last.
     */
    private LinearLayout mMember, mLookNumbs, mTopicHotNumbs;
    // 图片信息
    private RecyclerView mRvPictures;
    /**
     * The two alternative roots. Each bind of a non-null item sets one VISIBLE and the other GONE.
     */
    private ConstraintLayout mRoot, mTextRoot;
    private Context context;
    /**
     * Reused across binds. It is created on first use, then cleared and refilled on each
     * setImagesList call, so it holds only the current item's pictures.
     */
    private List<PostListPicturesBean> picturesBeans;
    /**
     * Read once in the constructor; the cover sizing in setData depends on it.
     */
    private final int screenWidth;
    /**
     * Set to GONE on every setImagesList call.
     */
    private BarrageLayout mBarrageLayout;
    /**
     * The text card's own avatar, name, title and count views, separate from the picture card's.
     */
    private EaseImageView mTextAvatar;
    private TextView mTextName;
    private TextView mTextTitle;
    private TextView mTextLookNums;
    private TextView mTextCommentsNum;

    /**
     * Looks up every child view once. It gives the picture strip a horizontal LinearLayoutManager
     * and a LinearLayoutDivider built from 3 and white, and caches the screen width.
     */
    public PostListNewViewHolder(@NonNull View itemView) {
        super(itemView);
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

        mRoot = getView(R.id.cl_itemHotList_root);
        mTextRoot = getView(R.id.cl_itemHotList_text);
        /* 热门或者专区数量*/
        mTopicHotNumbs = getView(R.id.ll_itemHotList_topicNumbs);
        mBarrageLayout = getView(R.id.bl_itemHotList_barrage);
        mTvTopicHotNums = getView(R.id.tv_item_nums);
        mTextAvatar = getView(R.id.iv_itemHotList_text_avatar);
        mTextName = getView(R.id.tv_itemHotList_text_name);
        mTextTitle = getView(R.id.tv_itemHotList_text_title);
        mTextLookNums = getView(R.id.tv_itemHotList_text_lookNums);
        mTextCommentsNum = getView(R.id.tv_itemHotList_text_meageNums);
        mRvPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvPictures.addItemDecoration(new LinearLayoutDivider(context, LinearLayoutManager.HORIZONTAL, 3,
                context.getResources().getColor(R.color.white)));
        screenWidth = ScreenUtils.getScreenWidth(context);

    }

    /**
     * Picks the layout from is_topic and from whether the item has a cover or images, then fills
     * the matching views. If listener is non-null, it then attaches click listeners. A null item
     * only hides the picture strip, yet the listeners are still attached and will report a null
     * bean.
     */
    public void setData(HomeBean item, int position, OnPostItemViewClickListener<HomeBean, PostListPicturesBean> listener) {
        if (item != null) {
            mTvTitle.setText(item.getTitle());
            mTvLookNums.setText(StringUtils2.formatCount(item.getViews()));
            mTvMeageNums.setText(StringUtils2.formatCount(item.getComments()));
            // Written for every post, but only the topic cover branch makes the hot-count row
            // visible.
            mTvTopicHotNums.setText(StringUtils2.formatCount(item.getHots()));
            /* 系统话题 带图类型*/
            if (item.isIs_topic()) {
                if (!TextUtils.isEmpty(item.getCover_img())) {

                    // This is the card with one cover image: tag and hot count are shown; author
                    // row, view count and picture strip are hidden.
                    mRoot.setVisibility(View.VISIBLE);
                    mTextRoot.setVisibility(View.GONE);

                    mFlTab.setVisibility(View.VISIBLE);
                    mTopicHotNumbs.setVisibility(View.VISIBLE);
                    mMember.setVisibility(View.GONE);
                    mLookNumbs.setVisibility(View.GONE);
                    mRvPictures.setVisibility(View.GONE);
                    mSinglePic.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getCover_img())) {
                        // The cast requires the cover image's parent to be a FrameLayout. Width is
                        // the screen width less dp_30, and height keeps a 2.238 width-to-height
                        // ratio. For example, a 1080 px screen with dp_30 at 90 px gives 990, and
                        // the height is (int)(990 / 2.238) = 442.
                        FrameLayout.LayoutParams barrageParam = (FrameLayout.LayoutParams) mSinglePic.getLayoutParams();
                        barrageParam.width = (int) (screenWidth - context.getResources().getDimension(R.dimen.dp_30));
                        barrageParam.height = (int) (barrageParam.width / 2.238f);
                        mSinglePic.setLayoutParams(barrageParam);
                        ImageLoader.getInstance().load(context, item.getCover_img(), mSinglePic, R.drawable.home_banner_stations);
                    }
                } else {
                    /* 没有封面图*/
                    mRoot.setVisibility(View.GONE);
                    mTextRoot.setVisibility(View.VISIBLE);

                    // Without a member, the avatar and name are cleared, so a recycled row does
                    // not keep the previous post's author.
                    if (item.getMember() != null) {
                        if (!TextUtils.isEmpty(item.getMember().getAvatar())) {
                            ImageLoader.getInstance().loadCircle(context, item.getMember().getAvatar(), mTextAvatar);
                        } else {
                            mTextAvatar.setImageDrawable(null);
                        }
                        mTextName.setText(item.getMember().getUsername());
                    } else {
                        mTextAvatar.setImageDrawable(null);
                        mTextName.setText("");
                    }
                    // In the topic text-only layout, counts go through formatCount and are written
                    // when not negative.
                    if (item.getComments() >= 0) {
                        mTextCommentsNum.setText(StringUtils2.formatCount(item.getComments()));

                    }
                    if (item.getViews() >= 0) {
                        mTextLookNums.setText(StringUtils2.formatCount(item.getViews()));
                    }

                    if (!TextUtils.isEmpty(item.getTitle())) {
                        mTextTitle.setText("" + item.getTitle());
                    } else {
                        mTextTitle.setText("");
                    }
                }
            } else {
                // Non-topic posts with at least one image URL use the card layout. A null or empty
                // list falls through to the text card.
                if (item.getImages() != null && !item.getImages().isEmpty()) {
                    /* 用户*/
                    mRoot.setVisibility(View.VISIBLE);
                    mTextRoot.setVisibility(View.GONE);
                    mFlTab.setVisibility(View.GONE);
                    mTopicHotNumbs.setVisibility(View.GONE);
                    mMember.setVisibility(View.VISIBLE);
                    mLookNumbs.setVisibility(View.VISIBLE);
                    mSinglePic.setVisibility(View.GONE);
                    /* 设置会员数据*/
                    if (item.getMember() != null) {
                        mTvName.setText(item.getMember().getUsername());

                        if (!TextUtils.isEmpty(item.getMember().getAvatar())) {
                            // The card avatar uses ImageLoader.load with a drawable argument,
                            // while the text card uses loadCircle.
                            ImageLoader.getInstance().load(context, item.getMember().getAvatar(), mAvatar, R.drawable.home_banner_stations);
                        } else {
                            mAvatar.setImageDrawable(null);
                        }
                    } else {
                        mTvName.setText("");
                        mAvatar.setImageDrawable(null);
                    }
                    // The image list is non-empty here, so setImagesList always takes its show
                    // branch.
                    setImagesList(item, listener, position);
                } else {
                    /* 用户*/
                    mRoot.setVisibility(View.GONE);
                    mTextRoot.setVisibility(View.VISIBLE);
                    if (item.getMember() != null) {
                        if (!TextUtils.isEmpty(item.getMember().getAvatar())) {
                            ImageLoader.getInstance().loadCircle(context, item.getMember().getAvatar(), mTextAvatar);
                        } else {
                            mTextAvatar.setImageDrawable(null);
                        }
                        mTextName.setText(item.getMember().getUsername());
                    } else {
                        mTextAvatar.setImageDrawable(null);
                        mTextName.setText("");
                    }
                    // Unlike the topic text card, counts here are raw numbers: 12345 shows as
                    // "12345" and does not go through formatCount. A negative count again keeps
                    // the previous text.
                    if (item.getComments() >= 0) {
                        mTextCommentsNum.setText(item.getComments() + "");

                    }
                    if (item.getViews() >= 0) {
                        mTextLookNums.setText(item.getViews() + "");
                    }

                    if (!TextUtils.isEmpty(item.getTitle())) {
                        mTextTitle.setText(item.getTitle() + "");
                    } else {
                        mTextTitle.setText("");
                    }
                }
            }

        } else {
            // With no item, only the strip is hidden; the two roots keep whatever visibility the
            // last bind gave them.
            mRvPictures.setVisibility(View.GONE);
        }
        /* 添加数据监听*/
        if (listener != null) {
            /* 添加总体布局监听*/
            mRoot.setOnClickListener(new PostListNewViewHolder$1(this, listener, position, item));
            // Each bind replaces the three listeners with new ones that capture this bind's
            // position and item. When listener is null, those set by an earlier bind stay
            // attached.
            mTextRoot.setOnClickListener(new PostListNewViewHolder$2(this, listener, position, item));
            mMember.setOnClickListener(new PostListNewViewHolder$3(this, listener, position, item));
        }
    }


    /**
     * 设置其他图片
     *
     * @param item
     */
    private void setImagesList(HomeBean item, OnPostItemViewClickListener<HomeBean, PostListPicturesBean> listener, int position) {
        // Turns each image URL, in order, into a PostListPicturesBean in the shared picturesBeans
        // list. It then shows the strip with a new adapter over that list and hides the cover
        // image and barrage. With no images, it hides all three views.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            // Created lazily on the first call and cleared on later calls, so beans never pile up
            // across binds.
            if (picturesBeans == null) {
                picturesBeans = new ArrayList<>();
            } else {
                picturesBeans.clear();
            }
            for (String imgUrl :
                    item.getImages()) {
                picturesBeans.add(new PostListPicturesBean(imgUrl));
            }
            mRvPictures.setVisibility(View.VISIBLE);
            mSinglePic.setVisibility(View.GONE);
            mBarrageLayout.setVisibility(View.GONE);
            // A new adapter is made on each bind, reading the same picturesBeans instance.
            PostListPicturesAdapter adapter = new PostListPicturesAdapter(context, R.layout.item_postlist_pictures, picturesBeans);
            if (listener != null) {
                // Touches on the strip go to mRoot.onTouchEvent, whose return value decides
                // whether the strip consumes them. Pressing the pictures therefore drives the
                // root's own press and click handling.
                mRvPictures.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return mRoot.onTouchEvent(event);
                    }
                });
                adapter.setOnItemViewClickListener(new ItemViewClickListener<PostListPicturesBean>() {
                    @Override
                    public void onItemViewClick(View itemView, int position1, PostListPicturesBean pictureBean) {
                        // Both the "more" overlay and a picture report false, the post position,
                        // the item, the picture index position1 and its bean. Taps on any other id
                        // are ignored.
                        switch (itemView.getId()) {
                            case R.id.fl_itemPictures_more:
                                listener.onItemViewClick(false, itemView, position, item, position1, pictureBean);
                                break;
                            case R.id.iv_itemPictures_pic:
                                listener.onItemViewClick(false, itemView, position, item, position1, pictureBean);
                                break;
                            default:
                                break;
                        }
                    }
                });
                // A click on the strip itself reports the whole item with flag true, the same as a
                // root click.
                mRvPictures.setOnClickListener(new PostListNewViewHolder$6(this, listener, position, item));
            }
            mRvPictures.setAdapter(adapter);
        } else {
            // A null or empty image list hides the strip, the cover image and the barrage.
            mRvPictures.setVisibility(View.GONE);
            mSinglePic.setVisibility(View.GONE);
            mBarrageLayout.setVisibility(View.GONE);

        }
    }

}
