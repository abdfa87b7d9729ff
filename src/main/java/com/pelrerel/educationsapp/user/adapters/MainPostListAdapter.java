/*
 * Renders a feed of posts. Each row shows author, time, title, a school tag, a college tag,
 * view/comment/collect counts and a horizontal strip of images. The base load-more adapter creates
 * rows through onMCreateViewHolder and binds them through convert, which passes each non-null bean
 * to the holder's onConvert together with the listener set by setOnItemSubViewClickListener. That
 * one listener receives every click: its first argument is true for a whole-row click and false
 * for an image click, and the image index and picture bean are meaningful only for image clicks.
 * The school tag comes from the signed-in user's profile when the holder is created, not from the
 * post.
 */
package com.pelrerel.educationsapp.user.adapters;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.adapters.PostListPicturesAdapter;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.user.otherbeans.MyPostListBean;

import listener.ItemViewClickListener;
import listener.OnPostItemViewClickListener;

import app.util.ScreenUtils;
import app.util.StringUtils2;

import imageloader.ImageLoader;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MainPostListAdapter extends BaseLoadMoreRvAdapter<MyPostListBean> {

    /**
     * Shared by all rows. onConvert reads it at bind time to decide whether to install row and
     * image listeners, while the handler from setitemListener reads it at click time.
     */
    OnPostItemViewClickListener<MyPostListBean, PostListPicturesBean> listener;
    private int screenWidth = 0;


    public MainPostListAdapter(Context mContext) {
        super(mContext);
        screenWidth = ScreenUtils.getScreenWidth(mContext);
    }


    @Override
    protected void convert(BaseRvViewHolder holder, MyPostListBean s, int position) {
        if (holder instanceof MainPostListViewHolder) {
            MainPostListViewHolder viewHolder = (MainPostListViewHolder) holder;

            if (s != null) {
                viewHolder.onConvert(s, position, listener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context mContext, ViewGroup parent, int mViewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_postlist, parent, false);
        MainPostListViewHolder viewHolder = new MainPostListViewHolder(view);
        // This handler looks up the bean by adapter position when clicked and reports image index
        // 0; when a listener is present, onConvert replaces it on bind with its own handler, which
        // reports -1.
        setitemListener(viewHolder);
        return viewHolder;
    }

    private void setitemListener(MainPostListViewHolder viewHolder) {
        viewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) while a layout is pending, and the
                // range check keeps that value, or a stale position, from indexing dataList.
                int position = viewHolder.getAdapterPosition();
                if (listener != null && dataList != null && !dataList.isEmpty()
                        && position >= 0 && position < dataList.size()) {
                    listener.onItemViewClick(true, v, position, dataList.get(position), 0, null);
                }
            }
        });
    }

    class MainPostListViewHolder extends BaseRvViewHolder {
        private TextView mTvName;
        private EaseImageView mAvatar;
        private TextView mTvTime;
        private TextView mTvTitle;
        private RecyclerView mRvPictures;
        private TextView mFlTab1;
        private TextView mTvCellegeTab;
        private LinearLayout mMember;
        private LinearLayout mLookNumbs;
        private TextView mTvLookNums;
        private TextView mTvCommentsNums;
        private TextView mTvCollectsNums;
        private ConstraintLayout mRoot;
        private List<PostListPicturesBean> picturesBeans;
        private Context context;
        private UserInfo.University1Bean university1;

        public MainPostListViewHolder(@NonNull View itemView) {
            super(itemView);

            context = itemView.getContext();
            // Captured once per holder, so a profile change only shows in rows created afterwards.
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null && userInfo.getUniversity1() != null) {
                university1 = userInfo.getUniversity1();
            }

            mRoot = getView(R.id.cl_postList_root);
            mTvName = getView(R.id.tv_itemSubList_name);
            mAvatar = getView(R.id.eiv_itemSubList_avatar);
            mTvTime = getView(R.id.tv_itemSubList_time);
            mTvTitle = getView(R.id.tv_itemSubList_title);
            mRvPictures = getView(R.id.rv_sublist_images);
            mFlTab1 = getView(R.id.tv_itemSubList_universityTab1);
            mTvCellegeTab = getView(R.id.tv_itemSubList_cellegeTab2);
            mTvLookNums = getView(R.id.tv_itemSubList_shareNumbers);
            mTvCommentsNums = getView(R.id.tv_itemSubList_commentsNumbers);
            mTvCollectsNums = getView(R.id.tv_itemSubList_collectsNumbers);
            // The divider, width 4 in white, is added once here; adding it in onConvert would
            // stack another decoration on every bind.
            mRvPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mRvPictures.addItemDecoration(new LinearLayoutDivider(context, LinearLayoutManager.HORIZONTAL, 4, context.getResources().getColor(R.color.white)));


        }


        public void onConvert(MyPostListBean s, final int position, OnPostItemViewClickListener<MyPostListBean, PostListPicturesBean> listener) {

            // Each field is set or cleared on every bind because holders are reused; skipping an
            // else branch would leak the previous post's data into the row.
            if (s.getMember() != null) {  //用户名和头像
                mTvName.setText(s.getMember().getUsername());
                ImageLoader.getInstance().loadImage(context, s.getMember().getAvatar(), mAvatar);
            } else {
                mTvName.setText("");
                mAvatar.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(s.getCreate_at())) {
                mTvTime.setText(s.getCreate_at());
            } else {
                mTvTime.setText("");
            }

            if (!TextUtils.isEmpty(s.getTitle())) {
                mTvTitle.setText(s.getTitle());
            } else {
                mTvTitle.setText("");
            }

            // Without a university name, the tab keeps whatever text the layout or an earlier bind
            // left.
            if (mFlTab1 != null && university1 != null && !TextUtils.isEmpty(university1.getName())) {
                mFlTab1.setText(university1.getName());
            }

            if (!TextUtils.isEmpty(s.getCollege())) {
                mTvCellegeTab.setText(s.getCollege());
                mTvCellegeTab.setVisibility(View.VISIBLE);
            } else {
                mTvCellegeTab.setVisibility(View.GONE);
            }

            /*浏览,评论,收藏数量*/
            if (!TextUtils.isEmpty(s.getViews())) {
                mTvLookNums.setText(StringUtils2.formatCount(Integer.parseInt(s.getViews())));
            } else {
                mTvLookNums.setText("");
            }
            if (!TextUtils.isEmpty(s.getComments())) {
                mTvCommentsNums.setText(StringUtils2.formatCount(Integer.parseInt(s.getComments())));
            } else {
                mTvCommentsNums.setText("");
            }
            if (!TextUtils.isEmpty(s.getCollects())) {
                mTvCollectsNums.setText(StringUtils2.formatCount(Integer.parseInt(s.getCollects())));
            } else {
                mTvCollectsNums.setText("");
            }

            // Touch forwarding and the image strip are set up only when a listener exists; without
            // one, the strip keeps the visibility and adapter from its last bind.
            if (listener != null) {
                mRvPictures.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Forwards touches on the image strip to the row root, so presses on the
                        // picture area also reach the root; the return value tells the strip
                        // whether the root consumed the event.
                        return mRoot.onTouchEvent(event);
                    }
                });

                /*图片*/
                if (s.getImages() == null || s.getImages().size() < 1) {
                    mRvPictures.setVisibility(View.GONE);
                } else {
                    mRvPictures.setVisibility(View.VISIBLE);

                    // A new picture adapter is built on each bind, wrapping each image string in
                    // order; index i in the click callback therefore matches entry i of
                    // getImages().
                    List<PostListPicturesBean> data = new ArrayList<>();
                    data.clear();
                    for (String images : s.getImages()) {
                        data.add(new PostListPicturesBean(images));
                    }
                    final PostListPicturesAdapter picturesAdapter = new PostListPicturesAdapter(context, R.layout.item_postlist_pictures, data);
                    mRvPictures.setAdapter(picturesAdapter);

                    if (listener != null) {
                        picturesAdapter.setOnItemViewClickListener(new ItemViewClickListener<PostListPicturesBean>() {
                            @Override
                            public void onItemViewClick(View vItem, int index, PostListPicturesBean item) {
                                // position and s are captured when the row is bound, so the
                                // callback reports the post this row showed at that time.
                                listener.onItemViewClick(false, vItem, position, s, index, item);
                            }
                        });
                    }
                }
            }

            if (listener != null) {
                mRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An image index of -1 marks a whole-row click coming from this handler.
                        listener.onItemViewClick(true, v, position, s, -1, null);
                    }
                });
            }
        }
    }

    /**
     * Rows that are already bound are not refreshed; they install the listener on their next bind,
     * while the creation-time row handler sees the new value immediately.
     */
    public void setOnItemSubViewClickListener(OnPostItemViewClickListener<MyPostListBean, PostListPicturesBean> listener) {
        this.listener = listener;
    }


}
