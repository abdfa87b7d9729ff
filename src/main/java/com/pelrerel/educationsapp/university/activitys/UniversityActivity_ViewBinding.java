/*
 * Connects UniversityActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, assigns it into the activity and wires the add button to
 * onViewClicked. unbind undoes this once, clearing the fields and the listener.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class UniversityActivity_ViewBinding implements Unbinder {
   private UniversityActivity target;
   /**
    * Keeps the add button so that unbind can detach its click listener.
    */
   private View view2131296677;

   @UiThread
   public UniversityActivity_ViewBinding(UniversityActivity target) {
      // Binds against the activity's decor view, so the layout must already be set as its content.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public UniversityActivity_ViewBinding(final UniversityActivity target, View source) {
      this.target = target;
      target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
      target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
      View view = Utils.findRequiredView(source, R.id.iv_university_add, "field 'ivUniversityAdd' and method 'onViewClicked'");
      target.ivUniversityAdd = Utils.castView(view, R.id.iv_university_add, "field 'ivUniversityAdd'", ImageView.class);
      view2131296677 = view;
      // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      UniversityActivity target = this.target;
      // target is cleared on the first call, so a second unbind throws instead of clearing again.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.appTitleBar = null;
         target.mPullLoadMoreRecyclerView = null;
         target.ivUniversityAdd = null;
         this.view2131296677.setOnClickListener(null);
         this.view2131296677 = null;
      }
   }
}
