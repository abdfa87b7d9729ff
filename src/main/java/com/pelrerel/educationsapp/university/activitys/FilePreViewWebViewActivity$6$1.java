/*
 * The download callback posts this to the UI thread on failure; it shows the error view with a
 * listener that retries through loadData.
 */
package com.pelrerel.educationsapp.university.activitys;

class FilePreViewWebViewActivity$6$1 implements Runnable {
    final FilePreViewWebViewActivity$6 outer;

    FilePreViewWebViewActivity$6$1(FilePreViewWebViewActivity$6 filePreViewWebViewActivity$6) {
        this.outer = filePreViewWebViewActivity$6;
    }

    @Override
    public void run() {
        this.outer.activity.helper.showErrorView("文件加载失败，请尝试重试", new FilePreViewWebViewActivity$6$1$1(this));
    }
}
