/*
 * Looks up the widgets of ExperienceDetailsActivity's layout and stores them in that activity's
 * fields, and forwards taps on six of them to its onViewClicked method. The constructor does all
 * the lookups and attaches the listeners. The six clickable views are also kept in this object's
 * own fields, so that unbind can later remove their listeners. unbind nulls every field it set,
 * and it may run only once per binding.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wenld.wenldbanner.AutoTurnViewPager;
import com.wenld.wenldbanner.DefaultPageIndicator;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

public class ExperienceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private ExperienceDetailsActivity target;

  /**
   * These six views are the ones with click listeners. They are kept here because unbind nulls the
   * target's fields before it removes the listeners, so it cannot reach the views through the
   * target.
   */
  private View avatarView;
  private View nameView;
  private View likeView;
  private View commentsView;
  private View collectView;
  private View pictureView;

  @UiThread
  public ExperienceDetailsActivity_ViewBinding(ExperienceDetailsActivity target) {
    // Uses the window's decor view as the root to search, so every ID is found anywhere in the
    // activity's window. The content view must already be set when this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceDetailsActivity_ViewBinding(final ExperienceDetailsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the ID is missing or the view has the wrong type.
    // The quoted description names the field in that error message.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_experience_tab1, "field 'mTvTab1'", TextView.class);
    View view;
    // Finding and casting in two steps keeps the plain View in a local, so the same view can be
    // stored in avatarView and given a listener.
    view = Utils.findRequiredView(source, R.id.eIv_experience_avatar, "field 'eIvExperienceAvatar' and method 'onViewClicked'");
    target.eIvExperienceAvatar = Utils.castView(view, R.id.eIv_experience_avatar, "field 'eIvExperienceAvatar'", EaseImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each of the six listeners calls the
    // same onViewClicked, so that method must tell the views apart by the clicked view, for
    // example by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Tapping the author's name goes through the same onViewClicked path as the avatar, with the
    // name view passed as the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_experience_name, "field 'tvExperienceName' and method 'onViewClicked'");
    target.tvExperienceName = Utils.castView(view, R.id.tv_experience_name, "field 'tvExperienceName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_experience_time, "field 'tvExperienceTime'", TextView.class);
    target.ivExperienceMore = Utils.findRequiredViewAsType(source, R.id.iv_experience_more, "field 'ivExperienceMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_experience_like, "field 'tvExperienceLike' and method 'onViewClicked'");
    target.tvExperienceLike = Utils.castView(view, R.id.tv_experience_like, "field 'tvExperienceLike'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clExperienceRoot = Utils.findRequiredViewAsType(source, R.id.cl_experience_root, "field 'clExperienceRoot'", ConstraintLayout.class);
    target.tvExperienceTitle = Utils.findRequiredViewAsType(source, R.id.tv_experience_title, "field 'tvExperienceTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_experience_web, "field 'webView'", WebView.class);
    target.mRvFileList = Utils.findRequiredViewAsType(source, R.id.rv_experience_files, "field 'mRvFileList'", RecyclerView.class);
    // The comment icon is both stored on the target and kept in commentsView, so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_postDetails_comments, "field 'ivPostDetailsComments' and method 'onViewClicked'");
    target.ivPostDetailsComments = Utils.castView(view, R.id.iv_postDetails_comments, "field 'ivPostDetailsComments'", ImageView.class);
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTribeComment = Utils.findRequiredViewAsType(source, R.id.et_tribe_comment, "field 'etTribeComment'", EditText.class);
    // The view with ID iv_postDetails_likes is stored in the target's ivCollect field and kept in
    // collectView. The description string records both names.
    view = Utils.findRequiredView(source, R.id.iv_postDetails_likes, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_postDetails_likes, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_experience_progressbar, "field 'mProgress'", ProgressBar.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_postDetails_commentList, "field 'rvCommentList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mFlbanner = Utils.findRequiredViewAsType(source, R.id.fl_experience_banner, "field 'mFlbanner'", FrameLayout.class);
    target.autoTurnViewPager = Utils.findRequiredViewAsType(source, R.id.autoTurnViewPager, "field 'autoTurnViewPager'", AutoTurnViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.ip_banner_indicator, "field 'indicator'", DefaultPageIndicator.class);
    // The single-picture view is the last of the six clickable views; mTvBannerNums and
    // mTabLayoutComment after it are only looked up.
    view = Utils.findRequiredView(source, R.id.eiv_postDetails_picture, "field 'eivSingleImage' and method 'onViewClicked'");
    target.eivSingleImage = Utils.castView(view, R.id.eiv_postDetails_picture, "field 'eivSingleImage'", EaseImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvBannerNums = Utils.findRequiredViewAsType(source, R.id.tv_postDetails_numbs, "field 'mTvBannerNums'", TextView.class);
    target.mTabLayoutComment = Utils.findRequiredViewAsType(source, R.id.tl_postDetails_tabs, "field 'mTabLayoutComment'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be cleared at once while the fields below are still
    // nulled through the local.
    ExperienceDetailsActivity target = this.target;
    // A second unbind, or one after a failed clear, finds target null and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding its widgets after teardown. Any
    // code that reads these fields after unbind gets null.
    target.appTitleBar = null;
    target.mTvTab1 = null;
    target.eIvExperienceAvatar = null;
    target.tvExperienceName = null;
    target.tvExperienceTime = null;
    target.ivExperienceMore = null;
    target.tvExperienceLike = null;
    target.clExperienceRoot = null;
    target.tvExperienceTitle = null;
    target.webView = null;
    target.mRvFileList = null;
    target.ivPostDetailsComments = null;
    target.etTribeComment = null;
    target.ivCollect = null;
    target.mProgress = null;
    target.rvCommentList = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.mFlbanner = null;
    target.autoTurnViewPager = null;
    target.indicator = null;
    target.eivSingleImage = null;
    target.mTvBannerNums = null;
    target.mTabLayoutComment = null;

    // Each anonymous listener holds a reference to the activity, so removing it breaks the link
    // from the view back to the activity. These calls assume the constructor finished, because a
    // partial bind would leave these fields null.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
  }
}
