/*
 * Renders post rows through BaseRvAdapter's id-based holder. Each row shows the author name and
 * avatar, creation time, title, the current user's first university name, and the view, comment
 * and collect counts formatted by StringUtils2.formatCount. Only the two-argument constructor
 * reads the university from UserManager, and it keeps it in university1. The one-argument
 * constructor leaves university1 null, so adapters built that way never fill the university tab.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.university.otherbeans.PostListBean;

import app.util.StringUtils2;

import imageloader.ImageLoader;

import user.UserManager;

public class SubUniversityPostListAdapter extends BaseRvAdapter<PostListBean> {
    /**
     * Read once at construction, so a later change to the signed-in user's university does not
     * show until a new adapter is made.
     */
    private UserInfo.University1Bean university1;
    public SubUniversityPostListAdapter(Context context) {
        super(context);
    }

    public SubUniversityPostListAdapter(Context context, int viewType) {
        super(context, viewType);
        // Each step asks UserManager again. A missing user or university leaves university1 null.
        if (UserManager.getInstance().getUserInfo()!=null){
            if (UserManager.getInstance().getUserInfo().getUniversity1()!=null){
                university1=UserManager.getInstance().getUserInfo().getUniversity1();
            }
        }
    }

    @Override
    protected void convert(BaseRvViewHolder holder, PostListBean bean, int position) {
        if (bean!=null){
            if (bean.getMember()!=null){
                // Name and avatar are set only when the post has a member.
                holder.setText(R.id.tv_itemSubList_name,bean.getMember().getUsername());
                ImageLoader.getInstance().loadImage(mContext,bean.getMember().getAvatar(),(ImageView)holder.getView(R.id.eiv_itemSubList_avatar));
            }
            // Time and title are set only when non-empty; otherwise the text views keep their
            // existing text.
            if (!TextUtils.isEmpty(bean.getCreate_at())){
                holder.setText(R.id.tv_itemSubList_time,bean.getCreate_at());
            }
            if (!TextUtils.isEmpty(bean.getTitle())){
                holder.setText(R.id.tv_itemSubList_title,bean.getTitle());
            }
            RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.rv_sublist_images);
            // Uses the same university name for every row; the row's bean does not affect this
            // tab.
            if (university1!=null&&!TextUtils.isEmpty(university1.getName())){
                holder.setText(R.id.tv_itemSubList_universityTab1,university1.getName());
            }
            // Each count is shown only when zero or more. A negative value, for example -1, skips
            // the setText and leaves the view's existing text.
            if (bean.getViews()>=0){
                holder.setText(R.id.tv_itemSubList_shareNumbers,StringUtils2.formatCount(bean.getViews()));
            }
            if (bean.getComments()>=0){
                holder.setText(R.id.tv_itemSubList_commentsNumbers,StringUtils2.formatCount(bean.getComments()));
            }
            if (bean.getCollects()>=0){
                holder.setText(R.id.tv_itemSubList_collectsNumbers,StringUtils2.formatCount(bean.getCollects()));
            }
        }

    }
}
