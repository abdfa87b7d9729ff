package com.pelrerel.commonlibs.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.tab.BaseEvent;
import butterknife.ButterKnife;

/**
 * Tab fragment base: inflates getLayoutId(), binds ButterKnife, then initView(root). Receives
 * EventBus events while created.
 */
public abstract class BaseFragement extends Fragment {

    protected abstract int getLayoutId();

    public abstract void initView(View root);

    /**
     * Called by the host when this tab is selected.
     */
    public abstract void onResumeFragment(BaseActivity activity);

    /**
     * true when the fragment consumed Back.
     */
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
