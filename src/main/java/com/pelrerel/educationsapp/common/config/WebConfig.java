/*
 * Configures a platform WebView for in-app pages. iniWebView and iniWebView1 each apply a set of
 * WebSettings, keep every link inside the same view, and drive an optional ProgressBar from page
 * start, page finish and load progress. The two methods differ in zoom and layout. iniWebView
 * disables zoom and picks a text-autosizing layout on newer releases, while iniWebView1 enables
 * zoom and leaves the layout at its default. A static script string is built once at class load
 * from the screen width.
 */
package com.pelrerel.educationsapp.common.config;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.pelrerel.commonlibs.base.MyApplication;

import app.util.AppLog;
import app.util.ScreenUtils;

public class WebConfig {
    private static final String TAG = "WebConfig";
    /**
     * Built when the class is first loaded, calling getwidth() at that moment, so
     * MyApplication.getInstance() must already be usable and the width stays fixed for the
     * process. The float is concatenated as its string form, e.g. 1080.0, into a script that
     * assigns that width to each table element.
     */
    private static String jsCode = "(function tab(){var table=document.getElementsByTagName('table');if(table==null) return;" +
            "alert(table[0].style.width);" +
            "for(var i=0; i<table.length; i++) {table[i].style.width =" + getwidth()
            + ";}})()";

    public static void iniWebView(WebView webView, ProgressBar bar) {
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode lets pages that declare a wide layout open
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        // 是否允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不加载缓存内容
        settings.setDatabaseEnabled(false);
        // 不加载缓存内容
        settings.setAppCacheEnabled(false);
        // 不允许多窗口
        settings.setSupportMultipleWindows(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and up an HTTPS page will not load HTTP subresources such as images or
            // scripts.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 设置自适应文字
        if (Build.VERSION.SDK_INT >= 19) {
            // Whatever layout was set above, one of these two branches always runs, so API 19 and
            // up end with TEXT_AUTOSIZING and older releases with NORMAL.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // 设置客户端
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 设置在WebView内部加载页面
                if (webView != null) {
                    // Loading the URL here and returning true keeps every link inside this WebView
                    // instead of handing it to another app.
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (bar != null) {
                    // The bar is shown when each page starts and hidden when it finishes. Both
                    // steps skip a null bar, so callers may pass null.
                    bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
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
                    // newProgress runs from 0 to 100 and is written straight to the bar, which
                    // matches a ProgressBar's default maximum of 100.
                    bar.setProgress(newProgress);
                }
            }
        });
    }

    private static float getwidth() {
        // Reads the screen width through ScreenUtils using the application instance, so it needs
        // no activity.
        float screenWidth = ScreenUtils.getScreenWidth(MyApplication.getInstance());
        AppLog.debug(TAG, "getwidth==" + screenWidth);
        return screenWidth;
    }


    /**
     * Leaves the layout algorithm at the WebView default. Apart from supporting zoom, it applies
     * the same settings and clients as iniWebView.
     */
    public static void iniWebView1(WebView webView, ProgressBar bar) {
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        // 是否允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不加载缓存内容
        settings.setDatabaseEnabled(false);
        // 不加载缓存内容
        settings.setAppCacheEnabled(false);
        // 不允许多窗口
        settings.setSupportMultipleWindows(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Same mixed-content rule as in iniWebView: HTTP subresources are refused on HTTPS
            // pages from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 设置客户端
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 设置在WebView内部加载页面
                if (webView != null) {
                    // Same in-view navigation as iniWebView's client, so no link opens outside
                    // this WebView.
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (bar != null) {
                    bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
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
                    bar.setProgress(newProgress);
                }
            }
        });
    }

}
