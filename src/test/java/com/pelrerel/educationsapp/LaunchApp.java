/*
 * Drives the app's start-up screens under Robolectric and saves screenshots. launch starts from
 * the launcher intent and handles up to 12 screens. For each one, it builds the activity, uses
 * next to run the main looper until another activity is started, and saves PNGs through capture
 * and draw. When a screen starts nothing, launch tries one known way on: pressing "later" in an
 * update dialog, paging the guide to its end, or filling the login form through logIn. find
 * resolves views by resource-name strings at run time.
 */
package com.pelrerel.educationsapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in server, then the app under Robolectric from its
 * launcher, follows each screen it opens until one waits for the user, and saves a PNG of each
 * (and of a dialog it shows). It answers "later" to an optional update and swipes through the
 * guide pages; with -Dlaunch.mobile it also plays
 * the user on the login screen, with the SMS code that the stand-in server logs.
 * Not a test (its name does not end in Test); main() runs it and exits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        System.out.println("stand-in server: " + TestSupport.startServer());
        File dir = new File(System.getProperty("screenshots", "target/screenshots"));
        dir.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The limit of 12 screens ends a run in which screens keep starting each other, and a null
        // intent ends it at once.
        for (int n = 1; intent != null && n <= 12; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // next runs before capture, so the image shows the screen after its requests and
            // timers have had their time.
            intent = next(activity);
            capture(activity, new File(dir, n + "-" + cls.getSimpleName() + ".png"));
            System.out.println("screen " + n + ": " + cls.getName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog that contains tv_appupdata_no is treated as the update prompt; any
            // other dialog gives null here.
            View later = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), "tv_appupdata_no") : null;
            if (intent == null && later != null) {
                later.performClick(); // the optional update: later
                intent = next(activity);
            } else if (intent == null && cls.getSimpleName().equals("AndyViewPagerActivity")) {
                ViewPager pager = find(activity, "viewpager");
                // Jumps straight to the last page, where the button is pressed; with 3 pages,
                // getCount() - 1 gives index 2.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                this.<View>find(activity, "button").performClick();
                intent = next(activity);
            } else if (intent == null && cls.getSimpleName().equals("Login2Activity") && System.getProperty("launch.mobile") != null) {
                intent = logIn(activity, System.getProperty("launch.mobile"));
            }
        }
    }

    /** Runs the screen's requests and timers until it opens another screen, or for 6 s of its time. */
    private static Intent next(Activity activity) throws InterruptedException {
        // Each of the up to 60 rounds advances the main looper's clock by 100 ms, which gives the
        // 6 s. The real 50 ms sleep lets work on other threads post its results.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Activities started from the application context are recorded on the application's
            // shadow, not the activity's, so both are checked.
            if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent without a component cannot be turned into an activity class, so it is
            // skipped and polling continues.
            if (intent != null && intent.getComponent() != null) return intent;
        }
        return null;
    }

    private Intent logIn(Activity activity, String mobile) throws InterruptedException {
        Dialog agreement = ShadowDialog.getLatestDialog();
        // If an agreement alert is showing, it is accepted first, and the looper is idled so its
        // click handling finishes before any typing.
        if (agreement instanceof AlertDialog && agreement.isShowing()) {
            ((AlertDialog) agreement).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        this.<TextView>find(activity, "tv_login_phone").setText(mobile);
        this.<View>find(activity, "tv_login_codeHint").performClick();
        // Waits until StubServer has recorded a code for this number, which happens only after the
        // click above has sent its request.
        TestSupport.await(() -> StubServer.lastCode(mobile) != null);
        this.<TextView>find(activity, "tv_login_code").setText(StubServer.lastCode(mobile));
        this.<View>find(activity, "btn_getCode").performClick();
        return next(activity);
    }

    private <T extends View> T find(Activity activity, String id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, String id) {
        // Ids are looked up by name at run time, so a renamed id makes getIdentifier fail and the
        // caller gets no view.
        return (T) root.findViewById(root.getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()));
    }

    private static void capture(Activity activity, File out) throws Exception {
        draw(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // The dialog image is saved next to the screen image, with -dialog added before .png.
            draw(dialog.getWindow().getDecorView(), new File(out.getPath().replace(".png", "-dialog.png")));
        }
    }

    private static void draw(View root, File out) throws Exception {
        // Math.max(1, ...) keeps the bitmap at least 1x1, because createBitmap rejects a zero
        // width or height from a view that was never laid out.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  saved " + out);
    }

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Prints each failure's stack trace, then exits with 0 on success and 1 on any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
