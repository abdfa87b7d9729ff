/*
 * loadData runs this on the UI thread when there is no network; it shows the activity's error view
 * with a retry listener that calls loadData again.
 */
package com.pelrerel.educationsapp.university.activitys;

class FilePreViewWebViewActivity$3 implements Runnable {
    final FilePreViewWebViewActivity activity;

    FilePreViewWebViewActivity$3(FilePreViewWebViewActivity filePreViewWebViewActivity) {
        this.activity = filePreViewWebViewActivity;
    }

    @Override
    public void run() {
        this.activity.helper.showErrorView("网络不可用，请检查您的网络后重试", new FilePreViewWebViewActivity$3$1(this));
    }
}
