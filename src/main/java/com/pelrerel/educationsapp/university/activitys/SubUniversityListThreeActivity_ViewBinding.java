/*
 * Looks up the views of SubUniversityListThreeActivity's layout with ButterKnife's Utils, stores
 * them in the activity's fields, and sends clicks on the back image, the search text and the add
 * image to target.onViewClicked through debouncing listeners. Construct it only after the
 * activity's content view is set, because findRequiredView throws when an id cannot be found under
 * the source view. unbind reverses the work once: it nulls every field, detaches the three
 * listeners, and throws IllegalStateException on a second call.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class SubUniversityListThreeActivity_ViewBinding implements Unbinder {
  private SubUniversityListThreeActivity target;

  /**
   * Keeps the back image view so that unbind can remove its click listener. The fields below do
   * the same for the search text and the add image.
   */
  private View view2131296701;

  private View view2131297173;

  private View view2131296677;

  @UiThread
  public SubUniversityListThreeActivity_ViewBinding(SubUniversityListThreeActivity target) {
    // The one-argument form searches the whole window through its decor view, so the ids must be
    // present in the layout that is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubUniversityListThreeActivity_ViewBinding(final SubUniversityListThreeActivity target,
      View source) {
    this.target = target;

    View view;
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    // The description text is used only in the exception message when the id is missing. castView
    // then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.left_searchBar_image, "field 'mIvLeftBack' and method 'onViewClicked'");
    target.mIvLeftBack = Utils.castView(view, R.id.left_searchBar_image, "field 'mIvLeftBack'", ImageView.class);
    view2131296701 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its re-enable runs on the
    // main thread, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_searchBar_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_searchBar_search, "field 'mTvSearch'", TextView.class);
    view2131297173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_subUniversity_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mRVPostList = Utils.findRequiredViewAsType(source, R.id.rv_subUniversity_list, "field 'mRVPostList'", RecyclerView.class);
    target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLayout'", PullLoadMoreRecyclerView.class);
    // All three clickable views share the single handler onViewClicked, which has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_university_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_university_add, "field 'mIvAdd'", ImageView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFladd = Utils.findRequiredViewAsType(source, R.id.fl_subUniversity_add, "field 'mFladd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubUniversityListThreeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.mIvLeftBack = null;
    target.mTvSearch = null;
    target.mEtSearchContent = null;
    target.mTabLayout = null;
    target.mRVPostList = null;
    target.mPullLayout = null;
    target.mIvAdd = null;
    target.mFladd = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the activity reachable.
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
