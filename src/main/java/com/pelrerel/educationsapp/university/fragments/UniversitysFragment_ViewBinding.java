/*
 * Binds the views of a UniversitysFragment layout to the fragment's fields, and sends clicks on
 * eleven of those views to the fragment's single onViewClicked method. The constructor looks up
 * each view in the given source view, casts it into the matching target field, and keeps a private
 * reference to every clickable view. unbind reverses this: it clears every field it set, detaches
 * every click listener and drops the target. Construction must come first, and unbind may run only
 * once per instance.
 */
package com.pelrerel.educationsapp.university.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind when
 * the fragment's views are torn down.
 */
public class UniversitysFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is the marker that
   * the bindings are already cleared.
   */
  private UniversitysFragment target;

  /**
   * Each ClickView field keeps the view whose listener was set in the constructor, so unbind can
   * detach that listener later without looking the view up again.
   */
  private View tvUniversity1ClickView;
  private View tvUniversity2ClickView;
  private View llUniversitySearchBarClickView;
  private View btnUniversityMoreClickView;
  private View rlUniversityAiDataClickView;
  private View rlUniversityTribeClickView;
  private View rlUniversityExperienceClickView;
  private View rlUniversityOtherClickView;
  private View clBuluoContentClickView;
  private View btnUniversityTribeMoreClickView;
  private View clTribeContentThreeClickView;

  /**
   * Must run on the UI thread, and source must be the inflated layout that holds every id used
   * below. A single missing id or wrong view type aborts the whole binding with an exception.
   */
  @UiThread
  public UniversitysFragment_ViewBinding(final UniversitysFragment target, View source) {
    this.target = target;

    // Reused holder for every view that needs both a field assignment and a click listener.
    View view;
    // findRequiredView throws IllegalStateException, using this description in the message, if the
    // id is absent from source. It never returns null.
    view = Utils.findRequiredView(source, R.id.tv_university_1, "field 'tvUniversity1' and method 'onViewClicked'");
    // castView checks that the view is a TextView and throws with the field description if it is
    // not, so a layout change to another widget type fails here instead of later.
    target.tvUniversity1 = Utils.castView(view, R.id.tv_university_1, "field 'tvUniversity1'", TextView.class);
    tvUniversity1ClickView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled in the same main-thread pass. This stops a fast double tap from running the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method, so onViewClicked must tell the views apart
        // by the View passed in, which is the view that was clicked.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_university_2, "field 'tvUniversity2' and method 'onViewClicked'");
    target.tvUniversity2 = Utils.castView(view, R.id.tv_university_2, "field 'tvUniversity2'", TextView.class);
    tvUniversity2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search bar is a LinearLayout, and the whole bar takes the tap, not just one child.
    view = Utils.findRequiredView(source, R.id.ll_university_searchBar, "field 'mLlSearchBar' and method 'onViewClicked'");
    target.mLlSearchBar = Utils.castView(view, R.id.ll_university_searchBar, "field 'mLlSearchBar'", LinearLayout.class);
    llUniversitySearchBarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step, and the class keeps no reference to them.
    target.rvUniversityList = Utils.findRequiredViewAsType(source, R.id.rv_university_list, "field 'rvUniversityList'", RecyclerView.class);
    target.rvUniversityForumList = Utils.findRequiredViewAsType(source, R.id.rv_university_forumList, "field 'rvUniversityForumList'", RecyclerView.class);
    // The field name vtnUniversityK differs from the id btn_university_more. Both strings come
    // from the field declaration, so a rename must keep the field and this description the same.
    view = Utils.findRequiredView(source, R.id.btn_university_more, "field 'vtnUniversityK' and method 'onViewClicked'");
    target.vtnUniversityK = Utils.castView(view, R.id.btn_university_more, "field 'vtnUniversityK'", Button.class);
    btnUniversityMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUniversityFraction = Utils.findRequiredViewAsType(source, R.id.iv_university_fraction, "field 'ivUniversityFraction'", ImageView.class);
    target.tvUniversityAi = Utils.findRequiredViewAsType(source, R.id.tv_university_ai, "field 'tvUniversityAi'", TextView.class);
    target.tvUniversityFraction = Utils.findRequiredViewAsType(source, R.id.tv_university_fraction, "field 'tvUniversityFraction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_university_aiData, "field 'rlUniversityAiData' and method 'onViewClicked'");
    target.rlUniversityAiData = Utils.castView(view, R.id.rl_university_aiData, "field 'rlUniversityAiData'", RelativeLayout.class);
    rlUniversityAiDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUniversityTribe = Utils.findRequiredViewAsType(source, R.id.iv_university_tribe, "field 'ivUniversityTribe'", ImageView.class);
    target.tvUniversityTribe = Utils.findRequiredViewAsType(source, R.id.tv_university_tribe, "field 'tvUniversityTribe'", TextView.class);
    target.tvUniversityTribeNumbs = Utils.findRequiredViewAsType(source, R.id.tv_university_tribeNumbs, "field 'tvUniversityTribeNumbs'", TextView.class);
    target.tvUniversitySubtribe = Utils.findRequiredViewAsType(source, R.id.tv_university_subtribe, "field 'tvUniversitySubtribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_university_tribe, "field 'rlUniversityTribe' and method 'onViewClicked'");
    target.rlUniversityTribe = Utils.castView(view, R.id.rl_university_tribe, "field 'rlUniversityTribe'", RelativeLayout.class);
    rlUniversityTribeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUniversityExperience = Utils.findRequiredViewAsType(source, R.id.iv_university_experience, "field 'ivUniversityExperience'", ImageView.class);
    target.tvUniversityExperience = Utils.findRequiredViewAsType(source, R.id.tv_university_experience, "field 'tvUniversityExperience'", TextView.class);
    target.tvUniversitySubexperience = Utils.findRequiredViewAsType(source, R.id.tv_university_subexperience, "field 'tvUniversitySubexperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_university_experience, "field 'rlUniversityExperience' and method 'onViewClicked'");
    target.rlUniversityExperience = Utils.castView(view, R.id.rl_university_experience, "field 'rlUniversityExperience'", RelativeLayout.class);
    rlUniversityExperienceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUniversityOther = Utils.findRequiredViewAsType(source, R.id.iv_university_other, "field 'ivUniversityOther'", ImageView.class);
    target.tvUniversityOther = Utils.findRequiredViewAsType(source, R.id.tv_university_other, "field 'tvUniversityOther'", TextView.class);
    target.tvUniversitySubother = Utils.findRequiredViewAsType(source, R.id.tv_university_subother, "field 'tvUniversitySubother'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_university_other, "field 'rlUniversityOther' and method 'onViewClicked'");
    target.rlUniversityOther = Utils.castView(view, R.id.rl_university_other, "field 'rlUniversityOther'", RelativeLayout.class);
    rlUniversityOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llUniversityBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_university_bottom1, "field 'llUniversityBottom1'", LinearLayout.class);
    // The id refreshLayout is bound to a field named freshLayout typed SmartRefreshLayout, so the
    // layout element must be that class or one of its subclasses.
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
    // Although this view sits next to the "more" button, it is only a field and gets no click
    // listener.
    target.mCollageMore = Utils.findRequiredViewAsType(source, R.id.iv_university_more, "field 'mCollageMore'", ImageView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    target.tvUniversityName = Utils.findRequiredViewAsType(source, R.id.tv_university_name, "field 'tvUniversityName'", TextView.class);
    target.tvBuluoTitle = Utils.findRequiredViewAsType(source, R.id.tv_buluo_title, "field 'tvBuluoTitle'", TextView.class);
    target.tvBuluoUnread = Utils.findRequiredViewAsType(source, R.id.tv_buluo_unread, "field 'tvBuluoUnread'", TextView.class);
    target.tvBuluoName = Utils.findRequiredViewAsType(source, R.id.tv_buluo_name, "field 'tvBuluoName'", TextView.class);
    // The buluo content block is a ConstraintLayout that takes taps as one unit and shares the
    // common click handler.
    view = Utils.findRequiredView(source, R.id.cl_buluo_content, "field 'mClBuluo' and method 'onViewClicked'");
    target.mClBuluo = Utils.castView(view, R.id.cl_buluo_content, "field 'mClBuluo'", ConstraintLayout.class);
    clBuluoContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMoon = Utils.findRequiredViewAsType(source, R.id.iv_buluo_moon, "field 'mIvMoon'", ImageView.class);
    target.mIvStarts = Utils.findRequiredViewAsType(source, R.id.iv_buluo_starts, "field 'mIvStarts'", ImageView.class);
    target.mIvPerson = Utils.findRequiredViewAsType(source, R.id.iv_buluo_person, "field 'mIvPerson'", ImageView.class);
    target.mIvPersonGif = Utils.findRequiredViewAsType(source, R.id.iv_buluo_gif, "field 'mIvPersonGif'", ImageView.class);
    target.ivTribeThumb = Utils.findRequiredViewAsType(source, R.id.iv_tribe_thumb, "field 'ivTribeThumb'", ImageView.class);
    target.tvTribeTitle = Utils.findRequiredViewAsType(source, R.id.tv_tribe_title, "field 'tvTribeTitle'", TextView.class);
    target.tvTribeUnread = Utils.findRequiredViewAsType(source, R.id.tv_tribe_unread, "field 'tvTribeUnread'", TextView.class);
    target.tvTribeName = Utils.findRequiredViewAsType(source, R.id.tv_tribe_name, "field 'tvTribeName'", TextView.class);
    // The id starts with btn, but the view is cast to TextView. Any Button also passes this check,
    // because Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_university_tribe_more, "field 'btnUniversityTribeMore' and method 'onViewClicked'");
    target.btnUniversityTribeMore = Utils.castView(view, R.id.btn_university_tribe_more, "field 'btnUniversityTribeMore'", TextView.class);
    btnUniversityTribeMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable binding. Each one of the eleven follows the same pattern: find
    // the view, cast it, store the ClickView reference, then set the listener.
    view = Utils.findRequiredView(source, R.id.cl_tribe_content_three, "field 'clTribeContentThree' and method 'onViewClicked'");
    target.clTribeContentThree = Utils.castView(view, R.id.cl_tribe_content_three, "field 'clTribeContentThree'", ConstraintLayout.class);
    clTribeContentThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversitysFragment target = this.target;
    // A second call, or a call after the target was cleared, fails fast instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field loop, so a later call hits the check above. The local
    // copy keeps the fragment reachable for the rest of this method.
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to the destroyed view tree.
    // This list must match the constructor's assignments, or stale views stay reachable.
    target.tvUniversity1 = null;
    target.tvUniversity2 = null;
    target.mLlSearchBar = null;
    target.rvUniversityList = null;
    target.rvUniversityForumList = null;
    target.vtnUniversityK = null;
    target.ivUniversityFraction = null;
    target.tvUniversityAi = null;
    target.tvUniversityFraction = null;
    target.rlUniversityAiData = null;
    target.ivUniversityTribe = null;
    target.tvUniversityTribe = null;
    target.tvUniversityTribeNumbs = null;
    target.tvUniversitySubtribe = null;
    target.rlUniversityTribe = null;
    target.ivUniversityExperience = null;
    target.tvUniversityExperience = null;
    target.tvUniversitySubexperience = null;
    target.rlUniversityExperience = null;
    target.ivUniversityOther = null;
    target.tvUniversityOther = null;
    target.tvUniversitySubother = null;
    target.rlUniversityOther = null;
    target.tvTopTitle = null;
    target.llUniversityBottom1 = null;
    target.freshLayout = null;
    target.mCollageMore = null;
    target.llTopTitle = null;
    target.appTitleBar = null;
    target.tvUniversityName = null;
    target.tvBuluoTitle = null;
    target.tvBuluoUnread = null;
    target.tvBuluoName = null;
    target.mClBuluo = null;
    target.mIvMoon = null;
    target.mIvStarts = null;
    target.mIvPerson = null;
    target.mIvPersonGif = null;
    target.ivTribeThumb = null;
    target.tvTribeTitle = null;
    target.tvTribeUnread = null;
    target.tvTribeName = null;
    target.btnUniversityTribeMore = null;
    target.clTribeContentThree = null;

    // Listeners are removed before the references are dropped. Otherwise each view would keep
    // holding an anonymous listener that captures the fragment.
    tvUniversity1ClickView.setOnClickListener(null);
    tvUniversity1ClickView = null;
    tvUniversity2ClickView.setOnClickListener(null);
    tvUniversity2ClickView = null;
    llUniversitySearchBarClickView.setOnClickListener(null);
    llUniversitySearchBarClickView = null;
    btnUniversityMoreClickView.setOnClickListener(null);
    btnUniversityMoreClickView = null;
    rlUniversityAiDataClickView.setOnClickListener(null);
    rlUniversityAiDataClickView = null;
    rlUniversityTribeClickView.setOnClickListener(null);
    rlUniversityTribeClickView = null;
    rlUniversityExperienceClickView.setOnClickListener(null);
    rlUniversityExperienceClickView = null;
    rlUniversityOtherClickView.setOnClickListener(null);
    rlUniversityOtherClickView = null;
    clBuluoContentClickView.setOnClickListener(null);
    clBuluoContentClickView = null;
    btnUniversityTribeMoreClickView.setOnClickListener(null);
    btnUniversityTribeMoreClickView = null;
    // After this line the object holds no references at all, and it cannot be bound again. Binding
    // the views again needs a new instance.
    clTribeContentThreeClickView.setOnClickListener(null);
    clTribeContentThreeClickView = null;
  }
}
