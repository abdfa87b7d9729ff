/*
 * Shows a no-network screen that closes itself once connectivity returns. Opening it sets the
 * shared NetWorkUtil.isOpenNoNetWork flag and cancels pending MyRequest work. onResume and taps on
 * the layout re-check connectivity, and a tap while offline opens the system network settings.
 * finish only takes effect with a live connection: it returns result code 100 with a hasNetWork
 * extra and clears the flag.
 */
package com.pelrerel.educationsapp.common.network;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.MyApplication;
import com.pelrerel.educationsapp.R;

import app.util.NetworkStatusUtils;
import app.util.NetworkUtils;
import com.telvanex.util.NetWorkUtil;

/**
 * Description:网络错误，重新加载页面
 */

public class NoNetWorkActivity extends BaseActivity {

    @BindView(R.id.iv_no_network)
    ImageView ivNoNetwork;

    @BindView(R.id.btn_login_reload)
    Button btnLoginReload;

    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;

    @Override
    protected int getLayoutId() {
        // Set while the layout id is being requested, so the flag is raised before the screen is
        // shown. It stays raised until finish succeeds.
        NetWorkUtil.isOpenNoNetWork = true;
        MyRequest.getInstance().cancel();
        return R.layout.no_network;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtils networkState = new NetworkUtils(this);
        // Checking on resume means that coming back from the settings screen with a connection
        // closes this page straight away.
        boolean isNetWork = networkState.isNetworkConnected();
        if (isNetWork) {
            finish();
        }

    }

    @Override
    public void finish() {
        NetworkUtils networkState = new NetworkUtils(MyApplication.getInstance().getApplicationContext());
        boolean isNetWork = networkState.isNetworkConnected();
        // While offline finish does nothing, so a call to finish() without a connection leaves the
        // page showing.
        if (isNetWork) {
            // 结果须在 super.finish() 之前设置才能传回
            setResult(100, new Intent().putExtra("hasNetWork", true));
            super.finish();
            // Cleared only after super.finish() runs, so the flag stays true for as long as the
            // page remains open.
            NetWorkUtil.isOpenNoNetWork = false;
        }
    }

    @OnClick(R.id.rl_no_network)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_no_network:
                NetworkUtils networkState = new NetworkUtils(this);
                boolean isNetWork = networkState.isNetworkConnected();
                if (isNetWork) {
                    finish();
                } else {
                    NetworkStatusUtils.openNetworkSettings(NoNetWorkActivity.this);
                }

                break;
            default:
                break;
        }
    }
}
