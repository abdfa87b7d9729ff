/*
 * Checks the tap guard on the update dialog's confirm button. Two quick taps run onBottonYesClick
 * once, and a tap after waiting past the guard time runs it again. The guard keeps its state in
 * AntiShake's static queue of recent clicks.
 */
package com.pelrerel.educationsapp.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.appupdata.AppUpDataCallBack;
import com.pelrerel.educationsapp.appupdata.AppUpdataDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubleTapTest {

    @Test
    public void aQuickDoubleTapOnAWovenButtonRunsItsBodyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] yes = {0};
        AppUpdataDialog dialog = new AppUpdataDialog(activity);
        dialog.showUpDataAppDialog(activity, "有新版本", "修复若干问题", true, new AppUpDataCallBack() {
            @Override
            public void onBottonYesClick(Dialog d) {
                yes[0]++;
            }

            @Override
            public void onBottonNoClick(Dialog d) {
            }
        });
        View update = dialog.findViewById(R.id.tv_appupdata_ok);

        // the click goes through AspectDispatcher, which lets one tap per view through AntiShake
        update.performClick();
        // This second tap lands well within the guard time of the first on the same view, so its
        // body is skipped.
        update.performClick();

        assertEquals(1, yes[0]);

        // a tap after the guard time runs again
        try {
            // A real sleep, since the guard measures real time (500 ms per TestSupport's note);
            // 600 ms clears it with some margin.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        update.performClick();
        assertEquals(2, yes[0]);
    }
}
