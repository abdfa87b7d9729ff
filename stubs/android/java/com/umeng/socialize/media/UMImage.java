// Stand-in for the UMeng share SDK (com.umeng.socialize): an image to share (resource, bitmap or URL); the share sheet previews the picture itself, so it keeps no thumb.
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class UMImage {
    public enum CompressStyle {
        QUALITY
    }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;
    public Uri uri;
    public Bitmap bitmap;

    public UMImage(Context context, int resId) {
        uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        uri = Uri.parse(url);
    }

    public void setThumb(UMImage thumb) {
    }
}
