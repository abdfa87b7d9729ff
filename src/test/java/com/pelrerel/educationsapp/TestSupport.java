package com.pelrerel.educationsapp;

import android.os.Looper;

import org.robolectric.Shadows;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helpers: the stand-in server (stubs/server) and waiting for answers that arrive on the main
 * looper.
 */
public final class TestSupport {

    private static final String SERVER = "educationsapp.server";

    private TestSupport() {
    }

    /**
     * Starts the stand-in server once per JVM on a free loopback port and points the app at it
     * (ApiUrls reads the system property educationsapp.server); answers its base URL. Robolectric
     * loads test classes in one class loader per sandbox, so the JVM-wide system property, not a
     * static field, tells whether the server already runs. It also forgets what statics kept from
     * an earlier test, where on a device each ends with the process: AntiShake's recent clicks (500
     * ms of real time), ButterKnife's held-back click, DialogUtils' loading dialog of an earlier
     * screen and the roots that FileProvider cached for an earlier files folder.
     */
    public static String startServer() {
        try {
            set(com.telvanex.util.clickutil.AntiShake.class, "queue", new com.telvanex.util.clickutil.LimitQueue<>(20));
            set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            set(app.util.DialogUtils.class, "loadingDialog", null);
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        synchronized (System.class) {
            String url = System.getProperty(SERVER);
            if (url == null) {
                try {
                    url = "http://127.0.0.1:" + StubServer.start(0).port();
                } catch (IOException e) {
                    throw new IllegalStateException("stand-in server did not start", e);
                }
                System.setProperty(SERVER, url);
            }
            return url;
        }
    }

    private static void set(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper every ~20 ms until cond holds; fails after about 10 s. */
    public static void await(BooleanSupplier cond) {
        // counted, not timed: Robolectric's clock stands still while the looper is idle
        for (int i = 0; i < 500; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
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
}
