/*
 * Runs a blocking HTTP GET through the shared OkHttp client and remembers the last Call so that it
 * can be cancelled later. downloadFile runs on the calling thread and returns the raw Response.
 * cancalRequest cancels whichever call downloadFile stored most recently.
 */
package com.pelrerel.educationsapp.appupdata;

import android.content.Context;
import android.text.TextUtils;

import com.telvanex.util.LogUtils;

import http.OkHttpManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequstUtils {
    private static final String TAG = "DownloadRequstUtils";

    private Call newCall;
    private OkHttpClient okHttpClient;

    public DownloadRequstUtils() {
        this.okHttpClient = OkHttpManager.getInstance().getOkHttpClient();
    }

    public Response downloadFile(Context context, String url) throws IOException {
        // A null url returns null at once. An empty url or a null context also returns null, and
        // no request is built.
        if (url == null) {
            return null;
        }
        if (context != null && !TextUtils.isEmpty(url)) {
            LogUtils.D(TAG, "downloadFile=url===" + url);
            Request request = new Request.Builder()
                    .tag(url)
                    .get()
                    .url(url)
                    .build();

            // This fetches the client again in case the constructor got null from OkHttpManager.
            if (okHttpClient == null) {
                okHttpClient = OkHttpManager.getInstance().getOkHttpClient();
            }
            newCall = okHttpClient.newCall(request);

            // execute blocks until the response headers arrive. The caller owns the returned
            // Response and should close its body when done.
            return newCall.execute();
        }
        return null;
    }

    public void cancalRequest() {
        if (newCall != null) {
            newCall.cancel();
        }
    }
}
