/*
 * Connects ChoseUniversityListActivity's fields to views in a given root and clears them again in
 * unbind. The constructor looks up the title bar, search icon, search field, expandable list and
 * recycler list by id and assigns them. Lookups are required, so a missing id fails at bind time.
 * Clicks on the search icon are routed to the activity's onViewClicked. unbind must be called at
 * most once, after the constructor.
 */
package com.pelrerel.educationsapp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

public class ChoseUniversityListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null marks the binding as already cleared.
   */
  private ChoseUniversityListActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the target's ivSearchTop field
   * has been nulled.
   */
  private View searchTopView;

  @UiThread
  public ChoseUniversityListActivity_ViewBinding(ChoseUniversityListActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseUniversityListActivity_ViewBinding(final ChoseUniversityListActivity target,
      View source) {
    this.target = target;

    target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
    View view;
    // The view is looked up once and used both as a field value and as a click source, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_university_searchTop, "field 'ivSearchTop' and method 'onViewClicked'");
    target.ivSearchTop = Utils.castView(view, R.id.iv_university_searchTop, "field 'ivSearchTop'", ImageView.class);
    searchTopView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMajorsSearch = Utils.findRequiredViewAsType(source, R.id.et_majors_search, "field 'etMajorsSearch'", EditText.class);
    target.elUniversityList = Utils.findRequiredViewAsType(source, R.id.el_university_list, "field 'elUniversityList'", ExpandableListView.class);
    target.rvUniversityList = Utils.findRequiredViewAsType(source, R.id.rv_universityList, "field 'rvUniversityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseUniversityListActivity target = this.target;
    // A second unbind finds target null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitleBar = null;
    target.ivSearchTop = null;
    target.etMajorsSearch = null;
    target.elUniversityList = null;
    target.rvUniversityList = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    searchTopView.setOnClickListener(null);
    searchTopView = null;
  }
}
