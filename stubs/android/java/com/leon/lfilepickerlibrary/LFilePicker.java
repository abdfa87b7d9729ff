// Stand-in for LFilePicker (com.leon.lfilepickerlibrary): starts the file choice for a request code.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private final Intent intent = new Intent();

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    // The system chooser opens where it likes.
    public LFilePicker withStartPath(String path) {
        return this;
    }

    public LFilePicker withIsGreater(boolean isGreater) {
        intent.putExtra("isGreater", isGreater);
        return this;
    }

    public LFilePicker withFileSize(long size) {
        intent.putExtra("fileSize", size);
        return this;
    }

    public LFilePicker withMutilyMode(boolean mutilyMode) {
        intent.putExtra("mutilyMode", mutilyMode);
        return this;
    }

    public LFilePicker withFileFilter(String[] suffixes) {
        intent.putExtra("fileFilter", suffixes);
        return this;
    }

    // Only files are offered, never folders.
    public LFilePicker withChooseMode(boolean chooseFile) {
        return this;
    }

    public void start() {
        activity.startActivityForResult(intent.setClass(activity, LFilePickerActivity.class), requestCode);
    }
}
