/*
 * Takes the SMS code for a phone number passed in the intent and logs in with it. The button
 * checks that the trimmed code is not empty, then login sends the phone, the code and the
 * verification id. On a UserInfo result it stores the user, access token and register status,
 * opens the screen for that status and closes itself.
 */
package com.pelrerel.educationsapp.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.home.activitys.MainActivity;

import app.util.DialogUtils;
import app.util.ToastUtils;
import http.HttpCallback;
import okhttp3.Call;
import user.UserManager;

/**
 * 输入短信验证码并登录（LoginActivity 获取验证码后打开），登录后按注册状态跳转，同 Login2Activity
 */
public class VerificationCodeActivity extends BaseActivity {

    private String phone;
    /**
     * Kept as whatever Serializable the caller sent and turned into text only when sending, so a
     * missing extra is sent as the text null.
     */
    private Object verifyId;
    private EditText etCode;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_verification_code;
    }

    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("PhoneNum");
        verifyId = getIntent().getSerializableExtra("VerificationCodeId");
        ((TextView) findViewById(R.id.tv_verification_phone)).setText("验证码已发送至 " + phone);
        etCode = findViewById(R.id.et_verification_code);
        findViewById(R.id.btn_verification_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and gets the prompt instead of a request.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToastIfNotEmpty("请输入验证码");
                    return;
                }
                login(code);
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void login(String code) {
        DialogUtils.showLoadingDialog(this, "正在登录", true);
        RequestUtils.login(phone, code, verifyId + "", new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean resultBean, String results) {
                // The instanceof check also rejects null data, so nothing is saved and this screen
                // stays open.
                if (resultBean != null && resultBean.getData() instanceof UserInfo) {
                    UserInfo info = (UserInfo) resultBean.getData();
                    UserManager.getInstance().saveUserInfo(info);
                    UserManager.getInstance().saveAccessToken(info.getAccess_token());
                    UserManager.getInstance().saveRegisterStatus(info.getRegister_status());
                    // step_2 leads to university info and complete to the main screen. Any other
                    // status, including null, leads to personal info.
                    if (TextUtils.equals("step_2", info.getRegister_status())) {
                        startActivity(FillUniversityInfoActivity.class);
                    } else if (TextUtils.equals("complete", info.getRegister_status())) {
                        startActivity(MainActivity.class);
                    } else {
                        startActivity(FillPersonInfoActivity.class);
                    }
                    // Finished only after a UserInfo result. A failed request or any other result
                    // leaves this screen open.
                    finish();
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
            }
        });
    }
}
