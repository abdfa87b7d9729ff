package com.pelrerel.commonlibs.base;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Application base: the activity stack and the X5 web core start.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    public AppManager appManager = new AppManager();
    /**
     * true once the X5 core reports its views ready.
     */
    public boolean isX5init = false;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initX5();
    }

    private void initX5() {
        try {
            QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean success) {
                    isX5init = success;
                }
            });
        } catch (Throwable t) {
            // no X5 core here; the system WebView is used
            Log.d("MyApplication", "X5 init failed: " + t);
        }
    }
}
