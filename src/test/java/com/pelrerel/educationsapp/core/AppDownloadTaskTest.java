/*
 * Checks the app-update download end to end against the local test server from TestSupport. The
 * task fetches an APK from the server's files path, and the test waits until an activity start is
 * queued. It then checks the download status, the saved file in the app folder, and the install
 * intent's action and MIME type.
 */
package com.pelrerel.educationsapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.appupdata.AppDownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.util.FileUtils2;
import download.DownloadCallback;

@RunWith(RobolectricTestRunner.class)
public class AppDownloadTaskTest {

    @Test
    public void theNewApkIsSavedToTheAppFolderAndHandedToTheInstaller() {
        String server = TestSupport.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new AppDownloadTask(activity, true, new DownloadCallback()).execute(server + "/files/app-1.4.0.apk");
        // The download finishes on the main looper, so await idles it until the install intent
        // shows up as the next started activity.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // downloadStatus is a static field on AppDownloadTask, not on this task instance, so it
        // reflects the latest download in this sandbox.
        assertEquals(2, AppDownloadTask.downloadStatus);
        assertTrue(new File(FileUtils2.getAppDir(activity), "app-1.4.0.apk").isFile());
        // getNextStartedActivity removes the intent that peekNextStartedActivity only looked at in
        // the wait above.
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }
}
