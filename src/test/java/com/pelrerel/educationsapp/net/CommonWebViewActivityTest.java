/*
 * Starts CommonWebViewActivity under Robolectric with a url and a title extra, then reads the
 * title bar text, the url the underlying platform WebView last loaded, and the JavaScript
 * interface registered on it. A second intent is then delivered to the same running activity to
 * check that the title follows it. A click on the title bar's back area must leave the activity
 * finishing.
 */
package com.pelrerel.educationsapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.config.ApiUrls;

/**
 * The shared web page: opens its url under its title with the page bridge, takes a new page's
 * title, and the title bar's back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @Test
    public void opensPageWithTitleAndBridgeAndBackCloses() {
        // The server is started before setup, because setup runs the activity's creation, which
        // loads the page url.
        TestSupport.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("webUrl", ApiUrls.INDEX_HTML_URL).putExtra("web_title", "用户协议");
        ActivityController<CommonWebViewActivity> controller = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
        CommonWebViewActivity page = controller.get();
        TextView title = page.findViewById(R.id.title);
        // The Tencent WebView is the first child of the container, and getView hands back the
        // platform WebView, whose Robolectric shadow records loaded urls and added JavaScript
        // interfaces.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) ((FrameLayout) page.findViewById(R.id.fl_find_container)).getChildAt(0)).getView();
        assertEquals("用户协议", title.getText().toString());
        assertEquals(ApiUrls.INDEX_HTML_URL, shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("__wmsy_jsapi"));

        // newIntent reaches the same activity instance, so the title view fetched earlier is still
        // the live one; only the title is checked, not the new url.
        controller.newIntent(new Intent().putExtra("webUrl", ApiUrls.SHARE_HTML_URL + "1").putExtra("web_title", "分享"));
        assertEquals("分享", title.getText().toString());

        // left_layout is the title bar's back area.
        page.findViewById(R.id.left_layout).performClick();
        assertTrue(page.isFinishing());
    }
}
