/*
 * Binds UniversityThreeActivity's fields to views found under a root view and sends clicks on the
 * back, search and add views to onViewClicked. It keeps each clicked view so unbind can clear its
 * listener. The one-argument constructor uses the window's decor view as the root. unbind nulls
 * the activity's bound fields and the stored views, and a second call throws.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class UniversityThreeActivity_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, which marks the bindings as cleared.
	 */
	private UniversityThreeActivity target;

	/**
	 * Each of the three view fields keeps one clickable view so unbind can remove its listener.
	 */
	private View view2131296701;

	private View view2131296677;

	private View view2131297173;

	@UiThread
	public UniversityThreeActivity_ViewBinding(UniversityThreeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UniversityThreeActivity_ViewBinding(final UniversityThreeActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent from the layout or the view has
		// another type.
		target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
		view = Utils.findRequiredView(source, R.id.left_searchBar_image, "field 'mIvLeftBack' and method 'onViewClicked'");
		target.mIvLeftBack = Utils.castView(view, R.id.left_searchBar_image, "field 'mIvLeftBack'", ImageView.class);
		view2131296701 = view;
		// The debouncing listener drops a click that arrives too soon after the previous one, so a
		// double tap calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_searchBar_search, "field 'mTvSearch' and method 'onViewClicked'");
		target.mTvSearch = Utils.castView(view, R.id.tv_searchBar_search, "field 'mTvSearch'", TextView.class);
		view2131297173 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mEtSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'mEtSearchContent'", EditText.class);
		target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
		view = Utils.findRequiredView(source, R.id.iv_university_add, "field 'ivUniversityAdd' and method 'onViewClicked'");
		target.ivUniversityAdd = Utils.castView(view, R.id.iv_university_add, "field 'ivUniversityAdd'", ImageView.class);
		view2131296677 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UniversityThreeActivity target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.appTitleBar = null;
		target.mIvLeftBack = null;
		target.mTvSearch = null;
		target.mEtSearchContent = null;
		target.mPullLoadMoreRecyclerView = null;
		target.ivUniversityAdd = null;

		// Clearing the listeners stops the views from keeping the activity reachable through the
		// click callbacks.
		view2131296701.setOnClickListener(null);
		view2131296701 = null;
		view2131297173.setOnClickListener(null);
		view2131297173 = null;
		view2131296677.setOnClickListener(null);
		view2131296677 = null;

	}
}
