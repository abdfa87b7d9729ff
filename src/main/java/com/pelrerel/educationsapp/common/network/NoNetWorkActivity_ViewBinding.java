/*
 * Butter Knife binding for NoNetWorkActivity. The constructor looks up the image, button and
 * layout views in the given source view, assigns them to the activity's fields, and puts a
 * debounced click listener on the layout that forwards to onViewClicked. unbind reverses this once
 * by nulling the fields and removing the listener.
 */
package com.pelrerel.educationsapp.common.network;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.educationsapp.R;

public class NoNetWorkActivity_ViewBinding implements Unbinder {
    private NoNetWorkActivity target;
    private View rlNoNetworkView;

    @UiThread
    public NoNetWorkActivity_ViewBinding(NoNetWorkActivity target) {
        // With no source given, lookups run against the activity window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoNetWorkActivity_ViewBinding(final NoNetWorkActivity target, View source) {
        this.target = target;

        View view;
        target.ivNoNetwork = Utils.findRequiredViewAsType(source, R.id.iv_no_network, "field 'ivNoNetwork'", ImageView.class);
        target.btnLoginReload = Utils.findRequiredViewAsType(source, R.id.btn_login_reload, "field 'btnLoginReload'", Button.class);
        view = Utils.findRequiredView(source, R.id.rl_no_network, "field 'rlNoNetwork' and method 'onViewClicked'");
        target.rlNoNetwork = Utils.castView(view, R.id.rl_no_network, "field 'rlNoNetwork'", RelativeLayout.class);
        // Kept so that unbind can detach the click listener from the same view.
        rlNoNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoNetWorkActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivNoNetwork = null;
        target.btnLoginReload = null;
        target.rlNoNetwork = null;
        rlNoNetworkView.setOnClickListener(null);
        rlNoNetworkView = null;
    }
}
