/*
 * Displays rows in a load-more RecyclerView. Each row shows a post author's name and avatar, a
 * time, the post title, a content text, a university name taken from the logged-in user's info,
 * and a horizontal strip of the post's images. onMCreateViewHolder inflates item_post_replay into
 * a holder that finds its views and sets up the picture strip once. convert hands each non-null
 * bean and the inherited listener to the holder's onConvert, which fills the fields and attaches a
 * fresh pictures adapter on every bind.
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
import com.pelrerel.educationsapp.user.otherbeans.ReplyPostListBean;

import listener.ItemViewClickListener;

import imageloader.ImageLoader;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class ReplyPostListAdapter extends BaseLoadMoreRvAdapter<ReplyPostListBean> {
    private final UserInfo userInfo = UserManager.getInstance().getUserInfo();

    public ReplyPostListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_replay, parent, false);
        RecyclerView.ViewHolder viewHolder = new ReplayPostViewHolder(view);
        return viewHolder;
    }

    // 绑定数据
    @Override
    protected void convert(BaseRvViewHolder holder, ReplyPostListBean bean, final int i) {
        // Only holders of this adapter's own type are bound. Null beans are skipped, so onConvert
        // can use bean without checking it.
        if (holder instanceof ReplayPostViewHolder) {
            ReplayPostViewHolder viewHolder = (ReplayPostViewHolder) holder;
            if(null != bean)
                viewHolder.onConvert(bean, i, listener);
        }
    }

    private class ReplayPostViewHolder extends BaseRvViewHolder {

        private Context context;
        private ConstraintLayout mRoot;
        private EaseImageView mAvatar;
        private TextView mTvName, mTvTime, mTvTitle, mTvLookNums, mTvCommentsNums, mTvCollectsNums, mTvContent, mFlTab1;
        private RecyclerView mRvPictures;
        private LinearLayout mLookNumbs, mMember;
        private List<PostListPicturesBean> picturesBeans;
        private UserInfo.University1Bean university1;

        public ReplayPostViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            // The university shown on every row comes from the logged-in user's info, read once
            // when the holder is created. If the user info or its university1 is missing,
            // university1 stays null and the tab text is never set.
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null && userInfo.getUniversity1() != null)
                university1 = userInfo.getUniversity1();
            mRoot = getView(R.id.cl_itemPostReply_root);
            mTvName = getView(R.id.tv_itemSubList_name);
            mAvatar = getView(R.id.eiv_itemSubList_avatar);
            mTvTime = getView(R.id.tv_itemSubList_time);
            mTvTitle = getView(R.id.tv_itemSubList_title);
            mRvPictures = getView(R.id.rv_sublist_images);
            mTvContent = getView(R.id.tv_itemPostReply_content);
            mFlTab1 = getView(R.id.tv_itemSubList_universityTab1);
            mTvLookNums = getView(R.id.tv_itemSubList_shareNumbers);
            mTvCommentsNums = getView(R.id.tv_itemSubList_commentsNumbers);
            mTvCollectsNums = getView(R.id.tv_itemSubList_collectsNumbers);
            // The picture strip scrolls horizontally and gets a white LinearLayoutDivider with
            // size argument 4. This is done once per holder rather than on each bind.
            mRvPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mRvPictures.addItemDecoration(new LinearLayoutDivider(context, LinearLayoutManager.HORIZONTAL, 4, context.getResources().getColor(R.color.white)));
        }

        /**
         * Fills the row from one non-null bean, writing each field only when its source value is
         * present. The author name and avatar need both the post and its member to be non-null.
         */
        public void onConvert(final ReplyPostListBean bean, int i, ItemViewClickListener<ReplyPostListBean> listener) {
            if (bean.getPost() != null && bean.getPost().getMember() != null ) {
                mTvName.setText(bean.getPost().getMember().getUsername());
                ImageLoader.getInstance().load(context, bean.getPost().getMember().getAvatar(), mAvatar);
            }

            if ( !TextUtils.isEmpty(bean.getCreate_at()))
                mTvTime.setText(bean.getCreate_at());

            if (bean.getPost() != null && !TextUtils.isEmpty(bean.getPost().getTitle()))
                mTvTitle.setText(bean.getPost().getTitle());

            if ( !TextUtils.isEmpty(bean.getContent()))
                mTvContent.setText(bean.getContent());

            if (mFlTab1 != null && university1 != null && !TextUtils.isEmpty(university1.getName())) {
                mFlTab1.setText(university1.getName());
            }

            if (null != listener) {
                // Touches on the nested picture list are passed to the row root's onTouchEvent, so
                // a press on the images also reaches the root's own touch handling.
                mRvPictures.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return mRoot.onTouchEvent(event);
                    }
                });
                // If there is at least one image URL, each URL becomes a PostListPicturesBean and
                // a new PostListPicturesAdapter is attached. For example, two URLs give a visible
                // strip of two items. A null or empty list hides the strip with GONE.
                if (bean.getPost() != null && bean.getPost().getImages() != null && bean.getPost().getImages().size()>= 1) {
                    mRvPictures.setVisibility(View.VISIBLE);
                    List<PostListPicturesBean> picturesBeans = new ArrayList<>();
                    picturesBeans.clear();
                    for (String banner : bean.getPost().getImages()) {
                        picturesBeans.add(new PostListPicturesBean(banner));
                    }
                    PostListPicturesAdapter postListPicturesAdapter = new PostListPicturesAdapter(
                            context, R.layout.item_postlist_pictures, picturesBeans
                    );
                    mRvPictures.setAdapter(postListPicturesAdapter);
                }else{
                    mRvPictures.setVisibility(View.GONE);
                }
            }
        }
    }
}
