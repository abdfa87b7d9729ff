/*
 * Connects NewAddPostActivity's view fields to the views found under a root view, and sends clicks
 * on the publish text and the add-file image to the activity's onViewClicked. The constructor
 * fills each listed field; unbind nulls them again, detaches both listeners, and may run only once
 * per binding.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;

public class NewAddPostActivity_ViewBinding implements Unbinder {
    private NewAddPostActivity target;
    /**
     * The two clickable views are held here, apart from the target's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View viewPublish;
    private View viewAddFile;

    @UiThread
    public NewAddPostActivity_ViewBinding(NewAddPostActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set; otherwise a required lookup fails and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddPostActivity_ViewBinding(final NewAddPostActivity target, View source) {
        this.target = target;

        target.appTitleBar = Utils.findRequiredViewAsType(source, R.id.appTitleBar, "field 'appTitleBar'", EaseTitleBar.class);
        target.tvNewAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_newAdd_title, "field 'tvNewAddTitle'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports what
        // needed this view.
        View view = Utils.findRequiredView(source, R.id.tv_newAdd_publish, "field 'tvNewAddPublish' and method 'onViewClicked'");
        target.tvNewAddPublish = Utils.castView(view, R.id.tv_newAdd_publish, "field 'tvNewAddPublish'", TextView.class);
        viewPublish = view;
        // A debouncing listener suppresses rapid repeat clicks on publish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Publish and add-file share this handler, so the activity must tell them apart by
                // the clicked view's id.
                target.onViewClicked(v);
            }
        });
        target.etNewAddContent = Utils.findRequiredViewAsType(source, R.id.et_newAdd_content, "field 'etNewAddContent'", EditText.class);
        target.mEtPostTitle = Utils.findRequiredViewAsType(source, R.id.et_newAdd_title, "field 'mEtPostTitle'", EditText.class);
        target.rvNewAddPictures = Utils.findRequiredViewAsType(source, R.id.rv_newAdd_pictures, "field 'rvNewAddPictures'", RecyclerView.class);
        // The local view variable is reused for the second clickable view.
        view = Utils.findRequiredView(source, R.id.iv_newadd_post_files, "field 'mIvAddFile' and method 'onViewClicked'");
        target.mIvAddFile = Utils.castView(view, R.id.iv_newadd_post_files, "field 'mIvAddFile'", ImageView.class);
        viewAddFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlFile = Utils.findRequiredViewAsType(source, R.id.ll_newAdd_files, "field 'mLlFile'", LinearLayout.class);
        target.mIvFileImage = Utils.findRequiredViewAsType(source, R.id.iv_newAdd_fileIcon, "field 'mIvFileImage'", ImageView.class);
        target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_newAdd_fileName, "field 'mTvFileName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAddPostActivity target = this.target;
        // A null target marks a binding already cleared, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitleBar = null;
        target.tvNewAddTitle = null;
        target.tvNewAddPublish = null;
        target.etNewAddContent = null;
        target.mEtPostTitle = null;
        target.rvNewAddPictures = null;
        target.mIvAddFile = null;
        target.mLlFile = null;
        target.mIvFileImage = null;
        target.mTvFileName = null;

        // Without clearing these, the views' listeners would still hold the activity after unbind.
        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewAddFile.setOnClickListener(null);
        viewAddFile = null;
    }
}
