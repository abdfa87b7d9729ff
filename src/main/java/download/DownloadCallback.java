/*
 * Every method is an empty no-op, so a subclass overrides only the download events it needs.
 */
package download;

import android.content.Context;

/**
 * 下载回调，子类按需覆盖。
 */
public class DownloadCallback {
    public void onStart() {
    }

    public void onProgress(int progress) {
    }

    public void onFinish(Context context, String name, String path) {
    }

    public void onError(Exception e, String msg) {
    }

    public void reStart() {
    }
}
