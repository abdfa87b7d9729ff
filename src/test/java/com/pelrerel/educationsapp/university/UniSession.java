package com.pelrerel.educationsapp.university;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.view.View;

import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.TestSupport;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.user.otherbeans.VerificationCodeRequstBean;

import org.robolectric.Shadows;

import http.HttpCallback;
import okhttp3.Call;
import stubserver.StubServer;
import user.UserManager;

/** Logs a seed user in through RequestUtils, as the login screen does, and keeps the session; clicks. */
final class UniSession {

    private UniSession() {
    }

    /**
     * Clicks and idles the main looper, so ButterKnife's debouncing clicks are enabled again
     * before the test goes on (or ends).
     */
    static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Like TestSupport.await, for screens whose animations never end: with
     * ShadowChoreographer.setPaused(true) frames run only as each round moves the clock one frame.
     */
    static void awaitFrames(BooleanSupplier cond) {
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within 10 s");
    }

    static UserInfo login(String mobile) {
        TestSupport.startServer();
        final Integer[] codeId = {null};
        RequestUtils.getVerificationCode(mobile, false, new HttpCallback<VerificationCodeRequstBean>() {
            @Override
            public void onResponse(Call call, VerificationCodeRequstBean bean, String result) {
                codeId[0] = bean.getData();
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
        TestSupport.await(() -> codeId[0] != null);
        final UserInfo[] info = {null};
        RequestUtils.login(mobile, StubServer.lastCode(mobile), "" + codeId[0], new HttpCallback<UserInfo>() {
            @Override
            public void onResponse(Call call, UserInfo bean, String result) {
                info[0] = bean.getData();
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
        TestSupport.await(() -> info[0] != null);
        UserManager.getInstance().saveUserInfo(info[0]);
        UserManager.getInstance().saveAccessToken(info[0].getAccess_token());
        return info[0];
    }
}
