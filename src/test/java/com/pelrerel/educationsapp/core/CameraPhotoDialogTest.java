/*
 * Shows CameraPhotoDialog on a plain activity and checks that the title and the camera row carry
 * their own texts in separate views. It also checks that tapping the camera row calls the
 * listener's clickOne and then closes the dialog.
 */
package com.pelrerel.educationsapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.pelrerel.commonlibs.widget.CameraPhotoDialog;
import com.pelrerel.educationsapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import callback.PhotoDialogListener;

@RunWith(RobolectricTestRunner.class)
public class CameraPhotoDialogTest {

    @Test
    public void theTitleGoesToItsOwnViewAndTheCameraRowOpensTheCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Records which callback ran; a StringBuilder lets the anonymous listener append to a
        // final local.
        final StringBuilder picked = new StringBuilder();
        CameraPhotoDialog dialog = new CameraPhotoDialog(activity);
        dialog.showDialog(new PhotoDialogListener() {
            @Override
            public void clickOne() {
                picked.append("camera");
            }

            @Override
            public void clickTwo() {
                picked.append("album");
            }
        });

        assertEquals("选择", ((TextView) dialog.findViewById(R.id.txt_dialog_camera_title)).getText().toString());
        TextView camera = dialog.findViewById(R.id.txt_dialog_camera_openCamera);
        assertEquals("相机", camera.getText().toString());

        camera.performClick();
        // Exactly "camera" means clickOne ran once and clickTwo never ran.
        assertEquals("camera", picked.toString());
        // The pick also dismisses the dialog, so no second tap can land on it.
        assertFalse(dialog.isShowing());
    }
}
