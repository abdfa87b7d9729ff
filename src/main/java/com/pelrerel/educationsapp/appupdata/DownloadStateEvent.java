/*
 * Holds a download state string and an integer progress value. It has no behaviour beyond its
 * getters and setters.
 */
package com.pelrerel.educationsapp.appupdata;

public class DownloadStateEvent {

    private String downloadState;
    private int progress;

    public String getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(String downloadState) {
        this.downloadState = downloadState;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
