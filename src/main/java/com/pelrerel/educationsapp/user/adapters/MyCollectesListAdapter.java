/*
 * Binds a user's collected posts into a load-more list, where each row shows the author, time,
 * title, two tags, view, comment and collect counts and a horizontal strip of pictures. The base
 * adapter calls onMCreateViewHolder to build holders and convert to bind them, and convert passes
 * the item, position and the adapter's current callback to the holder's onConvert. One
 * OnPostItemViewClickListener receives both row clicks and picture clicks, which it tells apart by
 * a boolean flag and a picture index. The callback must be set before rows are bound, because
 * onConvert wires touch and click handling only when it is non-null.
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
import com.pelrerel.educationsapp.user.otherbeans.MyCollectesListBean;

import listener.ItemViewClickListener;
import listener.OnPostItemViewClickListener;

import app.util.StringUtils2;

import imageloader.ImageLoader;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectesListAdapter extends BaseLoadMoreRvAdapter<MyCollectesListBean> {

    /**
     * Read at bind time, so replacing it only affects rows bound afterwards.
     */
    private OnPostItemViewClickListener<MyCollectesListBean, PostListPicturesBean> listener;

    public MyCollectesListAdapter(Context context) {
        super(context);
    }


    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new MyCollectesListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_postlist, parent, false));
    }

    @Override
    protected void convert(BaseRvViewHolder holder, MyCollectesListBean item, int position) {
        // A holder of any other class is left unbound.
        if (holder instanceof MyCollectesListViewHolder) {
            ((MyCollectesListViewHolder) holder).onConvert(item, position, listener);
        }
    }

    public void setOnItemViewClickListener(OnPostItemViewClickListener<MyCollectesListBean, PostListPicturesBean> listener) {
        this.listener = listener;
    }

    class MyCollectesListViewHolder extends BaseRvViewHolder {

        private ConstraintLayout mRoot; //订阅列表
        private TextView mTvName; //订阅列表名字
        private EaseImageView mAvatar; //订阅列表头像
        private TextView mTvTime; //发布时间
        private TextView mTvTitle; //标题
        private RecyclerView mRvPictures;  //横向图片列表


        private TextView mFlTab1;  //顶部第一个分类标签
        private TextView mTvCollegeTab;  //顶部第二个分类标签
        private TextView mTvLookNums;     //分享数
        private TextView mTvCommentsNums; //评论数
        private TextView mTvCollectsNums; //收藏数

        private LinearLayout mMember;
        private LinearLayout mLookNumbs;


        private List<PostListPicturesBean> picturesBeans;//图片列表数据
        private Context context;
        private UserInfo.University1Bean university1;

        public MyCollectesListViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            if (UserManager.getInstance().getUserInfo() != null) {
                if (UserManager.getInstance().getUserInfo().getUniversity1() != null) {
                    university1 = UserManager.getInstance().getUserInfo().getUniversity1();
                }
            }
            mRoot = getView(R.id.cl_postList_root);
            mTvName = getView(R.id.tv_itemSubList_name);
            mAvatar = getView(R.id.eiv_itemSubList_avatar);
            mTvTime = getView(R.id.tv_itemSubList_time);
            mTvTitle = getView(R.id.tv_itemSubList_title);
            mRvPictures = getView(R.id.rv_sublist_images);
            mFlTab1 = getView(R.id.tv_itemSubList_universityTab1);


            mTvCollegeTab = getView(R.id.tv_itemSubList_cellegeTab2);

            mTvLookNums = getView(R.id.tv_itemSubList_shareNumbers);
            mTvCommentsNums = getView(R.id.tv_itemSubList_commentsNumbers);
            mTvCollectsNums = getView(R.id.tv_itemSubList_collectsNumbers);

            // The horizontal layout and the white divider of size 4 are set once per holder rather
            // than on each bind, so recycling a row does not stack extra decorations.
            mRvPictures.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mRvPictures.addItemDecoration(new LinearLayoutDivider(context, LinearLayoutManager.HORIZONTAL, 4, context.getResources().getColor(R.color.white)));
        }

        /**
         * An empty author, time, title, college name or count is cleared, and the college tab is
         * hidden when empty.
         */
        public void onConvert(MyCollectesListBean item, final int position, final OnPostItemViewClickListener<MyCollectesListBean, PostListPicturesBean> listener) {
            // A null item skips every field, so a recycled row keeps its previous content, but the
            // row click listener below is still attached with a null item.
            if (item != null) {
                if (item.getMember() != null) {
                    mTvName.setText(item.getMember().getUsername());
                    ImageLoader.getInstance().display(context, item.getMember().getAvatar(), mAvatar);
                } else {
                    mTvName.setText("");
                    mAvatar.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(item.getCreate_at())) {
                    mTvTime.setText(item.getCreate_at());
                } else {
                    mTvTime.setText("");
                }
                if (!TextUtils.isEmpty(item.getTitle())) {
                    mTvTitle.setText(item.getTitle());
                } else {
                    mTvTitle.setText("");
                }
                if (mFlTab1 != null) {
                    if (!TextUtils.isEmpty(item.getCollege_name())) {
                        mFlTab1.setText(item.getCollege_name());
                    } else {
                        mFlTab1.setText("");
                    }
                }

                // The first tag is kept and emptied, but this second tag is removed from the
                // layout when empty so it leaves no gap.
                if (!TextUtils.isEmpty(item.getCollege())) { //添加标签
                    mTvCollegeTab.setText(item.getCollege());
                    mTvCollegeTab.setVisibility(View.VISIBLE);
                } else {
                    mTvCollegeTab.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getViews())) {
                    // Counts arrive as strings and are parsed before formatting, e.g. "1234"
                    // becomes 1234 before StringUtils2.formatCount. A non-numeric string makes
                    // Integer.parseInt throw NumberFormatException out of the bind.
                    mTvLookNums.setText(StringUtils2.formatCount(Integer.parseInt(item.getViews())));
                } else {
                    mTvLookNums.setText("");
                }
                if (!TextUtils.isEmpty(item.getComments())) {
                    mTvCommentsNums.setText(StringUtils2.formatCount(Integer.parseInt(item.getComments())));
                } else {
                    mTvCommentsNums.setText("");
                }
                if (!TextUtils.isEmpty(item.getCollects())) {
                    mTvCollectsNums.setText(StringUtils2.formatCount(Integer.parseInt(item.getCollects())));
                } else {
                    mTvCollectsNums.setText("");
                }
                // With no callback, this whole block is skipped, so the strip keeps the visibility
                // and adapter it had from an earlier bind.
                if (listener != null) {
                    //图片列表的触摸事件交给根布局处理
                    mRvPictures.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Returning the root's result decides whether the strip handles the
                            // event itself; when the root consumes the touch, the strip's own
                            // onTouchEvent is not called.
                            return mRoot.onTouchEvent(event);
                        }
                    });
                    // One or more images show the strip, and a null or empty list hides it. Each
                    // bind builds a fresh picture adapter, wrapping each image string in a
                    // PostListPicturesBean in list order.
                    if (item.getImages() != null && item.getImages().size() >= 1) {
                        mRvPictures.setVisibility(View.VISIBLE);
                        List<PostListPicturesBean> adapterList = new ArrayList<>();
                        adapterList.clear();
                        for (String string : item.getImages()
                        ) {
                            adapterList.add(new PostListPicturesBean(string));
                        }

                        PostListPicturesAdapter adapter = new PostListPicturesAdapter(context,
                                R.layout.item_postlist_pictures,
                                adapterList);
                        mRvPictures.setAdapter(adapter);
                        if (listener != null) {
                            adapter.setOnItemViewClickListener(new ItemViewClickListener<PostListPicturesBean>() {
                                @Override
                                public void onItemViewClick(View v, int position2, PostListPicturesBean bean) {
                                    // position is the row index and position2 the picture index;
                                    // the false flag marks a picture click, unlike the true flag
                                    // that the row listener sends.
                                    listener.onItemViewClick(false, v, position, item, position2, bean);
                                }
                            });
                        }
                    } else {
                        mRvPictures.setVisibility(View.GONE);
                    }
                }
            }
            if (listener != null) {
                // A new listener is attached on each bind that has a callback, replacing the
                // earlier one, so the captured position and item match the current bind.
                mRoot.setOnClickListener(new MyCollectesListAdapter$MyCollectesListViewHolder$3(this, listener, position, item));
            }
        }
    }


}
