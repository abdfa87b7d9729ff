/*
 * Shows a start-up ad, counts it down, and then opens either the main screen or the login screen.
 * initData asks the server for the ad. Its reply sets the jump type and link, loads the image
 * unless the type is video, and starts a CountDownTimer. The timer posts each tick and its finish
 * as messages to MyWeakHandler, which updates the countdown label and moves on at the end. Taps on
 * the image or the label go through onViewClicked, which hands a closure to AspectDispatcher's
 * around advice, and the closure calls onViewClickedBody. finish nulls the shared activity field,
 * which the network callback and initTimer check before touching views or starting a timer.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvanex.util.LogUtils;
import com.telvanex.util.StringUtils;
import com.telvanex.util.WeakHandler;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.user.activity.Login2Activity;
import com.pelrerel.educationsapp.user.otherbeans.HomeADRespBean;

import app.util.StatusBarUtil;
import app.util.StringEmptyUtils;

import user.UserManager;

import org.aspectj.runtime.reflect.Factory;

import aspect.AspectDispatcher;

import http.HttpCallback;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;

public class AdPageActivity extends BaseActivity {

    /**
     * Static, so it lasts for the whole process. AndyViewPagerActivity sets it to true before
     * opening this page, so the ad is launched from there only once.
     */
    public static boolean showADStatus = false;
    @BindView(R.id.iv_ad_content)
    ImageView ivAadContent;
    /**
     * Message code for a countdown tick; its obj carries the remaining milliseconds as a Long.
     */
    private static final int TIMER_ING_TYPE = 1;
    /**
     * Message code for the end of the countdown; it carries no payload.
     */
    private static final int TIMER_END_TYPE = 2;
    /**
     * Static join-point part describing onViewClicked, built once when the class loads and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint;
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_ad_time)
    TextView tvAdTime;
    private MyWeakHandler myWeakHandler;
    /**
     * Guard for the static startActivity helper, so the activity is finished at most once.
     */
    private boolean startloginPage = false;
    /**
     * Link from the ad reply. It stays empty until the reply arrives, and a tap on the ad image
     * does nothing while it is blank.
     */
    private String adJumpValue = "";
    private String jumpType;

    static {
        initJoinPoints();
    }

    /**
     * Records onViewClicked's signature (public, one View parameter, void) in the static part that
     * onViewClicked passes to Factory.makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AdPageActivity.java", AdPageActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.home.activitys.AdPageActivity", "android.view.View", "v", "", "void"), 141);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_ad_page;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        // activity is the field that initData's callback and initTimer test; finish sets it back
        // to null.
        activity = this;
        // The handler must exist before initData starts the request, because the timer posts every
        // tick and its finish to it.
        myWeakHandler = new MyWeakHandler(this);
    }

    @Override
    protected void initData() {
        // A reply that is not a HomeADRespBean does nothing, so neither a timer nor navigation
        // starts. A failure asks for a five-second countdown instead.
        RequestUtils.getStartAD(new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean respResult, String json) {
                if (respResult instanceof HomeADRespBean) {
                    HomeADRespBean homeADRespBean = (HomeADRespBean) respResult;
                    HomeADRespBean data = homeADRespBean.getData();
                    if (data == null) {
                        startActivityToNext();
                    } else {
                        // The activity field is cleared in finish(). When it is null the image is
                        // not loaded and no timer is started.
                        if (activity != null) {
                            jumpType = data.getType();
                            adJumpValue = data.getLink();
                            LogUtils.D(TAG, "getStartAD=" + data.getUrl());
                            if (!TextUtils.equals("video", data.getType()))
                                Glide.with(activity).load(data.getUrl()).into(ivAadContent);
                            // Time is in seconds: 3 becomes 3000 ms. 0 gives a countdown that
                            // finishes at once, and a negative value falls back to 5 s.
                            if (data.getTime() >= 0) {
                                initTimer(data.getTime() * 1000);
                            } else {
                                initTimer(5 * 1000);
                            }
                        } else
                            initTimer(5 * 1000);
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                initTimer(5 * 1000);
            }
        });
    }


    /**
     * Counts down in one-second steps. Both callbacks only post messages, leaving label updates
     * and navigation to MyWeakHandler. Returns without a timer once finish has cleared activity.
     */
    private void initTimer(long millisInFuture) {
        if (activity == null)
            return;
        //倒计时结束后进入下一页
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.D(TAG, "onResume CountDownTimer onTick=" + millisUntilFinished + ",isMainThread=");
                Message message = myWeakHandler.obtainMessage();
                message.what = TIMER_ING_TYPE;
                // Boxed to a Long here and unboxed by the handler's (long) cast, so the obj type
                // must stay Long.
                message.obj = millisUntilFinished;
                myWeakHandler.sendMessage(message);
            }

            @Override
            public void onFinish() {
                LogUtils.D(TAG, "onResume CountDownTimer onFinish isMainThread=");
                Message message = myWeakHandler.obtainMessage();
                message.what = TIMER_END_TYPE;
                myWeakHandler.sendMessage(message);

            }
        };

        countDownTimer.start();
    }

    //点击逻辑经切面分发后在 onViewClickedBody 中执行
    @OnClick({R.id.iv_ad_content, R.id.tv_ad_time})
    public void onViewClicked(View view) {
        try {
            // Passes this activity as both this and target, with the view as the only argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);

            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] arguments = {this, view, joinPoint};
            // The state order (activity, view, joinPoint) must match the indexes that
            // AdPageActivityClickClosure.run reads.
            dispatcher.aroundAdvice(new AdPageActivityClickClosure(arguments).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets checked throwables escape without a throws clause. It never returns;
            // the throw keyword only makes the statement type-check.
            throw rethrow(throwable);
        }
    }

    /**
     * Tapping the image moves on only when a link is present, after storing "type,link" in
     * UserManager; for example, type video with link abc becomes "video,abc". Tapping the
     * countdown label always moves on.
     */
    static final void onViewClickedBody(AdPageActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_ad_content:
                LogUtils.D(activity.TAG, " onTick=" + activity.adJumpValue + "=====" + activity.jumpType);
                if (!StringUtils.isBlank(activity.adJumpValue)) {
                    String s = activity.jumpType + "," + activity.adJumpValue;
                    UserManager.getInstance().setAdJumpInfo(s);
                    activity.startActivityToNext();
                }
                break;
            case R.id.tv_ad_time:
                activity.startActivityToNext();
                break;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Finishes the given activity at most once; startloginPage stays true afterwards.
     */
    private static void startActivity(AdPageActivity activity) {
        Intent intent = new Intent();
        if (!activity.startloginPage) {
            activity.startloginPage = true;
            activity.finish();
        }
    }


    /**
     * Inner handler that turns timer messages into label updates and navigation, receiving the
     * activity alongside each message.
     */
    private class MyWeakHandler extends WeakHandler<AdPageActivity> {
        private MyWeakHandler(AdPageActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, AdPageActivity activity) {
            // Ignores the message when no activity is passed, so no view of a gone page is
            // touched.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case TIMER_ING_TYPE:
                    long millisInFuture = (long) msg.obj;
                    // Integer division truncates: 4999 ms remaining shows 4.
                    int ss = (int) (millisInFuture / 1000);
                    activity.tvAdTime.setText(String.valueOf(ss) + " 跳过");
                    break;
                case TIMER_END_TYPE:
                    // At the end the label becomes clickable, the next screen starts, and the
                    // label reads 0.
                    activity.tvAdTime.setClickable(true);
                    startActivityToNext();
                    activity.tvAdTime.setText("0 跳过");
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        activity = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        myWeakHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reached from a reply with no data, both clicks and the timer's end. It removes a queued end
     * message and cancels the timer first, so the countdown does not trigger navigation again.
     */
    private void startActivityToNext() {
        if (myWeakHandler != null)
            myWeakHandler.removeMessages(TIMER_END_TYPE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        UserManager mUserManager = UserManager.getInstance();
        // A saved token with status "complete" opens MainActivity. A missing token or any other
        // status opens Login2Activity.
        if (!StringEmptyUtils.isEmpty(mUserManager.getToken())) {
            if (TextUtils.equals("complete", mUserManager.getStatus())) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, Login2Activity.class));
            }
        } else {
            startActivity(new Intent(this, Login2Activity.class));
        }

        LogUtils.D(TAG, "postDelayedMessage=启动后续=");
        finish();
    }
}
