/*
 * General-purpose in-app browser: the launching Intent carries the page URL in the webUrl extra
 * and an optional title in web_title, and initView builds an X5WebView in code, adds it to the
 * container and hands it to X5WebConfig with the progress bar. Page scripts call back through a
 * JavaScript bridge registered as __wmsy_jsapi, whose methods open the share dialog, and one
 * dialog outcome reports the share to the server. The back key and the title-bar back button both
 * walk web history before finishing. Push events of some types make the page run its reload()
 * script.
 */
package com.pelrerel.educationsapp.common.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.widget.EaseTitleBar;
import com.pelrerel.commonlibs.widget.webview.X5WebView;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.common.utils.ShareUtils;
import com.pelrerel.educationsapp.common.utils.X5WebConfig;

import app.config.ApiUrls;

import app.ui.tab.BaseEvent;
import app.ui.tab.PushEvent;

import listener.ItemViewClickListener;

import http.HttpCallback;

import app.util.AppLog;

import user.UserManager;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公用的web
 */
public class CommonWebViewActivity extends BaseActivity {
    @BindView(R.id.appTitleBar)
    EaseTitleBar appTitleBar;
    @BindView(R.id.pb_find_progressbar)
    ProgressBar mProgress;
    @BindView(R.id.fl_find_container)
    FrameLayout mWebContainer;
    /**
     * Created in initView rather than bound from the layout, so it is null until then;
     * onNewIntent, onKeyDown, the event handler and onDestroy each check it for null.
     */
    X5WebView mWebView;


    /**
     * URL currently loaded; onNewIntent compares the new extra against it to decide whether to
     * reload.
     */
    private String webUrl;

    private String title;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String url = intent.getStringExtra("webUrl");
            title = intent.getStringExtra("web_title");
            if (!TextUtils.isEmpty(title)) {
                appTitleBar.setTitle(title);
            }
            if (mWebView != null && mProgress != null && !TextUtils.equals(url, webUrl)) {
                webUrl = url;
                X5WebConfig.initX5WebView(mWebView, mProgress, this, webUrl);
                // Scripts are enabled before the bridge is attached, so page calls into
                // __wmsy_jsapi can run.
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.addJavascriptInterface(new JSInterchangeAndroidHelper(), "__wmsy_jsapi");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initView() {
        // The title-bar back button goes through LeftClickListener, which follows the same rule as
        // onKeyDown: step back in web history if possible, otherwise finish.
        appTitleBar.setLeftLayoutClickListener(new LeftClickListener(this));
        webUrl = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("web_title");
        if (!TextUtils.isEmpty(title)) {
            appTitleBar.setTitle(title);
        }
        AppLog.debug(TAG, "webUrl" + webUrl);
        // The web view takes this activity as context and fills the container; it must exist
        // before X5WebConfig configures it and the bridge is attached.
        mWebView = new X5WebView(this, null);
        mWebContainer.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        X5WebConfig.initX5WebView(mWebView, mProgress, this, webUrl);
        mWebView.addJavascriptInterface(new JSInterchangeAndroidHelper(), "__wmsy_jsapi");

    }

    @Override
    protected void initData() {


    }

    class JSInterchangeAndroidHelper {

        /**
         * 分享
         */
        @JavascriptInterface
        public void shareSunInvitat(String data) {
            AppLog.debug(TAG, "JavascriptInterface=shareSunInvitat=" + data);
            try {
                // 仅校验数据是否为合法 JSON
                new JSONObject(data);
                // The payload's content is not used; the invitation share is always built from the
                // app's own strings and the current user id.
                share();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void navigation(String data) {
            AppLog.debug(TAG, "JavascriptInterface=navigation=" + data);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
                // getString throws JSONException when a key is missing, so a payload without type,
                // or a share payload lacking title, desc, imageUrl or link, ends in the catch
                // below. For example
                // {"type":"share","title":"A","desc":"B","imageUrl":"","link":"u"} opens the
                // dialog, while "reply" and any other type do nothing.
                String type = jsonObject.getString("type");
                switch (type) {
                    case "share"://分享
                        share(jsonObject.getString("title"), jsonObject.getString("desc"), jsonObject.getString("imageUrl"), jsonObject.getString("link"));
                        break;
                    case "reply"://回复
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Packs the values into the JSON object ShareUtils expects, swapping a null imageUrl or link
     * for an empty string and sending an empty msgtype; a null title or desc leaves that key out,
     * because JSONObject.put removes a key given null.
     */
    public void share(String title, String desc, String imageUrl, String link) {
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("title", title);
            mJson.put("desc", desc);
            mJson.put("imageUrl", imageUrl == null ? "" : imageUrl);
            mJson.put("link", link == null ? "" : link);
            mJson.put("msgtype", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Calls with a view are routed by view id; a call with a null view at position 2 triggers
        // shareSumCallBack.
        ShareUtils.showShareDialog(false, CommonWebViewActivity.this, mJson, new ItemViewClickListener() {
            @Override
            public void onItemViewClick(final View view, final int position, final Object mode) {
                if (view != null) {
                    switch (view.getId()) {

                    }
                } else {
                    if (position == 2) {
                        shareSumCallBack();
                    }
                }
            }
        });
    }

    /**
     * 分享
     */
    private void share() {
        JSONObject mJson = new JSONObject();
        try {
            // The invitation link is SHARE_HTML_URL with the signed-in user's id appended
            // directly, with no separator added here.
            String sunString = ApiUrls.SHARE_HTML_URL + UserManager.getInstance().getUserId();
            mJson.put("title", getResources().getString(R.string.share_post_title));
            mJson.put("desc", getResources().getString(R.string.share_post_desc));
            mJson.put("imageUrl", "");
            mJson.put("link", sunString);
            mJson.put("msgtype", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ShareUtils.showShareDialog(false, CommonWebViewActivity.this, mJson, new ItemViewClickListener() {
            @Override
            public void onItemViewClick(final View view, final int position, final Object mode) {
                if (view != null) {
                    switch (view.getId()) {

                    }
                } else {
                    if (position == 2) {
                        shareSumCallBack();
                    }
                }
            }
        });
    }

    /**
     * 分享回调
     */
    public void shareSumCallBack() {
        // Reports the share to the server; neither handler changes the screen.
        RequestUtils.goShareCallBack(new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean respBean, String data) {
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        // Destroying the web view releases its resources; the null check covers an activity ended
        // before initView created it.
        super.onDestroy();
        if (mWebView != null)
            mWebView.destroy();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);

        if (event instanceof PushEvent) {
            PushEvent mPushEvent = (PushEvent) event;
            if (mPushEvent == null)
                return;
            switch (mPushEvent.getType()) {
                case 7:
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:reload()");
                    }
                    break;
                case 8:
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:reload()");
                    }
                    break;
                case 9:
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:reload()");
                    }
                    break;
            }
        }

    }

}
