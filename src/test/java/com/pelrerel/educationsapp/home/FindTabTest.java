/*
 * Checks the find tab of MainActivity against the local test server. After login it selects the
 * tab by its label, finds the shown FindFragment and its web view, and checks the loaded URL
 * carries the token and user id. It then calls the page's JS bridge by reflection, once to refetch
 * the profile and once to open the share dialog. Last, it posts a push event that makes the page
 * reload.
 */
package com.pelrerel.educationsapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.home.fragments.FindFragment;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import app.config.ApiUrls;
import app.ui.tab.PushEvent;
import user.UserManager;

/** The find tab of MainActivity: the web page with the session, its JS bridge, push reloads. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    private static void js(Object bridge, String method, String arg) throws Exception {
        // The bridge object's class isn't referenced directly, so its methods are looked up by
        // name with one String parameter.
        Method m = bridge.getClass().getMethod(method, String.class);
        // setAccessible lets invoke succeed even when the bridge class itself is not public.
        m.setAccessible(true);
        m.invoke(bridge, arg);
    }

    @Test
    public void findTabLoadsThePageWithTheSessionAndAnswersItsBridge() throws Exception {
        TestSupport.startServer();
        UserInfo me = HomeServer.login("13900000031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_home);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The tab is chosen by its text, not its index, so a change in tab order does not
            // matter.
            if ("发现".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        Fragment shown = null;
        // Keeps the last FindFragment in the manager's list; if there is none, shown stays null
        // and the next line fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FindFragment) shown = f;
        assertTrue(shown.isVisible());

        FrameLayout box = shown.getView().findViewById(R.id.fl_find_container);
        // The container's first child is the SDK's WebView, whose getView gives the
        // android.webkit.WebView that Robolectric can shadow.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) box.getChildAt(0)).getView();
        assertEquals(ApiUrls.WEB_BASE_URL + "/?token=" + me.getAccess_token() + "&userId=" + me.getId(), shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("__wmsy_jsapi");
        assertNotNull(bridge);

        // navigation seeBottle: MainActivity fetches and stores the profile again
        UserManager.getInstance().saveUserInfo(new UserInfo());
        js(bridge, "navigation", "{\"type\":\"seeBottle\"}");
        TestSupport.await(() -> UserManager.getInstance().getUserInfo().getId() == me.getId());

        // shareSunInvitat: the share dialog; sharing to WeChat through the UMeng stand-in
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package with this name makes WeChat count as installed on the share path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        js(bridge, "shareSunInvitat", "{}");
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_weChat).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the link is checked; the rest of the shared text may vary.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.sharelink.example"));

        PushEvent push = new PushEvent();
        // With type 7 the push makes the page load javascript:reload(); the check runs right after
        // post, without waiting.
        push.setType(7);
        EventBus.getDefault().post(push);
        assertEquals("javascript:reload()", shadowOf(web).getLastLoadedUrl());
    }
}
