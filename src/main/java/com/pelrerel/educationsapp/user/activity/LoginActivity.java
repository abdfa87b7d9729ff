/*
 * Shows a phone-number login screen and requests a verification code for the number entered.
 * initView limits the phone field to digits and sizes the header image from the screen height.
 * Tapping the get-code button checks the number, shows a loading dialog and calls
 * RequestUtils.getVerificationCode. If the response succeeds and is a VerificationCodeRequstBean,
 * the screen opens VerificationCodeActivity with the phone number and the returned id, then closes
 * itself. On an error response or a network failure it shows a toast and relabels the button for a
 * retry. Tapping the agreement text opens CommonWebViewActivity on ApiUrls.INDEX_HTML_URL.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.user.otherbeans.VerificationCodeRequstBean;

import app.config.ApiUrls;

import app.util.DialogUtils;
import app.util.AppLog;
import app.util.ScreenUtils;
import app.util.StringEmptyUtils;
import app.util.ToastUtils;

import http.HttpCallback;

import okhttp3.Call;

/**
 * 登录页，输入手机号获取验证码
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.iv_login_topImg)
    ImageView ivLoginTopImg;
    @BindView(R.id.tv_login_hint)
    TextView tvLoginHint;
    @BindView(R.id.tv_login_phoneHint)
    TextView tvLoginPhoneHint;
    @BindView(R.id.tv_login_phone)
    EditText tvLoginPhone;
    @BindView(R.id.ll_login_phone)
    LinearLayout llLoginPhone;
    @BindView(R.id.line_login)
    View lineLogin;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.tv_login_desc)
    TextView tvLoginDesc;
    @BindView(R.id.tv_login_agreement)
    TextView tvAgreeMent;
    private boolean isTempDebug = true;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields, which are null until bound, so this must run before any of
        // them is used below.
        ButterKnife.bind(this);
        // Replaces the field's key listener so that only the ten ASCII digits are accepted and a
        // numeric keyboard is requested; letters, spaces, '+' and '-' are rejected as they are
        // typed.
        tvLoginPhone.setKeyListener(new DigitsKeyListener() {

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                return numberChars;
            }
        });
        //设置登录头部图片的高度
        int screewHeight = ScreenUtils.getScreenHeight(this);
        // A height that is not positive is skipped, so the image keeps its layout size.
        if (screewHeight > 0) {
            // The header height is the screen height divided by 1.889 and truncated, so a
            // 1920-pixel screen gives 1016.
            int screewHeightTmp = (int) (screewHeight / 1.889f);

            FrameLayout.LayoutParams ivLoginTopImgLP = (FrameLayout.LayoutParams) ivLoginTopImg.getLayoutParams();
            ivLoginTopImgLP.width = FrameLayout.LayoutParams.MATCH_PARENT;
            int topImgHeight = ivLoginTopImgLP.height = screewHeightTmp;
            // setLayoutParams is called only when the computed height is over 100 pixels.
            if (topImgHeight > 100)
                ivLoginTopImg.setLayoutParams(ivLoginTopImgLP);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btn_getCode, R.id.tv_login_agreement})
    public void onViewClicked(View view) {
        // Both bound click targets share this handler, so it branches on the view id.
        if (view.getId() == R.id.btn_getCode) {
            getVerificationCode();
        } else if (view.getId() == R.id.tv_login_agreement) {
            startActivity(new Intent(this, CommonWebViewActivity.class).putExtra("webUrl", ApiUrls.INDEX_HTML_URL));
        }
    }

    /**
     * 点击获取验证码
     */
    private void getVerificationCode() {
        // Surrounding whitespace is trimmed before the check, and the trimmed text is what gets
        // sent and passed on.
        String phoneNum = tvLoginPhone.getText().toString().trim();
        if(!StringEmptyUtils.isMobileNumber(phoneNum)){
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        //显示加载框
        DialogUtils.showLoading(this, "正在获取验证码", true);
        // The loading dialog shown above is dismissed in both callbacks, so every outcome path
        // must keep its dismissLoading call.
        RequestUtils.getVerificationCode(phoneNum, false, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean baseRespBean, String response) {
                //隐藏加载框
                AppLog.log(TAG, "getVerificationCode, " + baseRespBean.toString() + "result:" + response);
                DialogUtils.dismissLoading();
                //获取验证码成功
                if (baseRespBean.isRequestSuccess()) {
                    ToastUtils.showToast(baseRespBean.getMsg());

                    // A successful response of any other type only shows the toast and leaves the
                    // user on this screen.
                    if (baseRespBean instanceof VerificationCodeRequstBean) {
                        Intent intent = new Intent(LoginActivity.this, VerificationCodeActivity.class);
                        intent.putExtra("PhoneNum",phoneNum);
                        intent.putExtra("VerificationCodeId", ((VerificationCodeRequstBean)baseRespBean).getData());
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so pressing back
                        // on the code screen does not return here.
                        LoginActivity.this.finish();
                    }
                } else {
                    //获取验证码失败
                    ToastUtils.showToast(baseRespBean.getToastErrmsg());
                    // Relabelling the button is the only state change on an error response;
                    // nothing disables it, so the user can tap again.
                    btnGetCode.setText("重新获取");
                }
            }

            @Override
            public void onFail(Call call, Exception exception) {
                //隐藏加载框
                DialogUtils.dismissLoading();
                // Covers failures where no response was parsed, so a fixed network message is
                // shown instead of a server one.
                ToastUtils.showToast("网络连接失败，请稍后重试");
                btnGetCode.setText("重新获取");
            }
        });
    }

}
