/*
 * A minimal BaseActivity for lifecycle tests. It reuses the camera dialog layout so its view
 * binding can fill title. It appends one entry to calls each time initView, initData or the event
 * handler runs, so a test can read the order.
 */
package com.pelrerel.educationsapp.core;

import android.widget.TextView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.educationsapp.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.tab.BaseEvent;

/**
 * A BaseActivity as the screens write them: a layout, a bound view, initView/initData.
 */
public class ProbeActivity extends BaseActivity {
    /**
     * Package-private so ProbeActivity_ViewBinding in the same package can assign and clear it.
     */
    TextView title;
    final List<String> calls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_camera_photo;
    }

    @Override
    protected void initView() {
        calls.add("initView bound=" + (title != null));
    }

    @Override
    protected void initData() {
        calls.add("initData");
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // The base handler runs first, and only then is the entry recorded.
        super.onEventMainThread(event);
        calls.add("event");
    }
}
