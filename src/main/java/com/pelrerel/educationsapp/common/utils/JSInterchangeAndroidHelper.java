/*
 * Exposes one method to page JavaScript that takes a JSON command. For a share command it passes
 * the title, description, image URL and link to the hosting CommonWebViewActivity.
 */
package com.pelrerel.educationsapp.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppLog;

public class JSInterchangeAndroidHelper {
    private final String TAG = getClass().getSimpleName();
    public static String jsParams;
    public static boolean isOpenImg_js = false;
    private WebView mWebView;
    private int selectIndex = 0;
    private Context context;


    /**
     * @param context  上下文对象
     * @param mWebView 万能容器控件（未使用）
     */
    @SuppressLint("JavascriptInterface")
    public JSInterchangeAndroidHelper(Context context, WebView mWebView) {
        // The WebView argument is not stored. Only the context is kept, and it decides whether
        // share commands can be delivered.
        this.context = context;
    }

    public JSInterchangeAndroidHelper(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * 跳转的 js
     *
     * @param str js 传入的 JSON 字符串
     */
    @JavascriptInterface
    public void navigation(final String str) {
        AppLog.debug(TAG, "JavascriptInterface=navigation=" + str);
        try {
            // Malformed JSON or a missing "type" key throws JSONException, which is printed, and
            // the call ends with no effect. Types other than reply and share fall through the
            // switch and are ignored.
            final JSONObject json = new JSONObject(str);
            final String msgtype = json.getString("type");
            switch (msgtype) {
                case "reply":
                    break;
                case "share":
                    // Shares reach the activity only when the helper was built with a
                    // CommonWebViewActivity as its context. A missing title, desc, imageUrl or
                    // link key throws, and nothing is shared.
                    if (this.context instanceof CommonWebViewActivity) {
                        CommonWebViewActivity activity = ((CommonWebViewActivity) this.context);
                        if (activity != null)
                            activity.share(json.getString("title"), json.getString("desc"), json.getString("imageUrl"), json.getString("link"));
                    }
                    break;
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }

    }


}
