/*
 * Connects the views in PosterDetailsNewActivity's layout to the activity's fields and sends
 * clicks on six of them to its onViewClicked method. The constructor looks up each view by id
 * under a root view, fails if a required view is missing or has the wrong type, and keeps the six
 * clickable views so unbind can detach their listeners. unbind works only once: it nulls every
 * bound field on the activity, removes the listeners and drops its reference to the activity, and
 * a second call throws.
 */
package com.pelrerel.educationsapp.post.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.support.v4.widget.NestedScrollView;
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

public class PosterDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private PosterDetailsNewActivity target;

  /**
   * These six views are kept only so unbind can remove the click listeners set on them.
   */
  private View avatarClickView;
  private View experienceNameClickView;
  private View experienceLikeClickView;
  private View commentsClickView;
  private View collectClickView;
  private View pictureClickView;

  @UiThread
  public PosterDetailsNewActivity_ViewBinding(PosterDetailsNewActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Call this on the UI thread after the activity's content view is set, since every id below must
   * already resolve under source.
   */
  @UiThread
  public PosterDetailsNewActivity_ViewBinding(final PosterDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the description string names the field in that error.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_experience_tab1, "field 'mTvTab1'", TextView.class);
    // Views that also take clicks are first found as a plain View and then cast, so the same
    // reference can hold the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.eIv_experience_avatar, "field 'eIvExperienceAvatar' and method 'onViewClicked'");
    target.eIvExperienceAvatar = Utils.castView(view, R.id.eIv_experience_avatar, "field 'eIvExperienceAvatar'", EaseImageView.class);
    avatarClickView = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so onViewClicked runs once per tap. All six listeners pass the clicked view, so the activity
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience_name, "field 'tvExperienceName' and method 'onViewClicked'");
    target.tvExperienceName = Utils.castView(view, R.id.tv_experience_name, "field 'tvExperienceName'", TextView.class);
    experienceNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_experience_time, "field 'tvExperienceTime'", TextView.class);
    target.ivExperienceMore = Utils.findRequiredViewAsType(source, R.id.iv_experience_more, "field 'ivExperienceMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_experience_like, "field 'tvExperienceLike' and method 'onViewClicked'");
    target.tvExperienceLike = Utils.castView(view, R.id.tv_experience_like, "field 'tvExperienceLike'", TextView.class);
    experienceLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clExperienceRoot = Utils.findRequiredViewAsType(source, R.id.cl_experience_root, "field 'clExperienceRoot'", ConstraintLayout.class);
    target.tvExperienceTitle = Utils.findRequiredViewAsType(source, R.id.tv_experience_title, "field 'tvExperienceTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_experience_web, "field 'webView'", WebView.class);
    target.mRvFileList = Utils.findRequiredViewAsType(source, R.id.rv_experience_files, "field 'mRvFileList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_postDetails_comments, "field 'ivPostDetailsComments' and method 'onViewClicked'");
    target.ivPostDetailsComments = Utils.castView(view, R.id.iv_postDetails_comments, "field 'ivPostDetailsComments'", ImageView.class);
    commentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTribeComment = Utils.findRequiredViewAsType(source, R.id.et_tribe_comment, "field 'etTribeComment'", EditText.class);
    // The likes icon id is bound to the field ivCollect.
    view = Utils.findRequiredView(source, R.id.iv_postDetails_likes, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_postDetails_likes, "field 'ivCollect'", ImageView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_experience_progressbar, "field 'mProgress'", ProgressBar.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_postDetails_commentList, "field 'rvCommentList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mFlbanner = Utils.findRequiredViewAsType(source, R.id.fl_experience_banner, "field 'mFlbanner'", FrameLayout.class);
    target.autoTurnViewPager = Utils.findRequiredViewAsType(source, R.id.autoTurnViewPager, "field 'autoTurnViewPager'", AutoTurnViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.ip_banner_indicator, "field 'indicator'", DefaultPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.eiv_postDetails_picture, "field 'eivSingleImage' and method 'onViewClicked'");
    target.eivSingleImage = Utils.castView(view, R.id.eiv_postDetails_picture, "field 'eivSingleImage'", EaseImageView.class);
    pictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBannerNums = Utils.findRequiredViewAsType(source, R.id.tv_postDetails_numbs, "field 'mTvBannerNums'", TextView.class);
    target.mTabLayoutComment = Utils.findRequiredViewAsType(source, R.id.tl_postDetails_tabs, "field 'mTabLayoutComment'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterDetailsNewActivity target = this.target;
    // A second call fails here instead of writing to an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer holds these views; the activity must not
    // use them after this.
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

    // The anonymous listeners capture target, so removing them breaks the link from each view back
    // to the activity.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    experienceNameClickView.setOnClickListener(null);
    experienceNameClickView = null;
    experienceLikeClickView.setOnClickListener(null);
    experienceLikeClickView = null;
    commentsClickView.setOnClickListener(null);
    commentsClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
  }
}
