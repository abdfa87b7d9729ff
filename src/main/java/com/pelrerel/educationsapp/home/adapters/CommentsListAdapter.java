/*
 * Shows a loading list of comments, one row per CommentsListBean. The row shows the author,
 * avatar, host label, time and text, plus a reply block naming the commenter and the person
 * replied to. Each holder gets its click listeners once, when it is created: all-replies, whole
 * row, avatar and name. Each listener looks up the clicked comment in the inherited dataList by
 * position at click time and passes it to the inherited listener. isShowAll decides whether the
 * all-replies view appears.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wenld.wenldbanner.AutoTurnViewPager;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.BaseLoadMoreRvAdapter;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;

import imageloader.ImageLoader;

public class CommentsListAdapter extends BaseLoadMoreRvAdapter<CommentsListBean> {

    /**
     * Read only in convert. After setShowAll, rows already bound keep their old visibility until
     * they are bound again.
     */
    private boolean isShowAll = false;
    public CommentsListAdapter(Context mContext) {
        super(mContext);
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    @Override
    public RecyclerView.ViewHolder onMCreateViewHolder(Context mContext, ViewGroup parent, int viewType) {
        // The parent is passed for layout params, and false keeps the row from being attached
        // here. The RecyclerView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commentlis, parent, false);
        CommentsListViewHolder holder = new CommentsListViewHolder(view);
        // Listeners are set once per holder, not on every bind. The clicked item is therefore
        // found by position at click time.
        setMyListener(holder);
        return holder;
    }
    private void setMyListener(CommentsListViewHolder holder) {
        // The listener is checked when the holder is created. Holders built while it is null get
        // no click listeners, so set it before the list first lays out rows.
        if (listener != null) {
            holder.mAllReply.setOnClickListener(new CommentsListAdapter$1(this, holder));
            holder.itemView.setOnClickListener(new CommentsListAdapter$2(this, holder));
            holder.mAvatar.setOnClickListener(new CommentsListAdapter$3(this, holder));
            holder.mName.setOnClickListener(new CommentsListAdapter$4(this, holder));
        }
    }
    @Override
    protected void convert(BaseRvViewHolder holder, CommentsListBean t, int position) {
        // A null bean, or a holder of another type, leaves the row's views as they were.
        if(t != null){
            if(holder instanceof CommentsListViewHolder){
                CommentsListViewHolder viewHolder = (CommentsListViewHolder) holder;
                viewHolder.mName.setText(t.getMember() != null ? t.getMember().getUsername() : "");
                // Without a member the avatar is cleared, so a recycled row shows no earlier image.
                if(t.getMember() != null){
                    ImageLoader.getInstance().loadImage(mContext,t.getMember().getAvatar(),viewHolder.mAvatar);
                } else {
                    viewHolder.mAvatar.setImageDrawable(null);
                }
                viewHolder.mContent.setText(t.getContent());
                viewHolder.mTime.setText(t.getCreate_at());
                // The host label shows only for comments with is_host set. It is hidden otherwise,
                // so recycled rows do not keep it.
                if(t.isIs_host()){
                    viewHolder.mLabel.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.mLabel.setVisibility(View.GONE);
                }
                if(isShowAll){
                    viewHolder.mAllReply.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.mAllReply.setVisibility(View.GONE);
                }

                // 回复
                if(t.getParent_member() == null || t.getParent_member() == null){
                    viewHolder.mTvReplayName.setText("");
                }else{
                    viewHolder.mTvReplayName.setText(t.getParent_member().getUsername());
                }
                // A trailing space is added after the commenter's name. With no member or an empty
                // name the field is cleared.
                if(t.getMember() == null || TextUtils.isEmpty(t.getMember().getUsername())){
                    viewHolder.mTvName.setText("");
                }else{
                    viewHolder.mTvName.setText(t.getMember().getUsername()+" ");
                }
                // Empty or null content clears the reply text, so no text from an earlier row is
                // left.
                if(TextUtils.isEmpty(t.getContent())){
                    viewHolder.mTvConent.setText("");
                }else{
                    viewHolder.mTvConent.setText(t.getContent());
                }

            }
        }
    }
    /**
     * Looks up every row view once, in the constructor, so binding only sets values.
     */
    class CommentsListViewHolder extends BaseRvViewHolder {
        private EaseImageView mAvatar;// 头像
        private TextView mName ; // 名称
        private TextView mLabel;// 主播
        private TextView mTime;// 时间
        private TextView mContent;// 内容
        private TextView mAllReply; // 全部显示
        private AutoTurnViewPager mBanners;
        private TextView mTitle;

        private ConstraintLayout mClContent;// cl回复内容
        private TextView mTvName;// 评论的人
        private TextView mTvReplayName; // 被评论的人
        private TextView mTvConent;// 评论的
        public CommentsListViewHolder(@NonNull View itemView) {
            super(itemView);
            mAvatar = (EaseImageView) getView(R.id.eiv_itemMsg_avatar);
            mName = (TextView) getView(R.id.tv_itemMsg_name);
            mLabel = (TextView) getView(R.id.tv_itemMsg_label);
            mTime = (TextView) getView(R.id.tv_itemMsg_time);
            mContent = (TextView) getView(R.id.tv_itemMsg_content);
            mAllReply = (TextView) getView(R.id.tv_item_comments_all);
            mClContent = (ConstraintLayout) getView(R.id.cl_comments_sub_replay_root);
            mTvName = (TextView) getView(R.id.tv_comments_sub_name);
            mTvReplayName = (TextView) getView(R.id.tv_comments_sub_replay_name);
            mTvConent = (TextView) getView(R.id.tv_comments_sub_content);

            // The reply block's background is made transparent for every row.
            mClContent.setBackgroundResource(R.color.transparent);
        }
    }

}
