/*
 * Applies a fixed settings profile to a Tencent X5 WebView and wires its clients so links open in
 * the same view and an optional ProgressBar tracks each page load. It mirrors the platform-WebView
 * setup but uses the X5 SDK types, with zoom supported, overview mode off and the NORMAL layout.
 */
package com.pelrerel.educationsapp.common.config;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebConfigForX5 {


    public static void iniWebView1(WebView webView, ProgressBar bar) {
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setBlockNetworkImage(false);
        //页面加载时候，加载所有图片
        settings.setLoadsImagesAutomatically(true);
        //设置默认文本编码
        settings.setDefaultTextEncodingName("utf-8");
        // With overview mode off, a wide-viewport page opens at its natural scale rather than
        // zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(false);
        //支持缩放
        settings.setSupportZoom(true);
        // 适应屏幕
        settings.setUseWideViewPort(true);
        //设置是否支持地址定位
        settings.setGeolocationEnabled(true);
        // 不阻止加载网络图片
        settings.setBlockNetworkImage(false);
        // 是否允许webView的js脚本
        settings.setJavaScriptEnabled(true);
        // 是否允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(false);
        // 不加载缓存内容
        settings.setAppCacheEnabled(false);
        // 不允许多窗口
        settings.setSupportMultipleWindows(false);
        // 设置布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The X5 client classes are separate types from android.webkit's, so these clients are
        // declared here rather than taken from WebConfig.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                if (webView != null) {
                    // Reloads the requested URL in this view and returns true, so navigation never
                    // leaves the app's WebView.
                    webView.loadUrl(s);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (bar != null) {
                    // Shown on each page start and hidden on finish. A null bar is skipped, so
                    // callers may omit it.
                    bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
            }
        });
        //设置webview的主客户端
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (bar != null) {
                    // Progress arrives as a value from 0 to 100 and is written straight to the
                    // bar.
                    bar.setProgress(newProgress);
                }
            }
        });
    }

}
