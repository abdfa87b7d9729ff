/*
 * Connects MajorsListActivity's five annotated view fields to its layout, wires the search icon's
 * clicks to onViewClicked, and releases both in unbind. A lookup fails when a view is missing or
 * of the wrong type. The one-argument constructor searches the activity's decor view.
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

@SuppressWarnings("ALL")
public class MajorsListActivity_ViewBinding implements Unbinder {
    private MajorsListActivity target;

    private View view2131296642;

    @UiThread
    public MajorsListActivity_ViewBinding(MajorsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MajorsListActivity_ViewBinding(final MajorsListActivity target, View source) {
        this.target = target;

        View view;
        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
        // Only the search icon gets a click listener; the other views are looked up just to fill
        // their fields.
        view = Utils.findRequiredView(source, R.id.iv_majors_searchTop, "field 'ivSearchTop' and method 'onViewClicked'");
        target.ivSearchTop = Utils.castView(view, R.id.iv_majors_searchTop, "field 'ivSearchTop'", ImageView.class);
        // Kept so that unbind can still detach the listener after the activity's field has been
        // cleared.
        view2131296642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMajorsSearch = Utils.findRequiredViewAsType(source, R.id.et_majors_search, "field 'etMajorsSearch'", EditText.class);
        target.elMajorList = Utils.findRequiredViewAsType(source, R.id.el_major_list, "field 'elMajorList'", ExpandableListView.class);
        target.rvMajorsList = Utils.findRequiredViewAsType(source, R.id.rv_majorsList, "field 'rvMajorsList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorsListActivity target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitleBar = null;
        target.ivSearchTop = null;
        target.etMajorsSearch = null;
        target.elMajorList = null;
        target.rvMajorsList = null;

        view2131296642.setOnClickListener(null);
        view2131296642 = null;

    }
}
