/*
 * Runs SplashActivity, the guide pages and AdPageActivity against the test server, following each
 * screen to the next through the intents they start. next() moves the main looper's clock forward
 * in 200 ms steps while polling, because these screens start the next activity from timers. Before
 * launching, the tests set static flags such as AdPageActivity.showADStatus and
 * AppDownloadTask.downloadStatus and the UserManager first-start flag to pick the route. Two tests
 * decline the update dialog; the third accepts it and checks the install intent and the refusal of
 * a second download.
 */
package com.pelrerel.educationsapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.appupdata.AppDownloadTask;
import com.pelrerel.educationsapp.home.activitys.AdPageActivity;
import com.pelrerel.educationsapp.home.activitys.AndyViewPagerActivity;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.home.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import user.UserManager;

/** The start: splash (update dialog, ad, routing), guide pages, ad page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        // the screens wait on timers, so the clock moves on while waiting
        TestSupport.await(() -> {
            // idleFor runs the main looper's tasks due within the next 200 ms; without it,
            // timer-posted starts would never run and the wait could not succeed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    @Test
    public void splashOffersOptionalUpdateThenOpensMainForCompleteUser() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13800000003");
        // The static flag is set before the splash is built, and with it the complete user is
        // routed straight to MainActivity.
        AdPageActivity.showADStatus = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // tv_appupdata_no declines the optional update, after which the splash goes on routing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_appupdata_no).performClick();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());

        // the optional update is offered at most once a day
        ShadowDialog.reset();
        // After reset, a null latest dialog means the second splash showed no update dialog at
        // all.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstStartShowsGuidePagesThenTheAdPageWhoseTapStoresItsLinkThenMain() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13800000001");
        // Login stored first-start as false, so it is set back to true to send this run through
        // the guide pages.
        UserManager.getInstance().setFirstStart(true);
        AdPageActivity.showADStatus = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_appupdata_no).performClick();
        Intent guide = next(splash);
        assertEquals(AndyViewPagerActivity.class.getName(), guide.getComponent().getClassName());
        // The guide screen receives adPageResult, expected to be 2 here.
        assertEquals(2, guide.getIntExtra("adPageResult", 0));

        AndyViewPagerActivity pages = Robolectric.buildActivity(AndyViewPagerActivity.class, guide).setup().get();
        View button = pages.findViewById(R.id.button);
        // The button is hidden on the first page and must appear once the second page is selected.
        assertEquals(View.GONE, button.getVisibility());
        ((ViewPager) pages.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals(View.VISIBLE, button.getVisibility());
        // the dot of the shown page is the enabled one
        ViewGroup dots = pages.findViewById(R.id.ll_andy);
        // Only the dot at index 1, for the selected page, is enabled.
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
        button.performClick();
        Intent ad = next(pages);
        assertEquals(AdPageActivity.class.getName(), ad.getComponent().getClassName());

        AdPageActivity adPage = Robolectric.buildActivity(AdPageActivity.class, ad).setup().get();
        TextView time = adPage.findViewById(R.id.tv_ad_time);
        // The ad image is tapped only after the countdown label has started showing.
        TestSupport.await(() -> time.getText().toString().endsWith(" 跳过"));
        adPage.findViewById(R.id.iv_ad_content).performClick();
        // Tapping the ad stores its type and link in the same "image,URL" form that the home tab
        // test stores before launch and expects opened.
        assertEquals("image,http://www.sharelink.example", UserManager.getInstance().getAdPageData());
        assertEquals(MainActivity.class.getName(), next(adPage).getComponent().getClassName());
    }

    @Test
    public void updateNowDownloadsTheApkAndPromptsTheInstallOnce() throws Exception {
        TestSupport.startServer();
        HomeServer.login("13900000042");
        // FileProvider keeps the roots of an earlier test's files dir in a static cache
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // tv_appupdata_ok accepts the update and starts the download.
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.tv_appupdata_ok);
        ok.performClick();
        Intent[] install = new Intent[1];
        TestSupport.await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The install intent is ACTION_VIEW with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());

        // a download already running is not started again
        AppDownloadTask.downloadStatus = 1;
        Thread.sleep(600); // past the click aspect's double-tap guard
        ok.performClick();
        // A second accept while a download is running only shows this toast.
        assertEquals("APP正在更新无需重复更新", ShadowToast.getTextOfLatestToast());
        AppDownloadTask.downloadStatus = 0;
    }
}
