// Stand-in for the UMeng share SDK (com.umeng.socialize): hands the share to the platform's share sheet (an ACTION_SEND chooser) and reports it to the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareAction {
    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {};
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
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

    // The share board is the share sheet; the listener hears of the first platform it lists.
    public void open() {
        if (platform == null && displayList.length > 0) platform = displayList[0];
        share();
    }

    public void share() {
        if (media == null || platform == null) {
            if (listener != null) listener.onError(platform, new IllegalStateException("share needs media and a platform"));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            StringBuilder text = new StringBuilder();
            for (String part : new String[]{web.title, web.description, web.url}) {
                if (!TextUtils.isEmpty(part)) text.append(text.length() > 0 ? "\n" : "").append(part);
            }
            send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, web.title).putExtra(Intent.EXTRA_TEXT, text.toString());
            Uri preview = web.thumb == null ? null : uriOf(web.thumb);
            if (preview != null) send.setClipData(ClipData.newRawUri(null, preview));
        } else {
            Uri picture = uriOf((UMImage) media);
            send.setType("image/*");
            if (picture != null) send.putExtra(Intent.EXTRA_STREAM, picture);
        }
        // The platform only labels the callbacks: the chooser lets the user pick any app, unlike
        // UMeng, which shares straight to that platform.
        activity.startActivity(Intent.createChooser(send, null));
        if (listener == null) return;
        // onStart and onResult are both called as soon as the chooser opens, whether or not the
        // user shares, and onCancel is never called; UMeng reports the outcome when the platform
        // returns.
        listener.onStart(platform);
        listener.onResult(platform);
    }

    // A bitmap goes to a cache file that the app's FileProvider serves.
    private Uri uriOf(UMImage image) {
        if (image.bitmap == null) return image.uri;
        Bitmap.CompressFormat format = image.compressFormat == null ? Bitmap.CompressFormat.PNG : image.compressFormat;
        File file = new File(activity.getCacheDir(), "share." + format.name().toLowerCase());
        try (OutputStream out = new FileOutputStream(file)) {
            image.bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
