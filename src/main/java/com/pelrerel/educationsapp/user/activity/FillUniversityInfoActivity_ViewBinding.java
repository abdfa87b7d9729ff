/*
 * Binds ten views from a layout into fields of a FillUniversityInfoActivity and routes clicks on
 * seven of them to the activity's single onViewClicked method. The constructor finds each view by
 * resource id under a root view, and each lookup requires its id to be present and of the expected
 * type. unbind reverses this: it clears the activity's fields and detaches every listener. It runs
 * at most once per binding.
 */
package com.pelrerel.educationsapp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.weiget.FillandChoseContentView;

public class FillUniversityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which marks the bindings as already
   * cleared.
   */
  private FillUniversityInfoActivity target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind can detach its listener
   * after the activity's fields are nulled.
   */
  private View viewAddress;

  private View viewYears;

  private View viewGrade;

  private View viewUniversity;

  private View viewExamUniversity;

  private View viewMajor;

  private View viewInfoOk;

  @UiThread
  public FillUniversityInfoActivity_ViewBinding(FillUniversityInfoActivity target) {
    // Uses the window's decor view as the root, so the whole activity content is searched; the
    // layout must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillUniversityInfoActivity_ViewBinding(final FillUniversityInfoActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because the view is needed both for the cast into the
    // activity field and for attaching the listener.
    View view;
    target.tvFillInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_fillInfo_hint, "field 'tvFillInfoHint'", TextView.class);
    target.ivCodeTopImg = Utils.findRequiredViewAsType(source, R.id.iv_fillInfo_topImg, "field 'ivCodeTopImg'", ImageView.class);
    // The description names both the field and the click method, so an error for a missing view
    // tells which binding it was.
    view = Utils.findRequiredView(source, R.id.fc_fillUniversity_address, "field 'fcFillUniversityAddress' and method 'onViewClicked'");
    target.fcFillUniversityAddress = Utils.castView(view, R.id.fc_fillUniversity_address, "field 'fcFillUniversityAddress'", FillandChoseContentView.class);
    viewAddress = view;
    // The debouncing listener drops a click that follows too quickly after another, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same handler with the clicked view, so the activity must tell
        // the sources apart by that view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fc_fillUniversity_years, "field 'fcFillUniversityYears' and method 'onViewClicked'");
    target.fcFillUniversityYears = Utils.castView(view, R.id.fc_fillUniversity_years, "field 'fcFillUniversityYears'", FillandChoseContentView.class);
    viewYears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fc_fillUniversity_grade, "field 'fcFillUniversityGrade' and method 'onViewClicked'");
    target.fcFillUniversityGrade = Utils.castView(view, R.id.fc_fillUniversity_grade, "field 'fcFillUniversityGrade'", FillandChoseContentView.class);
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fc_fillUniversity_university, "field 'fcFillUniversityUniversity' and method 'onViewClicked'");
    target.fcFillUniversityUniversity = Utils.castView(view, R.id.fc_fillUniversity_university, "field 'fcFillUniversityUniversity'", FillandChoseContentView.class);
    viewUniversity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fc_fillUniversity_examUniversity, "field 'fcFillUniversityExamUniversity' and method 'onViewClicked'");
    target.fcFillUniversityExamUniversity = Utils.castView(view, R.id.fc_fillUniversity_examUniversity, "field 'fcFillUniversityExamUniversity'", FillandChoseContentView.class);
    viewExamUniversity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fc_fillUniversity_major, "field 'fcFillUniversityMajor' and method 'onViewClicked'");
    target.fcFillUniversityMajor = Utils.castView(view, R.id.fc_fillUniversity_major, "field 'fcFillUniversityMajor'", FillandChoseContentView.class);
    viewMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The job view is bound without a listener, so clicks on it never reach onViewClicked.
    target.fcFillJob = Utils.findRequiredViewAsType(source, R.id.fc_fillUniversity_job, "field 'fcFillJob'", FillandChoseContentView.class);
    view = Utils.findRequiredView(source, R.id.btn_info_ok, "field 'btnInfoOk' and method 'onViewClicked'");
    target.btnInfoOk = Utils.castView(view, R.id.btn_info_ok, "field 'btnInfoOk'", Button.class);
    viewInfoOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled before the activity's fields are cleared through it.
    FillUniversityInfoActivity target = this.target;
    // Calling unbind a second time throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail the check above.
    this.target = null;

    // After this point the activity must not use these view fields, since they are null.
    target.tvFillInfoHint = null;
    target.ivCodeTopImg = null;
    target.fcFillUniversityAddress = null;
    target.fcFillUniversityYears = null;
    target.fcFillUniversityGrade = null;
    target.fcFillUniversityUniversity = null;
    target.fcFillUniversityExamUniversity = null;
    target.fcFillUniversityMajor = null;
    target.fcFillJob = null;
    target.btnInfoOk = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewYears.setOnClickListener(null);
    viewYears = null;
    viewGrade.setOnClickListener(null);
    viewGrade = null;
    viewUniversity.setOnClickListener(null);
    viewUniversity = null;
    viewExamUniversity.setOnClickListener(null);
    viewExamUniversity = null;
    viewMajor.setOnClickListener(null);
    viewMajor = null;
    viewInfoOk.setOnClickListener(null);
    viewInfoOk = null;
  }
}
