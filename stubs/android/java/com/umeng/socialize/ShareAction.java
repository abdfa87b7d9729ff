// Stand-in for the UMeng share SDK (com.umeng.socialize): reports the share to the listener, nothing leaves the device.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private Object media;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {};
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    // The share board picks the first platform it lists.
    public void open() {
        if (platform == null && displayList.length > 0) platform = displayList[0];
        share();
    }

    public void share() {
        if (listener == null) return;
        if (media == null || platform == null) {
            listener.onError(platform, new IllegalStateException("share needs media and a platform"));
            return;
        }
        listener.onStart(platform);
        listener.onResult(platform);
    }
}
