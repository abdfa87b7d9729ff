/*
 * Base for screens: onCreate stores this as activity, joins the application's AppManager stack and
 * EventBus, sets the layout from getLayoutId, binds ButterKnife views, then calls initView and
 * initData in that order; onDestroy undoes the stack and EventBus steps.
 */
package com.pelrerel.commonlibs.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.tab.BaseEvent;
import butterknife.ButterKnife;

/**
 * Screen base: sets getLayoutId(), binds ButterKnife, then initView() and initData(). Joins the
 * app's activity stack and EventBus while alive.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public String TAG = getClass().getSimpleName();
    /**
     * this while alive; null after finish().
     */
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        MyApplication application = MyApplication.getInstance();
        if (application != null) {
            application.appManager.addActivity(this);
        }
        // EventBus rejects registering a class with no @Subscribe method, so the empty
        // onEventMainThread below keeps register from throwing for subclasses that handle no
        // events.
        EventBus.getDefault().register(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views do not exist before it, and precede
        // initView, which uses them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared on finish so code checking activity for null treats a finishing screen as gone.
        activity = null;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        MyApplication application = MyApplication.getInstance();
        if (application != null) {
            application.appManager.removeActivity(this);
        }
        activity = null;
        super.onDestroy();
    }
}
