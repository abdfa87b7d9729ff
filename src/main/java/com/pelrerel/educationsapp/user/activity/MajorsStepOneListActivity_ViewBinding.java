/*
 * Uses ButterKnife to fill MajorsStepOneListActivity's four view fields and to route the search
 * image's clicks to onViewClicked, and undoes both in unbind. The one-argument constructor
 * searches the window's decor view, so it needs the activity's content view to be set already.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.pelrerel.educationsapp.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

public class MajorsStepOneListActivity_ViewBinding implements Unbinder {
    private MajorsStepOneListActivity target;

    private View searchTopView;

    @UiThread
    public MajorsStepOneListActivity_ViewBinding(MajorsStepOneListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MajorsStepOneListActivity_ViewBinding(final MajorsStepOneListActivity target, View source) {
        this.target = target;

        View view;
        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
        // The lookup fails with a message built from this description when the id is not in the
        // inflated layout.
        view = Utils.findRequiredView(source, R.id.iv_majorsOne_searchTop, "field 'ivMajorsOneSearchTop' and method 'onViewClicked'");
        target.ivMajorsOneSearchTop = Utils.castView(view, R.id.iv_majorsOne_searchTop, "field 'ivMajorsOneSearchTop'", ImageView.class);
        // Kept so unbind can detach the listener after the target's own field has been nulled.
        searchTopView = view;
        // The debouncing listener collapses clicks that arrive in quick succession into a single
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etMajorsOneSearch = Utils.findRequiredViewAsType(source, R.id.et_majorsOne_search, "field 'etMajorsOneSearch'", EditText.class);
        target.rvMajorsOneList = Utils.findRequiredViewAsType(source, R.id.rv_majorsOne_list, "field 'rvMajorsOneList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorsStepOneListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any repeated call hit the exception above.
        this.target = null;

        target.appTitleBar = null;
        target.ivMajorsOneSearchTop = null;
        target.etMajorsOneSearch = null;
        target.rvMajorsOneList = null;

        searchTopView.setOnClickListener(null);
        searchTopView = null;
    }
}
