/*
 * Calls RequestUtils directly and waits on each callback through TestSupport.await. One test asks
 * for a verification code and logs in with the code the server issued. It stores the returned
 * token and register status in UserManager, then checks that a profile request answers for the
 * same user on the main thread. The other test removes the active network, fires two requests, and
 * checks that exactly one NoNetWorkActivity is started. It then taps that page's reload button
 * through real touch events and expects the wireless settings screen.
 */
package com.pelrerel.educationsapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.common.activitys.ChoseUniversitysActivity;
import com.pelrerel.educationsapp.common.network.NoNetWorkActivity;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.user.activity.Login2Activity;
import com.telvanex.util.NetWorkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import http.HttpCallback;
import okhttp3.Call;
import stubserver.StubServer;
import user.UserManager;

/**
 * The network and session layer: MyRequest through RequestUtils against the stand-in server, the
 * invalid-token path and the no-network page.
 */
@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {

    /** Records one answer and the thread it came on. */
    static class Answer implements HttpCallback<BaseRespBean> {
        /**
         * Set on success; stays null if the request fails.
         */
        BaseRespBean bean;
        /**
         * Set on failure; stays null on success.
         */
        Exception error;
        /**
         * Recorded only in onResponse, so it means nothing when the request failed.
         */
        boolean onMain;

        @Override
        public void onResponse(Call call, BaseRespBean respBean, String result) {
            bean = respBean;
            // Compares the calling thread's looper with the main looper, which shows whether
            // RequestUtils posted the answer back to the UI thread.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFail(Call call, Exception e) {
            error = e;
        }

        /**
         * Ends a wait on either outcome, so a failed request also stops the await; the later reads
         * of bean then throw instead of the test hanging.
         */
        boolean done() {
            return bean != null || error != null;
        }
    }

    @Before
    public void setUp() {
        // Each test needs the server running before its first request.
        TestSupport.startServer();
    }

    @Test
    public void loginAnswersOnMainThreadAndItsTokenSignsTheNextRequest() {
        String mobile = "13900000001";
        Answer code = new Answer();
        RequestUtils.getVerificationCode(mobile, false, code);
        TestSupport.await(code::done);
        assertTrue(code.onMain);
        Answer login = new Answer();
        // StubServer.lastCode gives the code the server last issued for this number; the third
        // argument is the data of the code answer turned into a string by concatenation with an
        // empty string.
        RequestUtils.login(mobile, StubServer.lastCode(mobile), "" + code.bean.getData(), login);
        TestSupport.await(login::done);
        UserInfo user = (UserInfo) login.bean.getData();
        // stored the way Login2Activity stores it
        UserManager.getInstance().saveAccessToken(user.getAccess_token());
        UserManager.getInstance().saveRegisterStatus(user.getRegister_status());

        Answer profile = new Answer();
        // This request carries no credentials of its own, so a matching id shows that the token
        // saved above was used.
        RequestUtils.getPersonalInfo(profile);
        TestSupport.await(profile::done);
        assertTrue(profile.onMain);
        // The profile answer's bean is itself a UserInfo whose getData holds the nested user
        // record, unlike the login answer, where getData returns the UserInfo.
        assertEquals(user.getId(), ((UserInfo) profile.bean).getData().getId());
        // getUserStatus must give back the value saveRegisterStatus stored from the login answer.
        assertEquals(user.getRegister_status(), UserManager.getInstance().getUserStatus());
    }

    @Test
    public void withoutNetworkTheNoNetworkPageOpensOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, a connectivity check through ConnectivityManager sees the
        // device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Answer ad = new Answer();
        Answer update = new Answer();

        RequestUtils.getStartAD(ad);
        RequestUtils.getUpVersionStatus(RuntimeEnvironment.getApplication(), update);
        // Both requests must finish before the started-activity queue is read, so the count of
        // pages opened is final.
        TestSupport.await(() -> ad.done() && update.done());

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoNetWorkActivity.class.getName(), page.getComponent().getClassName());
        // Two offline requests must open one page: the first poll finds it and the second finds
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a touch on its reload button reaches the page, which opens the network settings while offline
        NoNetWorkActivity noNetwork = Robolectric.buildActivity(NoNetWorkActivity.class, page).setup().get();
        // Window coordinates of the button's top-left corner; the touch lands 5 pixels in from it
        // on each axis.
        int[] at = new int[2];
        noNetwork.findViewById(R.id.btn_login_reload).getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN then UP are sent through the decor view, so the touch goes through the full
            // view dispatch instead of a direct performClick.
            noNetwork.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 5, at[1] + 5, 0));
        }
        // Runs the click work posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(noNetwork).getNextStartedActivity().getAction());
        // The static flag outlives this test, so it is reset here to keep it from carrying into
        // later tests in the same process.
        NetWorkUtil.isOpenNoNetWork = false;
    }
}
