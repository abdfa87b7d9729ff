/*
 * Connects PostCommentsListActivity's annotated fields to the views in its layout, and sends taps
 * on the back, comments and likes icons to onViewClicked. The constructor looks up each view under
 * a root view. unbind undoes this by setting the activity's fields to null and removing the click
 * listeners, and it may run only once per binding.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PostCommentsListActivity_ViewBinding implements Unbinder {
  private PostCommentsListActivity target;

  private View view2131296665;

  private View view2131296661;

  private View view2131296662;

  /**
   * When no root is given, lookups search the activity window's decor view, so this constructor
   * must run after the content view is set.
   */
  @UiThread
  public PostCommentsListActivity_ViewBinding(PostCommentsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentsListActivity_ViewBinding(final PostCommentsListActivity target,
      View source) {
    this.target = target;

    View view;
    // The view found is cast into the field and also kept in view2131296665, so unbind can remove
    // its listener later. The lookup fails if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_post_back, "field 'ivPostBack' and method 'onViewClicked'");
    target.ivPostBack = Utils.castView(view, R.id.iv_post_back, "field 'ivPostBack'", ImageView.class);
    view2131296665 = view;
    // DebouncingOnClickListener filters out repeated taps. Each tap reaches onViewClicked with the
    // tapped view, and that method switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the comment box get no listener, so no separate view field is kept for them.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_postDetails_comments, "field 'ivPostDetailsComments' and method 'onViewClicked'");
    target.ivPostDetailsComments = Utils.castView(view, R.id.iv_postDetails_comments, "field 'ivPostDetailsComments'", ImageView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTribeComment = Utils.findRequiredViewAsType(source, R.id.et_tribe_comment, "field 'etTribeComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_postDetails_likes, "field 'ivPostDetailsLikes' and method 'onViewClicked'");
    target.ivPostDetailsLikes = Utils.castView(view, R.id.iv_postDetails_likes, "field 'ivPostDetailsLikes'", ImageView.class);
    view2131296662 = view;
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
    PostCommentsListActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null. Its network callbacks check for that before
    // touching the list or the input.
    target.ivPostBack = null;
    target.mPullLoadMoreRecyclerView = null;
    target.ivPostDetailsComments = null;
    target.etTribeComment = null;
    target.ivPostDetailsLikes = null;

    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
