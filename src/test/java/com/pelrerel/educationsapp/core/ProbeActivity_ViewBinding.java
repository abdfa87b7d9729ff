package com.pelrerel.educationsapp.core;

import android.view.View;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * What ButterKnife's processor would write for ProbeActivity (the tree ships these by hand too).
 */
public class ProbeActivity_ViewBinding implements Unbinder {
    private ProbeActivity target;

    public ProbeActivity_ViewBinding(ProbeActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.txt_dialog_camera_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        target.title = null;
        target = null;
    }
}
