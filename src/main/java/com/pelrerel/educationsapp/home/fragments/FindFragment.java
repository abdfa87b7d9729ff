/*
 * Shows a tab as a web page in an X5WebView that is created in code and added to a FrameLayout.
 * initView builds the start URL from the logged-in user's token and id, configures the web view,
 * and installs a client that shows a plain top title on the start URL and a title bar with a back
 * button on any other page. The page calls back through a JavaScript helper for sharing and
 * navigation, and push events of types 7 to 9 ask the page to reload itself. mWebView exists only
 * between initView and onDestroyView, which removes and destroys it.
 */
package com.pelrerel.educationsapp.home.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.BaseFragement;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.commonlibs.widget.webview.X5WebView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.utils.ShareUtils;
import com.pelrerel.educationsapp.common.utils.X5WebConfig;
import com.pelrerel.educationsapp.home.activitys.MainActivity;

import app.config.ApiUrls;

import app.ui.tab.BaseEvent;
import app.ui.tab.PushEvent;

import listener.ItemViewClickListener;

import app.util.DialogUtils;
import app.util.AppLog;

import user.UserManager;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFragment extends BaseFragement {

    private static final String TAG = "FindFragment";

    @BindView(R.id.fl_find_container)
    FrameLayout frameLayout;

    /**
     * Read directly by FindFragment$2; it is null before initView and after onDestroyView.
     */
    public X5WebView mWebView;

    @BindView(R.id.pb_find_progressbar)
    ProgressBar mProgress;

    @BindView(R.id.appTitleBar)
    EaseTitleBar titleBar;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_university_1)
    TextView tvUniversity1;
    @BindView(R.id.tv_university_2)
    TextView tvUniversity2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Start page address; it stays null when no user is logged in. In that case reFreshWeb does
     * nothing and every navigation shows the title bar.
     */
    private String url;
    /**
     * Set when the first page finishes and never cleared. It stops the loading dialog for later
     * pages and allows reFreshWeb.
     */
    private boolean isFinishLoad = false;

    public FindFragment() {
        // Required empty public constructor
    }

    /**
     * Stores null under both argument keys.
     */
    public static FindFragment newInstance() {
        return newInstance(null, null);
    }

    public static FindFragment newInstance(String param1, String param2) {
        FindFragment fragment = new FindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // The first screen hides the university labels and the title bar and shows the plain top
        // title, matching the start page.
        tvUniversity1.setVisibility(View.GONE);
        tvUniversity2.setVisibility(View.GONE);
        tvTopTitle.setText("发现");
        llTopTitle.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.GONE);
        UserInfo userInfo = UserManager.getInstance().getUserInfo();

        // Created with the fragment's context and added to fill the container.
        mWebView = new X5WebView(getContext(), null);
        frameLayout.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Example of the result: base + "/?token=T&userId=42", so the session token travels in the
        // query string.
        if (userInfo != null) {
            url = ApiUrls.WEB_BASE_URL + "/?token=" + UserManager.getInstance().getToken() + "&userId=" + userInfo.getId();
        }

        // The settings below run after initX5WebView, so their cache, app cache and DOM storage
        // values replace any it set.
        X5WebConfig.initX5WebView(mWebView, mProgress, getContext(), url);
        // Lets page scripts call JSInterchangeAndroidHelper under a fixed object name.
        mWebView.addJavascriptInterface(new JSInterchangeAndroidHelper(), "__wmsy_jsapi");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // Every navigation is loaded by this same web view, and true is returned, so links
            // stay inside the fragment. Trimmed strings are compared against url to pick the
            // header: going back to the exact start address shows the top title, and any other
            // address shows the title bar.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // The URLs carry the user's token, so only their lengths are logged
                AppLog.debug("FindFragment", "shouldOverrideUrlLoading----"+s.length()+"\n"+"----"+(url == null ? 0 : url.length()) +"------------"+s.equals(url));
                if (url != null && url.trim().equals(s.trim())) {
                    llTopTitle.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(View.GONE);
                } else {
                    llTopTitle.setVisibility(View.GONE);
                    titleBar.setVisibility(View.VISIBLE);
                }
                mWebView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress dialog appears only until the first page finishes; later pages load
                // without it.
                if (!isFinishLoad)
                    DialogUtils.showProgress(getActivity(), "页面加载中...", true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Called for every finished page, so the flag and the dialog dismissal also follow
                // redirects and later pages.
                isFinishLoad = true;
                DialogUtils.dismissProgress();
            }

            // Requests whose address ends in either of two GIF names are answered from raw
            // resources instead of the network. For example, ".../img/summer.gif" gets
            // R.raw.summer. Any other address, or an exception while opening the resource, falls
            // through to the default handling.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView,
                                                              String url) {
                try {
                    if (url.endsWith("summer.gif")) {
                        InputStream localCopy = getResources()
                                .openRawResource(R.raw.summer);
                        WebResourceResponse response = new WebResourceResponse(
                                "image/gif", "utf-8", localCopy);
                        return response;
                    } else if (url.endsWith("tack2.gif")) {
                        InputStream localCopy = getResources().openRawResource(
                                R.raw.tack2);
                        WebResourceResponse response = new WebResourceResponse(
                                "image/gif", "utf-8", localCopy);
                        return response;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return super.shouldInterceptRequest(webView, url);
            }
        });

        // The title bar's back button is handled by FindFragment$2, which walks the web history.
        titleBar.setLeftLayoutClickListener(new FindFragment$2(this));

        mWebView.setWebChromeClient(new WebChromeClient() {
            // Returning true marks every page console message as handled.
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return true;
            }
        });
    }

    /**
     * Returns early when the bound views are null. true shows the plain top title, false the title
     * bar with its back button.
     */
    public void setTopTitle(boolean isTop) {
        if (llTopTitle == null || titleBar == null)
            return;
        if (isTop) {
            llTopTitle.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
        } else {
            llTopTitle.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResumeFragment(BaseActivity activity) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_find;
    }

    /**
     * Always returns false; the web history is stepped back only through the title bar handler.
     */
    @Override
    public boolean onBackPressed() {

        return false;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            if (frameLayout != null) frameLayout.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }


    /**
     * Methods the page calls through the interface added in initView.
     */
    private class JSInterchangeAndroidHelper {
        @JavascriptInterface
        public void shareSunInvitat(String j) {
            try {
                new JSONObject(j);
                share();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @JavascriptInterface
        public void navigation(String j) {
            AppLog.debug("FindFragment","JavascriptInterface=navigation="+j);
            try {
                // Expects a JSON object with a string "type"; bad JSON or a missing key throws
                // JSONException, which is only printed. Of the types, only "seeBottle" acts, as in
                // {"type":"seeBottle"}, asking MainActivity to refresh personal info.
                JSONObject data = new JSONObject(j);
                String type = data.getString("type");
                switch (type) {
                    case "share":
                        break;
                    case "reply":
                        break;
                    case "seeBottle":
                        if (getActivity() instanceof MainActivity) {
                            MainActivity activity = (MainActivity) getActivity();
                            if (activity != null) {
                                activity.getPersonalInfo();
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the payload with the keys title, desc, imageUrl, link and msgtype. A null image or
     * link becomes an empty string, while a null title or description drops that key, since
     * JSONObject.put with null removes it.
     */
    public void share(String title, String description, String imageUrl, String linkUrl) {
        JSONObject shareData = new JSONObject();
        try {
            shareData.put("title", title);
            shareData.put("desc", description);
            shareData.put("imageUrl", imageUrl == null ? "" : imageUrl);
            shareData.put("link", linkUrl == null ? "" : linkUrl);
            shareData.put("msgtype", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ShareUtils.showShareDialog(false, getActivity(), shareData, new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position, Object data) {
                if (view != null) switch (view.getId()) {
                }
            }
        });
    }

    /**
     * Uses a fixed title and description from string resources, an empty image and a fixed link.
     * The host activity must be a BaseActivity because of the cast below.
     */
    private void share() {
        JSONObject shareData = new JSONObject();
        try {
            shareData.put("title", getResources().getString(R.string.share_post_title));
            shareData.put("desc", getResources().getString(R.string.share_post_desc));
            shareData.put("imageUrl", "");
            shareData.put("link", "http://www.sharelink.example");
            shareData.put("msgtype", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ShareUtils.showShareDialog(false, (BaseActivity) getActivity(), shareData, new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position, Object data) {
                if (view != null) switch (view.getId()) {
                }
            }
        });
    }

    /**
     * Base handling runs first. Push types 7, 8 and 9 each call the page's own reload() script
     * function, so the page decides what to refresh; other types are ignored, and nothing happens
     * once the web view is gone.
     */
    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof PushEvent) {
            PushEvent re = (PushEvent) event;
            if (re != null)
                switch (re.getType()) {
                    case 7:
                        if (mWebView != null)
                            mWebView.loadUrl("javascript:reload()");
                        break;
                    case 8:
                        if (mWebView != null)
                            mWebView.loadUrl("javascript:reload()");
                        break;
                    case 9:
                        if (mWebView != null)
                            mWebView.loadUrl("javascript:reload()");
                        break;
                }

        }
    }

    /**
     * Reloads the current page only after the first page has finished and a start URL exists;
     * earlier calls are ignored.
     */
    public void reFreshWeb() {
        if (isFinishLoad && mWebView != null && !TextUtils.isEmpty(url)) {
            mWebView.reload();
        }
    }
}
