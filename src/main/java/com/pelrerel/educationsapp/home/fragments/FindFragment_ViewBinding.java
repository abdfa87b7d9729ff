/*
 * Binds the views of a FindFragment layout to the fragment's fields, then clears them again. The
 * constructor looks up each required view by id inside the source view, checks its class and
 * assigns it to the target. unbind nulls those same fields and may run only once, because the
 * binding drops its own reference to the fragment first.
 */
package com.pelrerel.educationsapp.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another class; the
    // quoted text names the field in that error.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_find_progressbar, "field 'mProgress'", ProgressBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_find_container, "field 'frameLayout'", FrameLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvUniversity1 = Utils.findRequiredViewAsType(source, R.id.tv_university_1, "field 'tvUniversity1'", TextView.class);
    target.tvUniversity2 = Utils.findRequiredViewAsType(source, R.id.tv_university_2, "field 'tvUniversity2'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'titleBar'", EaseTitleBar.class);
  }

  @Override
  @CallSuper public void unbind() {
    FindFragment target = this.target;
    // this.target is cleared before the fields, so a second unbind fails here instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.frameLayout = null;
    target.tvTopTitle = null;
    target.tvUniversity1 = null;
    target.tvUniversity2 = null;
    target.llTopTitle = null;
    target.titleBar = null;
  }
}
