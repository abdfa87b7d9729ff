/*
 * Binds one reply row inside a comment's nested list: the replier's name, the name of the member
 * being replied to, and the reply text. Each field is set to an empty string when its value is
 * missing, so a recycled row shows no stale text. onConvert also makes a row click report the
 * row's position and reply bean to the given listener; parentCommentBean is not read.
 */
package com.pelrerel.educationsapp.post.viewholders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;

import listener.ItemViewClickListener;

public class CommentsReplyViewholder extends BaseRvViewHolder {
    private TextView mTvName;
    private TextView mTvReplayName;
    private TextView mTvConent;
    private Context context;

    public CommentsReplyViewholder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        mTvName = (TextView) getView(R.id.tv_comments_sub_name);
        mTvReplayName = (TextView) getView(R.id.tv_comments_sub_replay_name);
        mTvConent = (TextView) getView(R.id.tv_comments_sub_content);
    }

    /**
     * A null reply returns before any view is touched, leaving the previous text in place. The
     * click handler is set only when a listener is given, so with a null listener a recycled row
     * keeps any earlier handler.
     */
    public void onConvert(CommentsListBean parentCommentBean, CommentsListBean commentsListBean, int position, ItemViewClickListener<CommentsListBean> listener) {
        if (commentsListBean == null) {
            return;
        }
        if (listener != null) itemView.setOnClickListener(v -> listener.onItemViewClick(v, position, commentsListBean));
        if (commentsListBean.getParent_member() != null) {
            mTvReplayName.setText(commentsListBean.getParent_member().getUsername());
        } else {
            mTvReplayName.setText("");
        }
        // A trailing space separates the replier's name from the text that follows, e.g. username
        // ab is shown as "ab ". A missing member or empty name gives an empty string with no
        // space.
        if (commentsListBean.getMember() != null && !TextUtils.isEmpty(commentsListBean.getMember().getUsername()))
            mTvName.setText(commentsListBean.getMember().getUsername() + " ");
        else
            mTvName.setText("");
        if (!TextUtils.isEmpty(commentsListBean.getContent()))
            mTvConent.setText(commentsListBean.getContent());
        else {
            mTvConent.setText("");
        }
    }

}
