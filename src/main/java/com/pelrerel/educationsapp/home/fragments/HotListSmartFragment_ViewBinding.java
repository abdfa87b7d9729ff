/*
 * Binds the header, banner, list, refresh and scroll views of a HotListSmartFragment layout to the
 * fragment's fields. It also routes clicks on the post item's root to the fragment's
 * onViewClicked. The constructor looks up each view by id with a class check, and keeps the
 * clickable root in its own field. That field lets unbind detach the listener after the fragment's
 * fields are nulled. unbind may run only once, because the binding's reference to the fragment is
 * cleared first.
 */
package com.pelrerel.educationsapp.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wenld.wenldbanner.DefaultPageIndicator;
import com.pelrerel.commonlibs.widget.EaseImageView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.home.widgets.barrage.BarrageLayout;

public class HotListSmartFragment_ViewBinding implements Unbinder {
  private HotListSmartFragment target;

  /**
   * Kept here because target.clItemHotListRoot is nulled during unbind, yet the listener still has
   * to be removed from this view afterwards.
   */
  private View clItemHotListRootView;

  @UiThread
  public HotListSmartFragment_ViewBinding(final HotListSmartFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.ip_banner_indicator, "field 'mIndicator'", DefaultPageIndicator.class);
    target.tvItemHotListTitle = Utils.findRequiredViewAsType(source, R.id.tv_itemHotList_title, "field 'tvItemHotListTitle'", TextView.class);
    target.tvItemNums = Utils.findRequiredViewAsType(source, R.id.tv_item_nums, "field 'tvItemNums'", TextView.class);
    target.llItemHotListTopicNumbs = Utils.findRequiredViewAsType(source, R.id.ll_itemHotList_topicNumbs, "field 'llItemHotListTopicNumbs'", LinearLayout.class);
    target.llPostTop = Utils.findRequiredViewAsType(source, R.id.ll_post_top, "field 'llPostTop'", LinearLayout.class);
    target.eivItemHotListPic = Utils.findRequiredViewAsType(source, R.id.eiv_itemHotList_pic, "field 'eivItemHotListPic'", EaseImageView.class);
    target.mBarrageLayout = Utils.findRequiredViewAsType(source, R.id.bl_itemHotList_barrage, "field 'mBarrageLayout'", BarrageLayout.class);
    target.flItemHotListLabel = Utils.findRequiredViewAsType(source, R.id.fl_itemHotList_label, "field 'flItemHotListLabel'", FrameLayout.class);
    // Found as a plain View first, so the same reference can be cast for the field and kept for
    // the listener. The message names both the field and the method because both depend on this
    // id.
    View view = Utils.findRequiredView(source, R.id.cl_itemHotList_root, "field 'clItemHotListRoot' and method 'onViewClicked'");
    target.clItemHotListRoot = Utils.castView(view, R.id.cl_itemHotList_root, "field 'clItemHotListRoot'", ConstraintLayout.class);
    clItemHotListRootView = view;
    // The debouncing listener drops clicks that follow one another in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so this anonymous listener can capture it; the listener keeps the
        // fragment reachable until unbind removes it.
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvUniversity1 = Utils.findRequiredViewAsType(source, R.id.tv_university_1, "field 'tvUniversity1'", TextView.class);
    target.tvUniversity2 = Utils.findRequiredViewAsType(source, R.id.tv_university_2, "field 'tvUniversity2'", TextView.class);
    target.mContentRoot = Utils.findRequiredViewAsType(source, R.id.fl_hotlist_content, "field 'mContentRoot'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nScrollView_hotList, "field 'mScrollView'", NestedScrollView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.cb_home_convenientBanner, "field 'mBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper public void unbind() {
    HotListSmartFragment target = this.target;
    // Clearing this.target before anything else makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.tvItemHotListTitle = null;
    target.tvItemNums = null;
    target.llItemHotListTopicNumbs = null;
    target.llPostTop = null;
    target.eivItemHotListPic = null;
    target.mBarrageLayout = null;
    target.flItemHotListLabel = null;
    target.clItemHotListRoot = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTopTitle = null;
    target.tvUniversity1 = null;
    target.tvUniversity2 = null;
    target.mContentRoot = null;
    target.mScrollView = null;
    target.mBanner = null;

    // Removing the listener releases the captured fragment, which the view would otherwise keep
    // reachable; the field is then dropped too.
    clItemHotListRootView.setOnClickListener(null);
    clItemHotListRootView = null;
  }
}
