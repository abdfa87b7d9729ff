/*
 * Uses ButterKnife to fill MessageDetailsActivity's title bar, pull-to-refresh list, comment field
 * and two icons. Clicks on both icons go to the single onViewClicked(View), so that method must
 * tell them apart by the view it receives. Each clickable icon is also held in a field of its own
 * for unbind. unbind nulls the target's fields, removes both listeners and throws if called a
 * second time.
 */
package com.pelrerel.educationsapp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
    private MessageDetailsActivity target;
    private View likesView;
    private View commentsView;

    @UiThread
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
        target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        // The comments icon is looked up and wired before the comment field and the likes icon; a
        // missing id stops binding at the first failing lookup.
        view = Utils.findRequiredView(source, R.id.iv_postDetails_comments, "field 'ivPostDetailsComments' and method 'onViewClicked'");
        target.ivPostDetailsComments = Utils.castView(view, R.id.iv_postDetails_comments, "field 'ivPostDetailsComments'", ImageView.class);
        commentsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked comments icon, which is how the shared handler knows which
                // icon fired.
                target.onViewClicked(p0);
            }
        });
        target.etTribeComment = Utils.findRequiredViewAsType(source, R.id.et_tribe_comment, "field 'etTribeComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_postDetails_likes, "field 'ivPostDetailsLikes' and method 'onViewClicked'");
        target.ivPostDetailsLikes = Utils.castView(view, R.id.iv_postDetails_likes, "field 'ivPostDetailsLikes'", ImageView.class);
        likesView = view;
        // Same handler as the comments icon; only the view passed in differs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitleBar = null;
        target.mPullLoadMoreRecyclerView = null;
        target.ivPostDetailsComments = null;
        target.etTribeComment = null;
        target.ivPostDetailsLikes = null;

        // The saved references are needed here because the target's icon fields were nulled just
        // above.
        commentsView.setOnClickListener(null);
        commentsView = null;
        likesView.setOnClickListener(null);
        likesView = null;
    }
}
