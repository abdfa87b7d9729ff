/*
 * Splash screen that, once its layout is set up, starts two requests together: one fetches startup
 * ad data into adPageResult, and a version check may show an update dialog. Navigation happens
 * only through postDelayedMessage. That method runs when the version check ends without a dialog,
 * when the dialog is cancelled or fails, or through dialogDimss. After one second it routes to the
 * guide pager on first start, or else to the ad page or the next screen. APK downloads are guarded
 * by AppDownloadTask.downloadStatus and resume through downloadCallback or a granted permission
 * request with code 100.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvanex.util.LogUtils;
import com.telvanex.util.NetWorkUtil;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UpVersionRespBean;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.appupdata.AppDownloadTask;
import com.pelrerel.educationsapp.appupdata.AppUpDataCallBack;
import com.pelrerel.educationsapp.appupdata.AppUpdataDialog;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.user.activity.Login2Activity;
import com.pelrerel.educationsapp.user.otherbeans.HomeADRespBean;

import download.DownloadCallback;

import app.util.NetworkStatusUtils;
import app.util.StringEmptyUtils;
import app.util.StringUtils2;
import app.util.ToastUtils;

import user.UserManager;

import okhttp3.Call;

/**
 * 启动页 判断更新
 */
public class SplashActivity extends BaseActivity implements RequestUtils.OnDimssAPPDownLoadListener {
    private final String TAG = this.getClass().getSimpleName();
    // 延迟1秒
    private final int SPLASH_DISPLAY_LENGHT = 1000;
    private AppUpdataDialog appUpdataDialog;
    private AppDownloadTask downloadTask;
    /**
     * Set from the version response and again in showAppUpdata; updataApk only downloads when this
     * contains ".apk".
     */
    private String apkDownloadUrl = "";
    /**
     * Forced-update flag from the dialog, handed to AppDownloadTask when a download starts.
     */
    private boolean isNeedUp = false;
    /**
     * Stays 0 until the ad request answers, becomes 1 when there is no ad and 2 when ad data
     * exists; jumpAD routes 0 the same way as 1.
     */
    private int adPageResult = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_splash;
    }

    @Override
    protected void initView() {
        // When an existing instance is brought to the front, the splash finishes at once so
        // neither request nor navigation runs again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both requests are asynchronous with no ordering between them, so navigation may happen
        // while adPageResult is still 0.
        getAdPageData();
        getUpdata();
    }

    /**
     * time后延迟进入下一个页面
     */
    private void postDelayedMessage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returns early when the base class's activity reference is null, so nothing is
                // started.
                if (activity == null)
                    return;
                UserManager userManager = UserManager.getInstance();
                Intent intent = new Intent();
                // The first-start flag is cleared before leaving, so every later launch goes
                // through jumpAD instead of the guide pager.
                if (userManager.isFirstStart()) {
                    userManager.setFirstStart(false);
                    intent.setClass(SplashActivity.this, AndyViewPagerActivity.class);
                    intent.putExtra("adPageResult", adPageResult);
                    startActivity(intent);
                    finish();
                } else {
                    jumpAD();
                }
                // Runs after either branch, so neither path plays a transition animation.
                overridePendingTransition(0, 0);
            }
        }, SPLASH_DISPLAY_LENGHT);
    }

    /**
     * 判断是否跳转广告页
     */
    private void jumpAD() {
        // Routes as follows: 1 goes to the next screen; 2 opens the ad page only while the static
        // showADStatus is false and then sets it, so later visits skip the ad; 0 or any other
        // value goes to the next screen.
        if (adPageResult == 1) {
            startActivityToNext();
        } else if (adPageResult == 2) {
            if (!AdPageActivity.showADStatus) {
                AdPageActivity.showADStatus = true;
                if (activity != null && !activity.isDestroyed()) {
                    startActivity(new Intent(activity, AdPageActivity.class));
                    finish();
                    overridePendingTransition(0, 0);
                }
            } else {
                startActivityToNext();
            }
        } else {
            startActivityToNext();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Called by RequestUtils when its download dialog is dismissed, and resumes the normal delayed
     * navigation; mCorpId is ignored.
     */
    @Override
    public void dialogDimss(String mCorpId) {
        postDelayedMessage();
    }


    /**
     * 检测版本更新信息
     */
    public void getUpdata() {
        RequestUtils.getUpVersionStatus(this, new http.HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String mCorpId) {
                if (response instanceof UpVersionRespBean) {
                    UpVersionRespBean.DataBean bean = ((UpVersionRespBean) response).getData();
                    if (bean != null) {
                        apkDownloadUrl = bean.getUrl();
                        // Status 1 shows a forced dialog on every launch. Status 0 shows an
                        // optional dialog at most once per day, comparing today's formatDateDash
                        // string with the stored date. Any other status navigates on.
                        if (bean.getStatus() == 1) {
                            showAppUpdata(bean.getTitle(), bean.getMsg(), bean.getUrl(), true, bean.getStatus());
                        } else if (bean.getStatus() == 0) {//判断   当天是否弹过了
                            if (TextUtils.isEmpty(UserManager.getInstance().getUpdateDialogDate())) {
                                LogUtils.D(TAG, "getUpVersionStatus===no==" + StringUtils2.formatDateDash(System.currentTimeMillis()) + "\n数据==" + UserManager.getInstance().getUpdateDialogDate());
                                showAppUpdata(bean.getTitle(), bean.getMsg(), bean.getUrl(), false, bean.getStatus());
                            } else if (!TextUtils.equals(StringUtils2.formatDateDash(System.currentTimeMillis()), UserManager.getInstance().getUpdateDialogDate())) {
                                showAppUpdata(bean.getTitle(), bean.getMsg(), bean.getUrl(), false, bean.getIs_update());
                                LogUtils.D(TAG, "getUpVersionStatus==jintian==" + StringUtils2.formatDateDash(System.currentTimeMillis()) + "\n数据==" + UserManager.getInstance().getUpdateDialogDate());
                            } else {
                                LogUtils.D(TAG, "getUpVersionStatus==jintian==" + StringUtils2.formatDateDash(System.currentTimeMillis()) + "\n数据==" + UserManager.getInstance().getUpdateDialogDate());
                                // On every fallback path here, navigation happens only while
                                // NetWorkUtil.isOpenNoNetWork is false; otherwise the splash stays
                                // on screen.
                                if (!NetWorkUtil.isOpenNoNetWork) {//有网跳转
                                    postDelayedMessage();
                                }
                            }
                        } else {
                            if (!NetWorkUtil.isOpenNoNetWork) {//有网跳转
                                postDelayedMessage();
                            }
                        }
                    } else {
                        if (!NetWorkUtil.isOpenNoNetWork) {//有网跳转
                            postDelayedMessage();
                        }
                    }
                } else {
                    if (!NetWorkUtil.isOpenNoNetWork) {//有网跳转
                        postDelayedMessage();
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                if (!NetWorkUtil.isOpenNoNetWork) {//有网跳转
                    postDelayedMessage();
                }
            }
        });
    }

    /**
     * 显示更新弹出框
     */
    private void showAppUpdata(String mCorpId, String mContent, String apkDownloadUrl, boolean isNeedUp, int status) {
        // With no URL, the dialog is skipped, the toast is shown and navigation continues; the
        // daily date is not recorded, so a status-0 dialog can appear again on the next launch.
        if (TextUtils.isEmpty(apkDownloadUrl)) {
            ToastUtils.showToastIfNotEmpty("请到应用市场搜索示例App下载更新");
            if (!NetWorkUtil.isOpenNoNetWork) {//有网跳转
                postDelayedMessage();
            }
            return;
        }
        this.isNeedUp = isNeedUp;
        this.apkDownloadUrl = apkDownloadUrl;
        // Only optional updates record today's date, which is what the status-0 check compares
        // against; forced updates never suppress themselves.
        if (!isNeedUp) UserManager.getInstance().setUpdateDialogDate(StringUtils2.formatDateDash(System.currentTimeMillis()));
        appUpdataDialog = new AppUpdataDialog(this);
        appUpdataDialog.showUpDataAppDialog(this, mCorpId, mContent, isNeedUp, new AppUpDataCallBack() {
            @Override
            public void onBottonYesClick(Dialog dialog) {
                try {
                    // When permissions are missing, the click stops here; the download is resumed
                    // from onRequestPermissionsResult.
                    if (!NetworkStatusUtils.hasPermissions(activity)) {
                        return;
                    }
                    updataApk(true);
                } catch (Exception e) {
                    // Here isNeedUp is this method's parameter. An optional update continues to
                    // the next screen after a failure, while a forced one keeps the user on the
                    // splash.
                    if (!isNeedUp) {
                        if (!NetWorkUtil.isOpenNoNetWork) {//有网跳转
                            postDelayedMessage();
                        }
                    }
                    ToastUtils.showToastIfNotEmpty("请到应用市场搜索示例App下载更新");
                }
            }

            @Override
            public void onBottonNoClick(Dialog dialog) {
                //取消更新  直接跳转
                if (!NetWorkUtil.isOpenNoNetWork) {//有网跳转
                    // Cancelling skips the download and goes on with the delayed navigation.
                    postDelayedMessage();
                }
            }
        });
    }

    /**
     * 下载更新APK
     */
    private void updataApk(boolean isFristCall) {
        // A URL without ".apk" returns silently without navigating, so the splash stays on screen.
        if (TextUtils.isEmpty(apkDownloadUrl) || !apkDownloadUrl.contains(".apk")) {
            return;
        }
        //是否在下载更新  防止多次重复更新
        if (AppDownloadTask.downloadStatus == 1) {
            ToastUtils.showLongToast("APP正在更新无需重复更新");
            return;
        }
        // A fresh task is made on each call; the static downloadStatus check above keeps two from
        // running at once.
        downloadTask = new AppDownloadTask(SplashActivity.this, isNeedUp, downloadCallback);
        downloadTask.execute(apkDownloadUrl);
    }

    private DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void reStart() {
            // A restart goes back through updataApk, so it is subject to the same URL and
            // downloadStatus checks.
            super.reStart();
            //重新下载
            updataApk(false);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and empty results are ignored. A single denied
        // permission sends the user to onPermissionDenied; the download resumes only when all are
        // granted.
        if (requestCode == 100 && grantResults.length > 0) {
            boolean isRequestAllOk = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isRequestAllOk = false;
                }
            }
            if (!isRequestAllOk) {
                NetworkStatusUtils.onPermissionDenied(this);
            } else {
                updataApk(false);
            }
        }
    }

    /**
     * 判断是否展示轮播图
     */
    protected void getAdPageData() {
        RequestUtils.getStartAD(new http.HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String mCorpId) {
                // Response data that is present gives 2, which lets jumpAD open the ad page. Null
                // data, another response type or a failure all give 1.
                if (response instanceof HomeADRespBean) {
                    HomeADRespBean bean = ((HomeADRespBean) response).getData();
                    if (bean == null) {
                        adPageResult = 1;
                    } else {
                        adPageResult = 2;
                    }
                } else {
                    adPageResult = 1;
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                adPageResult = 1;
            }
        });
    }

    /**
     * 启动不同的页面
     */
    private void startActivityToNext() {
        UserManager userManager = UserManager.getInstance();

        // A non-empty token with user status "complete" opens MainActivity; any other status, or
        // no token, opens Login2Activity. In both cases the splash then finishes.
        if (!StringEmptyUtils.isEmpty(userManager.getToken())) {
            // 已登录
            String status = userManager.getUserStatus();
            if (TextUtils.equals("complete", status)) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, Login2Activity.class));

            }
        } else {
            startActivity(new Intent(this, Login2Activity.class));
        }
        LogUtils.D(TAG, "postDelayedMessage" + "=启动后续=");
        finish();
    }


}
