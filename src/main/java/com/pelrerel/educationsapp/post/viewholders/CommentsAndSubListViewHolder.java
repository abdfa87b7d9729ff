/*
 * Binds one top-level comment row in a RecyclerView: the author's avatar and name, a host label,
 * the time, the text, a "view all replies" link and a nested list of replies. The constructor
 * looks up the child views, attaches the fixed click handlers, and sets up the nested list's
 * layout manager and divider. onbindView then fills the views from a CommentsListBean and stores
 * the bean and listener in fields. Every click path (root, avatar, name, all-replies link and any
 * reply row) reports to that one listener with the holder's current adapter position and the
 * stored parent bean.
 */
package com.pelrerel.educationsapp.post.viewholders;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wenld.wenldbanner.AutoTurnViewPager;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.viewholders.BaseRvViewHolder;
import com.pelrerel.educationsapp.common.weiget.LinearLayoutDivider;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;
import com.pelrerel.educationsapp.post.adapters.CommentsReplayAdapter;

import listener.OnPostItemViewClickListener;
import listener.ItemViewClickListener;

import app.util.ScreenUtils;

import imageloader.ImageLoader;

public class CommentsAndSubListViewHolder extends BaseRvViewHolder {
    private TextView mTitle;
    private AutoTurnViewPager mBanners;
    private LinearLayout mRoot;
    private EaseImageView mAvatar;
    private TextView mName;
    private TextView mLabel;
    private TextView mTime;
    private TextView mContent;
    private RecyclerView mRvReplayList;
    private TextView mAllReply;
    /**
     * Written by onbindView and read by every click handler when a click happens, so the handlers
     * made in the constructor always act on the most recently bound bean and listener.
     */
    CommentsListBean commentsListBean;
    OnPostItemViewClickListener<CommentsListBean, CommentsListBean> listener;
    private Context context;

    public CommentsAndSubListViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        mRoot = (LinearLayout) getView(R.id.fl_comments_root);
        mAvatar = (EaseImageView) getView(R.id.eiv_itemMsg_avatar);
        mName = (TextView) getView(R.id.tv_itemMsg_name);
        mLabel = (TextView) getView(R.id.tv_itemMsg_label);
        mTime = (TextView) getView(R.id.tv_itemMsg_time);
        mContent = (TextView) getView(R.id.tv_itemMsg_content);
        mRvReplayList = (RecyclerView) getView(R.id.rv_commentList_replayList);
        mAllReply = (TextView) getView(R.id.tv_item_comments_all);
        // Runs before any bind, while the bean and listener fields are still null, so clicks that
        // arrive before the first bind fail the null checks and are ignored.
        setMyListener();
        mRvReplayList.setLayoutManager(new LinearLayoutManager(context));
        // The divider is added once per holder, because RecyclerView keeps a list of decorations
        // and adding one on every bind would stack dividers; it gets 1, an 8 dp value converted to
        // pixels, and white.
        mRvReplayList.addItemDecoration(new LinearLayoutDivider(context, 1, ScreenUtils.dp2px(8.0F, context),
                context.getResources().getColor(R.color.white)));
    }

    /**
     * Stores the bean and listener before the null check, so a null bean disables every click
     * handler while the views keep showing whatever row was bound before.
     */
    public void onbindView(CommentsListBean bean, int position, OnPostItemViewClickListener<CommentsListBean, CommentsListBean> listener) {
        this.commentsListBean = bean;
        this.listener = listener;
        if (bean == null) {
            return;
        }
        mName.setText(bean.getMember() != null ? bean.getMember().getUsername() : "");
        // When there is no member, the avatar drawable is cleared and the name set to empty, so a
        // recycled view does not keep the previous author's picture or name.
        if (bean.getMember() != null) {
            ImageLoader.getInstance().display(context, bean.getMember().getAvatar(), mAvatar);

        } else {
            mAvatar.setImageDrawable(null);
        }
        mContent.setText(bean.getContent());
        mTime.setText(bean.getCreate_at());
        if (bean.isIs_host()) {
            mLabel.setVisibility(View.VISIBLE);
        } else {
            mLabel.setVisibility(View.GONE);
        }
        // The total arrives as a string. The link is shown only when that string parses to a
        // positive number: "3" shows 查看全部3回复>>, while an empty string or "0" hides it. A
        // non-numeric value makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(bean.getTotal_comments()) && Integer.parseInt(bean.getTotal_comments()) > 0) {
            mAllReply.setText("查看全部" + bean.getTotal_comments() + "回复>>");
            mAllReply.setVisibility(View.VISIBLE);
        } else {
            mAllReply.setVisibility(View.GONE);
            mAllReply.setText("查看全部" + "回复>>");
        }

        // A new handler is attached on every bind. It reads the adapter position at click time and
        // skips -1 (NO_POSITION), which is returned, for example, while the item is being removed.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (listener != null && commentsListBean != null && position >= 0) {
                    listener.onItemViewClick(true, v, position, commentsListBean, 0, null);
                }
            }
        });
        // A fresh CommentsReplayAdapter is built on each bind from this bean, so a recycled row
        // never shows another comment's replies. A null or empty reply list hides the nested list
        // instead.
        if (bean.getComments() != null && !bean.getComments().isEmpty()) {
            mRvReplayList.setVisibility(View.VISIBLE);
            CommentsReplayAdapter adapter = new CommentsReplayAdapter(context, bean);
            mRvReplayList.setAdapter(adapter);
            adapter.setDataListNotifiyAll(bean.getComments());
            adapter.setOnItemViewClickListener(new ItemViewClickListener<CommentsListBean>() {
                @Override
                public void onItemViewClick(View view, int position, CommentsListBean item) {
                    // The reply's own position and item are overwritten or ignored: a click on any
                    // reply is reported as a click on the parent comment, at this holder's
                    // position.
                    position = getAdapterPosition();
                    if (listener != null && commentsListBean != null && position >= 0) {
                        listener.onItemViewClick(true, view, position, commentsListBean, 0, null);
                    }
                }
            });
        } else {
            mRvReplayList.setVisibility(View.GONE);
        }
    }

    /**
     * These three handlers are set once per holder and behave the same as the root handler. Each
     * passes true, the clicked view, the position, the parent bean, 0 and null.
     */
    private void setMyListener() {
        mAllReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (listener != null && commentsListBean != null && position >= 0) {
                    listener.onItemViewClick(true, v, position, commentsListBean, 0, null);
                }
            }
        });
        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (listener != null && commentsListBean != null && position >= 0) {
                    listener.onItemViewClick(true, v, position, commentsListBean, 0, null);
                }
            }
        });

        mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (listener != null && commentsListBean != null && position >= 0) {
                    listener.onItemViewClick(true, v, position, commentsListBean, 0, null);
                }
            }
        });
    }
}
