/*
 * Shows a banner's title and HTML details in a WebView. initView clears the title and prepares the
 * WebView and progress bar through WebConfig. initData fetches the details for the "bannerId"
 * extra, and a successful reply sets the title and passes the HTML to initWebView, which wraps it
 * in a full page and loads it.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.config.WebConfig;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.home.otherbean.BannerDetails;

import http.HttpCallback;

import okhttp3.Call;

public class BannerDetailsWwebActivity extends BaseActivity {
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.pb_bannerDetails_progressbar)
    ProgressBar mProgress;
    @BindView(R.id.web_bannerDetails_web)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_banner_details;
    }

    @Override
    protected void initView() {
        appTitleBar.setLeftLayoutFinishOnClick(this);
        // The title stays blank until the details reply arrives, and stays blank if the request
        // fails.
        appTitleBar.setTitle("");

        //详情链接
        String bannerUrl = getIntent().getStringExtra("bannerUrl");
        WebConfig.iniWebView1(webView, mProgress);
    }

    @Override
    protected void initData() {
        String bannerId = getIntent().getStringExtra("bannerId");

        // Without a bannerId no request is made, and the WebView stays empty.
        if (!TextUtils.isEmpty(bannerId)) {
            getBannerDetails(bannerId);
        }
    }

    private void getBannerDetails(String id) {
        RequestUtils.getHomeBannerDetailsData(id, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean respResult, String json) {
                if (respResult instanceof BannerDetails) {
                    BannerDetails bannerDetails = (BannerDetails) respResult;
                    // A reply without data leaves the title and the WebView unchanged.
                    if (bannerDetails != null && bannerDetails.getData() != null) {
                        appTitleBar.setTitle(bannerDetails.getData().getTitle());
                        initWebView(bannerDetails.getData().getDetails());
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {

            }
        });
    }

    private void initWebView(String htmlData) {
        // Empty or null details load nothing.
        if (TextUtils.isEmpty(htmlData)) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // This second call replaces SINGLE_COLUMN, so NARROW_COLUMNS is the one in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 缩放操作
        webSettings.setLoadWithOverviewMode(true);
        // 其他细节操作
        webView.setWebViewClient(new WebViewClient(){
            // Returning true after loadUrl keeps tapped links inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                webView.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        //获取网页
        String htmlData1 = getHtmlData(htmlData);
        // When the HTML contains any double quote, the single quotes in the wrapper's meta tag
        // become double quotes; the details themselves are left as they are.
        if (htmlData1.contains("\"")) {
            String wrapper = getHtmlData("").replaceAll("'", "\"");
            // getHtmlData("") yields "<body></body>" where head meets foot, so that marker is
            // where the details are placed.
            htmlData1 = wrapper.replace("<body></body>", "<body>" + htmlData + "</body>");
        }

        // With a null base URL the page resolves against about:blank, so relative links and image
        // paths in the details have nothing to resolve against.
        webView.loadDataWithBaseURL(null, htmlData1, "text/html", "utf-8", null);
    }

    //包装成完整网页
    private String getHtmlData(String htmlData) {
        // The viewport fits the page to the device width and turns off user zoom, and the style
        // caps images at that width. For example, "<p>a</p>" becomes head + "<p>a</p>" + foot.
        String head = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, user-scalable=no'> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>" +
                "<body>";
        String foot = "</body></html>";
        return head + htmlData + foot;
    }
}
