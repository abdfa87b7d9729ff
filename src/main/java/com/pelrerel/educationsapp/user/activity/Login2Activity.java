/*
 * Drives a verification-code login screen. The phone field accepts digits only. Tapping the code
 * hint requests a code and starts a 60-second countdown. Tapping the button logs in with the
 * phone, the typed code and the id returned by the code request. Every click goes through
 * onViewClicked, which hands the activity, view and a join point to AspectDispatcher's around
 * advice; Login2ActivityClosure then calls onViewClickedBody. The code request and the login both
 * need the agreement accepted in UserManager. The countdown timer posts messages to MyWeakHandler,
 * which updates the hint view, and a successful login stores user data and routes by registration
 * status.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import aspect.AspectDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.home.activitys.MainActivity;
import com.pelrerel.educationsapp.user.otherbeans.VerificationCodeRequstBean;

import app.config.ApiUrls;

import en.DialogCallback;

import app.util.AppLog;
import app.util.DialogUtils;
import app.util.StringEmptyUtils;
import app.util.ToastUtils;
import app.util.WeakHandler2;

import user.UserManager;

import http.HttpCallback;

import org.aspectj.runtime.reflect.Factory;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;

public class Login2Activity extends BaseActivity {

    /**
     * Static descriptor of onViewClicked, used to build each click's join point and assigned by
     * initJoinPoints. It is declared above the static block so its null initializer runs first and
     * cannot overwrite the value set there.
     */
    private static JoinPoint.StaticPart JOIN_POINT = null;

    static {
        initJoinPoints();
    }

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_university_1)
    TextView tvUniversity1;
    @BindView(R.id.tv_university_2)
    TextView tvUniversity2;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_login_phoneHint)
    TextView tvLoginPhoneHint;
    @BindView(R.id.tv_login_phone)
    EditText tvLoginPhone;
    @BindView(R.id.ll_login_phone)
    LinearLayout llLoginPhone;
    @BindView(R.id.line_login)
    View lineLogin;
    @BindView(R.id.tv_login_code)
    EditText tvLoginCode;
    @BindView(R.id.tv_login_codeHint)
    TextView tvLoginCodeHint;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    @BindView(R.id.line_login_code)
    View lineLoginCode;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.tv_login_desc)
    TextView tvLoginDesc;
    @BindView(R.id.tv_login_agreement)
    TextView tvLoginAgreement;
    /**
     * Response of the last successful code request, null until one arrives. Its getData() value
     * must be positive and is sent as the code id at login.
     */
    private VerificationCodeRequstBean loginBean;
    private CountDownTimer countDownTimer;
    private MyWeakHandler myWeakHandler;
    /**
     * Message codes shared by the countdown timer and MyWeakHandler: one is sent per tick, the
     * other once at the end.
     */
    private final int TIMER_ING_TYPE = 1;
    private final int TIMER_END_TYPE = 2;
    private boolean isGetcode = false;

    private static void initJoinPoints() {
        Factory proceedingJoinPointFactory = new Factory("Login2Activity.java", Login2Activity.class);
        // Describes onViewClicked as a method-execution join point taking a single View and
        // returning void.
        JOIN_POINT = proceedingJoinPointFactory.makeSJP("method-execution", proceedingJoinPointFactory.makeMethodSig("1", "onViewClicked", "com.pelrerel.educationsapp.user.activity.Login2Activity", "android.view.View", "view", "", "void"), 136);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initData() {
        // Shows the agreement dialog on entry until the user accepts;
        // userargumentDialogCallback.clickOne saves the acceptance.
        if (!UserManager.getInstance().isAgreementAccepted())
            DialogUtils.showAgreementDialog(this, userargumentDialogCallback);
    }

    @Override
    protected void initView() {
        // Created before any timer can start; the timer callbacks skip posting while this is null.
        myWeakHandler = new MyWeakHandler(this);
        tvTopTitle.setText("登录");
        // Limits the phone field to the ten digits, and the number input type asks for a numeric
        // keyboard.
        tvLoginPhone.setKeyListener(new DigitsKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                // 设置允许输入的字符
                String digits = "1234567890";
                return digits.toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });
        // Styles the two bracketed titles in the agreement text as clickable spans;
        // LinkMovementMethod is needed for span clicks to reach them.
        tvLoginAgreement.setText(getClickableSpan(this, tvLoginAgreement.getText().toString()));
        tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Does not handle the click itself but passes it to AspectDispatcher's around advice. The args
     * order (activity, view, join point) must match what Login2ActivityClosure.run casts, and any
     * Throwable from the advice is rethrown unchanged through sneakyThrow.
     */
    @OnClick({R.id.tv_login_agreement, R.id.tv_login_codeHint, R.id.btn_getCode})
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(JOIN_POINT, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundMethodExecution(new Login2ActivityClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The click handling proper, reached through Login2ActivityClosure. It is static, so all state
     * comes from the passed activity.
     */
    static final void onViewClickedBody(Login2Activity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // This button performs the login. It checks in turn: agreement accepted, a non-empty
            // phone, a prior code request with a positive id, and a non-empty code. The first
            // failed check shows a toast and stops.
            case R.id.btn_getCode:
                if (!UserManager.getInstance().isAgreementAccepted()) {
                    DialogUtils.showAgreementDialog(activity, activity.userargumentDialogCallback);
                    return;
                } else {
                    String phone = activity.tvLoginPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToastIfNotEmpty("请输入手机号");
                        return;
                    }
                    // A null bean means no code was requested yet, and a data value of 0 is
                    // rejected as well.
                    if (activity.loginBean == null || activity.loginBean.getData() <= 0) {
                        ToastUtils.showToastIfNotEmpty("请先获取验证码");
                        return;
                    }
                    if (TextUtils.isEmpty(activity.tvLoginCode.getText().toString().trim())) {
                        ToastUtils.showToastIfNotEmpty("请输入验证码");
                        return;
                    }
                    // The code id from loginBean is passed as its decimal string.
                    activity.login(phone, activity.tvLoginCode.getText().toString().trim(), activity.loginBean.getData() + "");
                }
                break;
            // Tapping the hint requests a new code; MyWeakHandler makes it unclickable during the
            // countdown.
            case R.id.tv_login_codeHint:
                if (!UserManager.getInstance().isAgreementAccepted()) {
                    DialogUtils.showAgreementDialog(activity, activity.userargumentDialogCallback);
                    return;
                }
                activity.getVerificationCode();
                break;
            case R.id.tv_login_agreement:
                // Opens the agreement page without a web_title extra, unlike the dialog and span
                // paths, which pass one.
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("webUrl", ApiUrls.INDEX_HTML_URL);//用户协议
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * Checks the phone with StringEmptyUtils.isMobilePhone before any network call. On success it
     * keeps the response as loginBean and starts the countdown.
     */
    private void getVerificationCode() {
        String phone = tvLoginPhone.getText().toString().trim();
        if (StringEmptyUtils.isMobilePhone(phone)) {
            DialogUtils.showLoadingDialog(this, "正在获取验证码", true);
            RequestUtils.getVerificationCode(phone, false, new HttpCallback() {

                @Override
                public void onResponse(Call call, BaseRespBean resultBean, String results) {
                    AppLog.debug(TAG, "getVerificationCode, " + resultBean.toString() + "result:" + results);
                    DialogUtils.dismissLoadingDialog();
                    // A success response of any other bean type only shows its message: loginBean
                    // stays unset and login stays blocked.
                    if (resultBean.isRequestSuccess()) {
                        ToastUtils.showToastIfNotEmpty(resultBean.getMsg());
                        if (resultBean instanceof VerificationCodeRequstBean) {
                            loginBean = (VerificationCodeRequstBean) resultBean;
                            // 60000 ms with 1000 ms ticks gives about 60 on-screen seconds before
                            // the hint becomes clickable again.
                            initTimer(60000);
                        }
                    } else {
                        ToastUtils.showToastIfNotEmpty(resultBean.getToastErrmsg());
                    }
                }

                @Override
                public void onFail(Call call, Exception e) {
                    DialogUtils.dismissLoadingDialog();
                    ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                }
            });
        } else {
            ToastUtils.showToastIfNotEmpty("请输入正确的手机号");
            return;
        }
    }

    /**
     * Each call creates and starts a new timer and overwrites countDownTimer. onTick and onFinish
     * only post messages to MyWeakHandler and never touch views.
     */
    private void initTimer(long millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                AppLog.debug(TAG, "onResume CountDownTimer onTick=" + millisUntilFinished);
                if (myWeakHandler != null) {
                    Message message = myWeakHandler.obtainMessage();
                    message.what = TIMER_ING_TYPE;
                    // Boxed as a Long; handleMessage casts it back with (Long).
                    message.obj = millisUntilFinished;
                    myWeakHandler.sendMessage(message);
                }
            }

            @Override
            public void onFinish() {
                AppLog.debug(TAG, "onResume CountDownTimer onFinish isMainThread=");
                if (myWeakHandler != null) {
                    Message message = myWeakHandler.obtainMessage();
                    message.what = TIMER_END_TYPE;
                    myWeakHandler.sendMessage(message);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further tick and finish messages once the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows a loading dialog and sends the phone, code and code id. A response carrying UserInfo
     * stores the user, access token and register status, then navigates.
     */
    private void login(String phone, String verifyCode, String verifyId) {
        DialogUtils.showLoadingDialog(this, "正在登录", true);

        RequestUtils.login(phone, verifyCode, verifyId + "", new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean resultBean, String results) {
                // Responses whose data is not UserInfo are ignored, so nothing is saved and
                // nothing navigates.
                if (resultBean != null && resultBean.getData() instanceof UserInfo) {
                    final UserInfo loginBean = (UserInfo) resultBean.getData();
                    UserManager.getInstance().saveUserInfo(loginBean);
                    UserManager.getInstance().saveAccessToken(loginBean.getAccess_token());
                    UserManager.getInstance().saveRegisterStatus(loginBean.getRegister_status());

                    // Navigation needs the base class's activity reference and a non-empty access
                    // token; the user data is saved even when this check fails.
                    if (Login2Activity.this.activity != null && loginBean != null && !StringEmptyUtils.isEmpty(loginBean.getAccess_token())) {
                        // The register status picks the next screen: "step_2" goes to
                        // FillUniversityInfoActivity, "complete" goes to MainActivity, and any
                        // other value, null included, goes to FillPersonInfoActivity.
                        if (TextUtils.equals("step_2", loginBean.getRegister_status())) {
                            startActivity(FillUniversityInfoActivity.class);
                        } else if (TextUtils.equals("complete", loginBean.getRegister_status())) {
                            startActivity(MainActivity.class);
                        } else {
                            startActivity(FillPersonInfoActivity.class);
                        }
                        // Closes the login screen so that going back does not return to it.
                        finish();
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
    }


    /**
     * 用户协议弹窗的回调
     */
    DialogCallback userargumentDialogCallback = new DialogCallback() {

        // The accept button saves acceptance, after which code and login clicks go through.
        @Override
        public void clickOne() {
            UserManager.getInstance().setAgreementAccepted(true);
        }

        // Opens the user agreement page with its title.
        @Override
        public void clickTwo() {
            Intent intent = new Intent(Login2Activity.this, CommonWebViewActivity.class);
            intent.putExtra("webUrl", ApiUrls.INDEX_HTML_URL);
            intent.putExtra("web_title", "用户协议");
            startActivity(intent);
        }

        // Opens the privacy policy page with the same URL and title as PrivacyPolicySpan.
        @Override
        public void clickThree() {
            super.clickThree();
            Intent intent = new Intent(Login2Activity.this, CommonWebViewActivity.class);
            intent.putExtra("webUrl", "http://policy.example/agreement.html");
            intent.putExtra("web_title", "隐私政策");
            startActivity(intent);
        }
    };

    /**
     * An inner, not static, class: it reads tvLoginCodeHint from the enclosing activity directly
     * and uses the passed activity only for the null check and resources.
     */
    private class MyWeakHandler extends WeakHandler2<Login2Activity> {


        private MyWeakHandler(final Login2Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, final Login2Activity activity) {
            // Drops messages once the handler no longer supplies an activity.
            if (activity == null) return;

            switch (msg.what) {

                case TIMER_ING_TYPE:
                    long millisUntilFinished = (Long) msg.obj;
                    // Shows whole seconds left, truncated: 59400 ms becomes "59s".
                    tvLoginCodeHint.setText(String.valueOf((int) (millisUntilFinished / 1000)) + "s");
                    tvLoginCodeHint.setTextColor(Color.parseColor("#d2d2d2"));
                    // Blocks repeat code requests until the timer ends.
                    tvLoginCodeHint.setClickable(false);
                    break;

                case TIMER_END_TYPE:
                    // Makes the hint clickable again and restores its label and color.
                    tvLoginCodeHint.setClickable(true);
                    tvLoginCodeHint.setText(activity.getResources().getString(R.string.get_verification_code));
                    tvLoginCodeHint.setTextColor(ContextCompat.getColor(activity,R.color.orange_alight));
                    break;
            }

        }
    }


    /**
     * 为协议文字设置下划线、点击事件和颜色
     */
    private static SpannableString getClickableSpan(Context context, String text) {
        // The text must contain two bracketed titles, and both ranges exclude their end index. The
        // first range runs from index 0 to the first closing bracket. The second runs from the
        // last opening bracket to the last closing bracket. For "A《X》B《Y》" these are 0..3 ("A《X")
        // and 5..7 ("《Y"). Each range gets an underline, a click span and base_yellow. If a
        // bracket is missing, indexOf returns -1, which setSpan rejects.
        int startLabel = text.indexOf("》");
        int endLabel = text.lastIndexOf("《");
        int endLabelTwo=text.lastIndexOf("》");
        SpannableString spanableInfo = new SpannableString(text);
        spanableInfo.setSpan(new UnderlineSpan(), 0, startLabel, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new UserAgreementSpan(context), 0, startLabel, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.base_yellow)), 0, startLabel, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new UnderlineSpan(), endLabel, endLabelTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new PrivacyPolicySpan(context), endLabel, endLabelTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.base_yellow)), endLabel, endLabelTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Rethrows any Throwable without declaring it, because the cast to T is erased and so lets
     * checked exceptions through. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
