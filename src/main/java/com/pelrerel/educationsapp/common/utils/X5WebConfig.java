/*
 * Prepares an X5WebView through WebConfigForX5.iniWebView1, which also receives the progress bar,
 * and then loads the given address.
 */
package com.pelrerel.educationsapp.common.utils;

import android.content.Context;
import android.widget.ProgressBar;

import com.pelrerel.commonlibs.widget.webview.X5WebView;
import com.pelrerel.educationsapp.common.config.WebConfigForX5;

/**
 * Sets up an X5 page (WebConfigForX5) and opens url.
 */
public class X5WebConfig {

    public static void initX5WebView(X5WebView webView, ProgressBar bar, Context context, String url) {
        WebConfigForX5.iniWebView1(webView, bar);
        webView.loadUrl(url);
    }
}
