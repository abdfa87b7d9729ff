/*
 * RecyclerView holder for one post in a list: the constructor looks up the row's views once and
 * sets the picture strip to a horizontal layout, and onConvert fills them from a PostListBean on
 * every bind. With a listener, onConvert also wires picture taps through a new
 * PostListPicturesAdapter and root taps through PosterListViewHolder$3. The two click paths share
 * the listener's onItemViewClick, told apart by its first argument and the picture index.
 */
package com.pelrerel.educationsapp.post.viewholders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.adapters.PostListPicturesAdapter;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;

import listener.OnPostItemViewClickListener;
import listener.ItemViewClickListener;

import app.util.StringUtils2;

import imageloader.ImageLoader;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class PosterListViewHolder extends BaseRvViewHolder {

    private Context context;

    private ConstraintLayout mRoot;
    private TextView mTvName;
    private EaseImageView mAvatar;
    private TextView mTvTime;
    private LinearLayout mLookNumbs;
    private TextView mTvTitle;
    private RecyclerView mRvPictures;
    private List<PostListPicturesBean> picturesBeans;
    private LinearLayout mMember;
    private TextView mFlTab1;
    private TextView mTvCellgeTab;
    /**
     * Read only in the constructor, so a holder keeps the university it saw when it was created
     * even if the user info changes later.
     */
    private UserInfo.University1Bean university1;
    private TextView mTvLookNums;
    private TextView mTvCommentsNums;
    private TextView mTvCollectsNums;

    public PosterListViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Both the user info and its university are checked, so a user without a university leaves
        // this field null and the university tab is never set.
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getUniversity1()!=null) {
            university1 = UserManager.getInstance().getUserInfo().getUniversity1();
        }
        mRoot = (ConstraintLayout) getView(R.id.cl_postList_root);
        mTvName = (TextView) getView(R.id.tv_itemSubList_name);
        mAvatar = (EaseImageView) getView(R.id.eiv_itemSubList_avatar);
        mTvTime = (TextView) getView(R.id.tv_itemSubList_time);
        mTvTitle = (TextView) getView(R.id.tv_itemSubList_title);
        mRvPictures = (RecyclerView) getView(R.id.rv_sublist_images);
        mFlTab1 = (TextView) getView(R.id.tv_itemSubList_universityTab1);
        mTvCellgeTab = (TextView) getView(R.id.tv_itemSubList_cellegeTab2);
        mTvLookNums = (TextView) getView(R.id.tv_itemSubList_shareNumbers);
        mTvCommentsNums = (TextView) getView(R.id.tv_itemSubList_commentsNumbers);
        mTvCollectsNums = (TextView) getView(R.id.tv_itemSubList_collectsNumbers);
        //设置图片列表布局,设置分割线
        mRvPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRvPictures.addItemDecoration(new LinearLayoutDivider(context, 0, 4, context.getResources().getColor(R.color.white)));
    }

    /**
     * Name, avatar, time and title are cleared when absent, so a recycled row shows none of the
     * previous row's. position is the row's adapter position and is passed on to every click
     * callback.
     */
    public void onConvert(PostListBean listbean, int position, OnPostItemViewClickListener<PostListBean, PostListPicturesBean> listener) {
        // The base class receives the bind first, before any of this row's views are filled.
        super.onConvert(listbean, position, listener);
        //头像，昵称，时间设置
        if (listbean.getMember() != null) {
            mTvName.setText(listbean.getMember().getUsername());
            ImageLoader.getInstance().display(context, listbean.getMember().getAvatar(), mAvatar);
        } else {
            mTvName.setText("");
            mAvatar.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(listbean.getCreate_at()))
            mTvTime.setText(listbean.getCreate_at());
        else
            mTvTime.setText("");
        //标题设置
        if (!TextUtils.isEmpty(listbean.getTitle()))
            mTvTitle.setText(listbean.getTitle());
        else
            mTvTitle.setText("");
        //设置学校、学院标签
        if (mFlTab1!=null&&university1!=null&&!TextUtils.isEmpty(university1.getName())) {
            mFlTab1.setText(university1.getName());
        }
        // GONE, not INVISIBLE, so a post without a college leaves no blank gap in the tag row.
        if (!TextUtils.isEmpty(listbean.getCollege())) {
            mTvCellgeTab.setText(listbean.getCollege());
            mTvCellgeTab.setVisibility(View.VISIBLE);
        } else {
            mTvCellgeTab.setVisibility(View.GONE);
        }
        //浏览数、评论数设置
        if (listbean.getViews() >= 0)
            mTvLookNums.setText(StringUtils2.formatCount(listbean.getViews()));
        if (listbean.getComments() >= 0)
            mTvCommentsNums.setText(StringUtils2.formatCount(listbean.getComments()));
        if (listbean.getCollects() >= 0)
            mTvCollectsNums.setText(StringUtils2.formatCount(listbean.getCollects()));
        // Touch forwarding and the picture strip are only set up when a listener is present.
        if (listener!=null) {
            mRvPictures.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Each touch on the picture strip is passed to the root's onTouchEvent and its
                    // result returned, so touches on the strip can also drive the root's press and
                    // click handling.
                    return mRoot.onTouchEvent(event);
                }
            });

            //图片列表参数设置
            if (listbean.getImages() != null && listbean.getImages().size() >= 1) {
                mRvPictures.setVisibility(View.VISIBLE);
                // A new list and adapter are built on every bind; for example a post with three
                // image URLs yields three PostListPicturesBean in URL order.
                List<PostListPicturesBean> picturesBeans = new ArrayList<>();
                picturesBeans.clear();
                for (String imageurl : listbean.getImages()) {
                    picturesBeans.add(new PostListPicturesBean(imageurl));
                }
                //图片列表设置
                PostListPicturesAdapter picturesAdapter = new PostListPicturesAdapter(context, R.layout.item_postlist_pictures, picturesBeans);
                mRvPictures.setAdapter(picturesAdapter);
                //图片列表点击事件
                if (listener != null) {
                    picturesAdapter.setOnItemViewClickListener(new ItemViewClickListener<PostListPicturesBean>() {
                        @Override
                        public void onItemViewClick(View view, int position1, PostListPicturesBean item) {
                            // Sends false plus the tapped picture's index and item, along with the
                            // row position and bean, so the listener can tell a picture tap from a
                            // row tap.
                            listener.onItemViewClick(false, view, position, listbean, position1, item);
                        }
                    });
                }
            } else
                mRvPictures.setVisibility(View.GONE);
        }
        //根布局点击事件
        if (listener != null)
            mRoot.setOnClickListener(new PosterListViewHolder$3(this, listener, position, listbean));
    }
}
