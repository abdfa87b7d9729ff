/*
 * Binds PostDetailsActivity's fields to the views in its layout. These include a title bar, an
 * author header, a banner pager with its indicator and counter, a title, a single picture, two
 * tabs, text and web content, a comment list, a comment box, a progress bar, a refresh layout and
 * a file list. Nine of the views also get a click listener that calls the activity's
 * onViewClicked, which tells them apart by id: the avatar, name, more icon, like text, picture,
 * both tabs, comments icon and likes icon. Each clickable view is kept in its own field so unbind
 * can remove its listener. unbind then clears every bound field on the activity and may be called
 * only once.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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

public class PostDetailsActivity_ViewBinding implements Unbinder {
  private PostDetailsActivity target;

  private View view2131296426;

  private View view2131297164;

  private View view2131296663;

  private View view2131297163;

  private View view2131296448;

  private View view2131297166;

  private View view2131297167;

  private View view2131296661;

  private View view2131296662;

  /**
   * When no root is given, the activity window's decor view is searched, so the content view must
   * already be set.
   */
  @UiThread
  public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailsActivity_ViewBinding(final PostDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Fields bound with findRequiredViewAsType get no listener. A missing id, or a view of a
    // different class, makes the lookup fail at bind time.
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    // The avatar, and the name bound next, both call onViewClicked, so a tap on either arrives
    // with its own view and id.
    view = Utils.findRequiredView(source, R.id.eIv_postDetails_avatar, "field 'eIvPostDetailsAvatar' and method 'onViewClicked'");
    target.eIvPostDetailsAvatar = Utils.castView(view, R.id.eIv_postDetails_avatar, "field 'eIvPostDetailsAvatar'", EaseImageView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postDetails_name, "field 'tvPostDetailsName' and method 'onViewClicked'");
    target.tvPostDetailsName = Utils.castView(view, R.id.tv_postDetails_name, "field 'tvPostDetailsName'", TextView.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPostDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_postDetails_time, "field 'tvPostDetailsTime'", TextView.class);
    // The more icon is kept in view2131296663 so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_postDetails_more, "field 'ivPostDetailsMore' and method 'onViewClicked'");
    target.ivPostDetailsMore = Utils.castView(view, R.id.iv_postDetails_more, "field 'ivPostDetailsMore'", ImageView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_postDetails_like is stored in the field tvLike, so the activity uses
    // that field name rather than a name taken from the id.
    view = Utils.findRequiredView(source, R.id.tv_postDetails_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_postDetails_like, "field 'tvLike'", TextView.class);
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner pager, its indicator and the title have no click handling in this binding.
    target.autoTurnViewPager = Utils.findRequiredViewAsType(source, R.id.autoTurnViewPager, "field 'autoTurnViewPager'", AutoTurnViewPager.class);
    target.ipBannerIndicator = Utils.findRequiredViewAsType(source, R.id.ip_banner_indicator, "field 'ipBannerIndicator'", DefaultPageIndicator.class);
    target.tvPostDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_postDetails_title, "field 'tvPostDetailsTitle'", TextView.class);
    // The view with id eiv_postDetails_picture goes into eivSinglePicture and is clickable, like
    // the header views.
    view = Utils.findRequiredView(source, R.id.eiv_postDetails_picture, "field 'eivSinglePicture' and method 'onViewClicked'");
    target.eivSinglePicture = Utils.castView(view, R.id.eiv_postDetails_picture, "field 'eivSinglePicture'", EaseImageView.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two tabs have separate ids and separate stored views, but both use the same
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.tv_postDetails_tab1, "field 'tvPostDetailsTab1' and method 'onViewClicked'");
    target.tvPostDetailsTab1 = Utils.castView(view, R.id.tv_postDetails_tab1, "field 'tvPostDetailsTab1'", TextView.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBannerNumbs is bound from tv_postDetails_numbs between the two tab bindings; the order of
    // the lookups does not change which view each field receives.
    target.tvBannerNumbs = Utils.findRequiredViewAsType(source, R.id.tv_postDetails_numbs, "field 'tvBannerNumbs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_postDetails_tab2, "field 'tvPostDetailsTab2' and method 'onViewClicked'");
    target.tvPostDetailsTab2 = Utils.castView(view, R.id.tv_postDetails_tab2, "field 'tvPostDetailsTab2'", TextView.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPostDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_postDetails_content, "field 'tvPostDetailsContent'", TextView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_postDetails_commentList, "field 'rvCommentList'", RecyclerView.class);
    // The comments icon, comment box and likes icon use the same ids as the views bound for
    // PostCommentsListActivity.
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
    // Here iv_postDetails_likes goes into ivCollect, while the comments-list binding puts the same
    // id into ivPostDetailsLikes.
    view = Utils.findRequiredView(source, R.id.iv_postDetails_likes, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_postDetails_likes, "field 'ivCollect'", ImageView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_experience_progressbar, "field 'mProgress'", ProgressBar.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.wv_postDetails_webContnet, "field 'webContent'", WebView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'mScrollView'", NestedScrollView.class);
    // v_postDetails_line is bound with findRequiredView, so mUniversityLine is typed only as View
    // and no cast is checked.
    target.mUniversityLine = Utils.findRequiredView(source, R.id.v_postDetails_line, "field 'mUniversityLine'");
    // The refresh layout, the comment tabs and the file list are found by type, with no listener
    // attached.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTabLayoutComment = Utils.findRequiredViewAsType(source, R.id.tl_postDetails_tabs, "field 'mTabLayoutComment'", TabLayout.class);
    target.mRvFileList = Utils.findRequiredViewAsType(source, R.id.rv_experience_files, "field 'mRvFileList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailsActivity target = this.target;
    // Same check as in the other binding: the first call sets target to null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity's views be released; activity code that runs after
    // unbind sees them as null.
    target.appTitleBar = null;
    target.eIvPostDetailsAvatar = null;
    target.tvPostDetailsName = null;
    target.tvPostDetailsTime = null;
    target.ivPostDetailsMore = null;
    target.tvLike = null;
    target.autoTurnViewPager = null;
    target.ipBannerIndicator = null;
    target.tvPostDetailsTitle = null;
    target.eivSinglePicture = null;
    target.tvPostDetailsTab1 = null;
    target.tvBannerNumbs = null;
    target.tvPostDetailsTab2 = null;
    target.tvPostDetailsContent = null;
    target.rvCommentList = null;
    target.ivPostDetailsComments = null;
    target.etTribeComment = null;
    target.ivCollect = null;
    target.mProgress = null;
    target.webContent = null;
    target.mScrollView = null;
    target.mUniversityLine = null;
    target.refreshLayout = null;
    target.mTabLayoutComment = null;
    target.mRvFileList = null;

    // Each stored clickable view drops its listener. That also drops the listener's reference to
    // the activity, which it captured when the binding was made.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
