/*
 * Robolectric tests of the SMS login screens, the redirect on an invalid token, and the agreement
 * link. The login helper drives Login2Activity the way a user does: it accepts the agreement,
 * types the number, asks for a code, waits for the countdown, and types the code StubServer holds
 * for that number. It then submits, waits for the screen to finish, and returns the intent it
 * started; ChatTest and MeTabTest log in through it. The tests check routing by register status,
 * refusal of a short number, the old LoginActivity to VerificationCodeActivity path, and that an
 * invalid token clears the session and opens login in a new cleared task. The last test checks
 * that a tap on the agreement text opens exactly one page.
 */
package com.pelrerel.educationsapp.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.user.activity.FillPersonInfoActivity;
import com.pelrerel.educationsapp.user.activity.Login2Activity;
import com.pelrerel.educationsapp.user.activity.LoginActivity;
import com.pelrerel.educationsapp.user.activity.MyCollectesActivity;
import com.pelrerel.educationsapp.user.activity.VerificationCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Logs in on Login2Activity with the SMS code the stand-in server sent; answers the next screen. */
    static Intent login(String mobile) {
        TestSupport.startServer();
        // The agreement is accepted before the screen is built, as is done in each test here that
        // builds Login2Activity.
        UserManager.getInstance().setAgreementAccepted(true);
        Login2Activity activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tv_login_phone)).setText(mobile);
        // System properties are shared across the JVM, so this per-number code property is cleared
        // before the request, and a value left by an earlier test cannot carry over.
        System.clearProperty("stubserver.code." + mobile);
        activity.findViewById(R.id.tv_login_codeHint).performClick();
        // the 60 s countdown starts once the code request is answered
        TestSupport.await(() -> ((TextView) activity.findViewById(R.id.tv_login_codeHint)).getText().toString().endsWith("s"));
        ((EditText) activity.findViewById(R.id.tv_login_code)).setText(StubServer.lastCode(mobile));
        // On this screen btn_getCode submits the typed code; it does not request one.
        activity.findViewById(R.id.btn_getCode).performClick();
        // The screen finishes once the login answer is handled, so isFinishing marks the point
        // where the next screen has been started.
        TestSupport.await(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void smsLoginRoutesByRegisterStatus() {
        // A number with no seed user is not registered yet, so login leads to
        // FillPersonInfoActivity with status step_1.
        assertEquals(FillPersonInfoActivity.class.getName(), login("13900000101").getComponent().getClassName());
        assertEquals("step_1", UserManager.getInstance().getStatus());
        // a seeded user has finished registering
        assertEquals(MainActivity.class.getName(), login("13800000002").getComponent().getClassName());
        assertEquals("complete", UserManager.getInstance().getUserStatus());
    }

    @Test
    public void malformedNumberIsRefused() {
        // Same setup as the login helper, but the number is only four digits.
        TestSupport.startServer();
        UserManager.getInstance().setAgreementAccepted(true);
        Login2Activity activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tv_login_phone)).setText("1380");
        activity.findViewById(R.id.tv_login_codeHint).performClick();
        // The awaited condition already holds, so no server answer is waited for; the toast comes
        // from checking the number.
        TestSupport.await(() -> true);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oldLoginScreenRequestsTheCodeAndVerificationCodeActivityLogsIn() {
        TestSupport.startServer();
        // A number with no seed user, so this path should also end on FillPersonInfoActivity.
        String mobile = "13900000103";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tv_login_phone)).setText(mobile);
        // On the old screen this button asks for the code and moves on to
        // VerificationCodeActivity; that intent is passed on as it is.
        login.findViewById(R.id.btn_getCode).performClick();
        TestSupport.await(login::isFinishing);
        Intent code = shadowOf(login).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), code.getComponent().getClassName());

        VerificationCodeActivity activity = Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(StubServer.lastCode(mobile));
        activity.findViewById(R.id.btn_verification_login).performClick();
        TestSupport.await(activity::isFinishing);
        assertEquals(FillPersonInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invalidTokenClearsTheSessionAndOpensLogin() {
        TestSupport.startServer();
        // A token the server does not accept, so the first authorized request made by the screen
        // is refused.
        UserManager.getInstance().saveAccessToken("expired");
        // MyCollectesActivity sends a request during setup; the invalid-token answer finishes it
        // and starts the login screen.
        MyCollectesActivity activity = Robolectric.buildActivity(MyCollectesActivity.class).setup().get();
        TestSupport.await(activity::isFinishing);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        // Both flags together start login in a fresh task and drop the old back stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(android.text.TextUtils.isEmpty(UserManager.getInstance().getToken()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingThePrivacyLinkOpensOnlyThePrivacyPage() {
        UserManager.getInstance().setAgreementAccepted(true);
        Login2Activity activity = Robolectric.buildActivity(Login2Activity.class).setup().get();
        TextView agreement = activity.findViewById(R.id.tv_login_agreement);
        Layout layout = agreement.getLayout();
        // Two characters past the last opening title bracket lies inside the last link span; for a
        // bracket at index 10, the offset is 12.
        int offset = agreement.getText().toString().lastIndexOf("《") + 2;
        // x is the horizontal position of that character, measured from the view's left edge, so
        // the padding is added; y is half the view's height.
        float x = agreement.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = agreement.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a single tap on the span.
        agreement.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        agreement.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click work the tap queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://policy.example/agreement.html", shadowOf(activity).getNextStartedActivity().getStringExtra("webUrl"));
        // No second intent, so the tap opened one page and did not also trigger another span or
        // the view's own click.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
