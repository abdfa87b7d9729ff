/*
 * Drives ProbeActivity through its lifecycle to check three things: the order of BaseActivity's
 * setup steps, that it becomes the current activity of the application's manager, and that it
 * hears EventBus posts only until it is destroyed.
 */
package com.pelrerel.educationsapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.pelrerel.commonlibs.base.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.ui.tab.PushEvent;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void createBindsTheLayoutBeforeInitViewAndInitData() {
        ActivityController<ProbeActivity> controller = Robolectric.buildActivity(ProbeActivity.class).setup();
        ProbeActivity activity = controller.get();
        // The order of entries shows initView ran before initData, and bound=true shows the view
        // binding had set title before initView.
        assertEquals(Arrays.asList("initView bound=true", "initData"), activity.calls);

        // it is the current activity of the stack and hears events on the main thread
        assertSame(activity, MyApplication.getInstance().appManager.currentActivity());
        EventBus.getDefault().post(new PushEvent());
        // The assert comes right after post returns, so it relies on the handler running on this
        // thread during the post.
        assertEquals("event", activity.calls.get(2));

        controller.pause().stop().destroy();
        // After destroy the activity is no longer current, and a later post adds nothing, so the
        // size stays at 3.
        assertNotEquals(activity, MyApplication.getInstance().appManager.currentActivity());
        EventBus.getDefault().post(new PushEvent());
        assertEquals(3, activity.calls.size());
    }
}
