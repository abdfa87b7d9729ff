package com.pelrerel.educationsapp.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.util.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void everyShowAndDismissNameWorksOnOneLoadingDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        DialogUtils.showLoadingDialog(activity, "正在登录", true);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // a second show replaces the first instead of stacking
        DialogUtils.showProgress(activity, "页面加载中...", true);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());

        // RequestUtils closes with dismissLoading what the screen opened with showLoadingDialog
        DialogUtils.dismissLoading();
        assertFalse(second.isShowing());
        DialogUtils.dismissProgressDialog();
    }
}
