package com.pelrerel.educationsapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.NetworkStatusUtils;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {

    @Test
    public void withoutStorageItAsksWithRequestCode100ThatTheSplashHandles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(NetworkStatusUtils.hasPermissions(activity));
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(NetworkStatusUtils.hasPermissions(activity));
    }
}
