/*
 * Wraps the app's server endpoints in static methods that each build a parameter map and stage it
 * on the object returned by MyRequest.getInstance(). The map goes in as a form body, or as a
 * multipart body when files are attached. The method then calls request on that same object with
 * an ApiUrls endpoint and the bean class to parse the reply into. Most methods pass their own
 * anonymous HttpCallback, which logs the raw result, often dismisses a loading dialog, shows
 * toasts, and turns a bean whose isRequestSuccess is false into the caller's onFail with an
 * Exception carrying the server message. Several methods call themselves again when the failure
 * message is exactly "access_token is A00002", and reLogin clears the stored session and restarts
 * the app at the login screen. The two upload methods parse the raw JSON text themselves and
 * report plain strings to a RequestResultListener.
 */
package com.pelrerel.educationsapp.common.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.telvanex.util.DeviceUtils;
import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.base.MyApplication;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.commonlibs.bean.UpVersionRespBean;
import com.pelrerel.commonlibs.bean.UserInfo;
import com.pelrerel.educationsapp.home.otherbean.BannerDetails;
import com.pelrerel.educationsapp.home.otherbean.CommentsListBean;
import com.pelrerel.educationsapp.home.otherbean.HomeBean;
import com.pelrerel.educationsapp.home.otherbean.PostDetailsBean;
import com.pelrerel.educationsapp.home.otherbean.PostListPicturesBean;
import com.pelrerel.educationsapp.university.otherbeans.OtherPersonalInfoRespBean;
import com.pelrerel.educationsapp.university.otherbeans.PostListResqBean;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileBean;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileListBean;
import com.pelrerel.educationsapp.university.otherbeans.TribeFileTabBean;
import com.pelrerel.educationsapp.university.otherbeans.TribeMsgsListBean;
import com.pelrerel.educationsapp.university.otherbeans.UniversityDataRespBean;
import com.pelrerel.educationsapp.user.activity.Login2Activity;
import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;
import com.pelrerel.educationsapp.user.otherbeans.ChoseInterestsBean;
import com.pelrerel.educationsapp.user.otherbeans.HomeADRespBean;
import com.pelrerel.educationsapp.user.otherbeans.LikeCancalUserBean;
import com.pelrerel.educationsapp.user.otherbeans.MyCollectesListBean;
import com.pelrerel.educationsapp.user.otherbeans.MyLikeListBean;
import com.pelrerel.educationsapp.user.otherbeans.MyMessageListBean;
import com.pelrerel.educationsapp.user.otherbeans.MyPostListBean;
import com.pelrerel.educationsapp.user.otherbeans.ReplyPostListBean;
import com.pelrerel.educationsapp.user.otherbeans.VerificationCodeRequstBean;

import app.config.ApiUrls;

import http.HttpCallback;
import http.RequestResultListener;
import http.ProgressRequestResultListener;
import http.UploadBody;

import app.util.DialogUtils;
import app.util.AppLog;
import app.util.StringEmptyUtils;
import app.util.ToastUtils;

import user.UserManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类的作用：发请求方法
 */

public class RequestUtils {

    /**
     * Prefix for every AppLog.debug call below; each log line also names the method, so one tag
     * covers the whole class.
     */
    private static final String TAG = "RequestUtils";
    public static int fail_Login= 0;
    public static boolean reLoginFinished=true;
    public static JSONArray appMiniProgram, appAddWXCard, appShareCallBackJA;
    /**
     * The only instance field in the class; it is set through setOnDimssAPPDownLoadListener, so it
     * belongs to one RequestUtils object while every request method is static.
     */
    public OnDimssAPPDownLoadListener onDimssAPPDownLoadListener;

    private static boolean requestSuccess = true;
    /**
     * The one status text that isRequestFail treats as failure.
     */
    private final static String REQUEST_FAIL_CODE = "1";

    /**
     * The constant sits on the left of equals, so a null code returns false instead of throwing;
     * for example "1" gives true, while "01" or " 1" give false.
     */
    public static boolean isRequestFail(String code) {
        return REQUEST_FAIL_CODE.equals(code);
    }

    /**
     * Exact string match against "403"; null, "0403" or an integer converted elsewhere to a
     * different form all give false.
     */
    public static boolean isAccessTokenInvalid(String errorCode) {
        return "403".equals(errorCode);
    }

    /**
     * 重新登录
     * @param call
     * @param listener
     */
    public static void reLogin(Call call, HttpCallback listener) {
        // The current activity is cast to BaseActivity, so whatever activity is on top at this
        // moment must be a BaseActivity, or the cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) MyApplication.getInstance().appManager.currentActivity();
        // With no current activity the method returns before touching the session, so the stored
        // user info and tokens stay as they were.
        if (activity == null) {
            return;
        }
        // The user info, access token and refresh token are all cleared before the login screen
        // starts, so the new activity finds no stored session.
        UserManager.getInstance().setUserInfo((UserInfo) null);
        UserManager.getInstance().setAccessToken(null);
        UserManager.getInstance().setRefreshToken(null);
        Intent intent = new Intent(activity, Login2Activity.class);
        // NEW_TASK together with CLEAR_TASK starts Login2Activity in a fresh task and removes the
        // existing activities from it, so Back cannot return to a screen of the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);

        // The toast is posted to the main looper with a 150 ms delay rather than shown directly,
        // which moves it past the startActivity and finish calls made on this pass.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
            public void run() {
                ToastUtils.showLongToast("用户状态发生变化，请重新登录！");
            }

        }, 150L);
        // The captured activity is finished after the login screen has been started, not before,
        // so the app always has an activity to show.
        activity.finish();
    }

    /**请求升级状态
     * @param context
     * @param httpCallback
     */
    public static void getUpVersionStatus(final Context context, final HttpCallback httpCallback) {

        String url = ApiUrls.IS_UPDATE_URL;

        MyRequest request = MyRequest.getInstance();
        Map<String, String> params = new HashMap<>();
        // The installed version name of the app, read through DeviceUtils, together with the fixed
        // device "android", is all the server receives to decide on an update.
        String version = DeviceUtils.getVersionName(context);
        params.put("version", version);
        params.put("device", "android");

        // Every method here stages its body on the MyRequest object before calling request on it;
        // the staged body is what the following request call sends.
        request.putFormBody(params);

        AppLog.debug(TAG, "getUpVersionStatus , " + "formparam=" + params);

        request.request(1, url, UpVersionRespBean.class, new HttpCallback() {

            @Override
            public void onResponse(Call call, BaseRespBean respBean, String result) {
                AppLog.debug(TAG, "getUpVersionStatus , " + "result=" + result);
                // A null bean becomes onFail with an Exception whose message is empty, so the
                // caller always hears back once per response; both branches skip the call when
                // httpCallback is null.
                if(respBean!=null){
                    if(httpCallback!=null)
                        httpCallback.onResponse(call, respBean, result);
                }else{
                    if(httpCallback!=null)
                        httpCallback.onFail(call, new Exception(""));
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                AppLog.debug(TAG, "getUpVersionStatus , " + "e=" + e.getMessage());
                // The caller's onFail runs first and the retry comes after it, so on the token
                // message a caller may get onFail and later, from the retried request, onResponse
                // as well.
                if(httpCallback!=null)
                    httpCallback.onFail(call,e);
                // The retry passes the same context and callback and carries no counter, so it
                // repeats for as long as the server keeps failing with this exact message.
                if("access_token is A00002".equals(e.getMessage())){
                    getUpVersionStatus(context,httpCallback);
                }else if("restoretoken is null".equals(e.getMessage())){
                }
            }
        });


    }

    /**获取开屏广告信息
     * @param httpCallback
     */
    public static void getStartAD(final HttpCallback httpCallback){
        MyRequest request = MyRequest.getInstance();
        // The reply is parsed as HomeADRespBean, and httpCallback is used without a null check, so
        // callers must always pass one.
        request.request(1, ApiUrls.ADVERT_URL, HomeADRespBean.class, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean respBean, String result) {
                AppLog.debug(TAG, "getStartAD , " + "result=" + result);
                // A missing bean and a bean that is not successful both reach the caller as an
                // Exception with an empty message, so the caller cannot tell them apart or read
                // the server text.
                if(respBean==null){
                    httpCallback.onFail(call,new Exception(""));
                }else{
                    if(!respBean.isRequestSuccess()){
                        httpCallback.onFail(call,new Exception(""));
                    }
                    else{
                        httpCallback.onResponse(call,respBean,result);
                    }
                }
            }
            @Override
            public void onFail(Call call, Exception e) {
                // The original exception is replaced with an empty-message one before it reaches
                // the caller; only the debug log on the next line keeps the real message.
                httpCallback.onFail(call,new Exception(""));
                AppLog.debug(TAG,"getStartAD , "+"e="+e.getMessage());
            }
        });
    }

    /**获取验证码
     * @param mobile 电话号码
     * @param forceMobile 为true时type传no
     * @param requestListener
     */
    public static void getVerificationCode(String mobile, boolean forceMobile,
                                           HttpCallback requestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("mobile", mobile);
        // type is "no" when forceMobile is true and an empty string otherwise; both cases still
        // put the key into the form.
        param.put("type", (forceMobile ? "no" : ""));

        myRequest.putFormBody(param);

        // The caller's listener is passed straight to request with no wrapper, so it gets the raw
        // bean even when isRequestSuccess is false and has to check that itself.
        myRequest.request(1, ApiUrls.VERIFY_CODE_URL,
                VerificationCodeRequstBean.class, requestListener);
    }

    /**退出登录
     * @param requestListener
     */
    public static void exitLoin(HttpCallback requestListener) {
        // An empty form is staged before request is called, the same sequence every form request
        // here follows.
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        myRequest.putFormBody(param);

        myRequest.request(1, ApiUrls.LOGOUT_URL,
                BaseRespBean.class, requestListener);
    }

    /**更新设备
     * @param requestListener
     */
    public static void updataDeviceLoin(HttpCallback requestListener) {
        // Stages an empty form and passes the caller's listener straight to request, exactly as
        // exitLoin does.
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        myRequest.putFormBody(param);

        myRequest.request(1, ApiUrls.LOGOUT_URL,
                BaseRespBean.class, requestListener);
    }

    /**登录
     * @param mobile 电话号码
     * @param code 验证码
     * @param verify_code_id 验证码id
     * @param okHttpRequestListener
     */
    public static void login(final String mobile, String code, final String verify_code_id,
                             final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("verify_code", code);
        param.put("verify_code_id", verify_code_id);
        param.put("mobile", mobile);
        param.put("device", "android");

        // device_token is added only when the stored token is non-empty, so the server gets no
        // device_token key at all on a device that has not yet received one.
        String device_token = UserManager.getInstance().getDeviceToken();
        if(!TextUtils.isEmpty(device_token)){
            param.put("device_token", device_token);
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "login, " + "参数=" + param);
        // The reply is parsed as UserInfo, and the bean is handed to the caller as is; storing it
        // is left to the caller.
        myRequest.request(1, ApiUrls.ACCESS_TOKEN_URL,
                UserInfo.class, new HttpCallback() {

                    @Override
                    public void onResponse(Call call, BaseRespBean respBean,String result) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "login, " + respBean+"result:"+result);
                        // A null bean reaches neither of the caller's methods; only a non-null
                        // bean leads on to onResponse or onFail.
                        if(respBean!=null){
                            if(!respBean.isRequestSuccess()){
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                // The message is built as ""+getMsg(), so a null server message
                                // reaches the caller as the text "null" rather than an empty
                                // string.
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }else{
                                okHttpRequestListener.onResponse(call,respBean,result);
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        // A transport failure only dismisses the dialog, logs and shows a toast;
                        // okHttpRequestListener is not told, so a caller waiting for onFail gets
                        // nothing on this path.
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "login , " + "e=" + e.getMessage());
                        ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                    }
                });
    }

    /**上传文件
     * @param activity
     * @param file
     * @param listener
     */
    public static void sendFileToServer(Activity activity,File file,final RequestResultListener listener){
        MyRequest instance = MyRequest.getInstance();
        // The loading dialog is shown here, and both callback branches below dismiss it before
        // doing anything else.
        DialogUtils.showLoading(activity,"上传中请稍后...");
        // The file is staged as the upload body on the same MyRequest object that request is then
        // called on.
        instance.createContributeUploadVideoBody(file);

        // String.class is passed as the bean type, and the handler below works on the raw result
        // text rather than on respBean.
        instance.request(1, ApiUrls.START_VERSION_URL, String.class, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean respBean, String result) {
                AppLog.debug(TAG, "sendFileToServer onResponse result=" + result);
                DialogUtils.dismissLoading();
                try {
                    // An empty or null body is reported as "数据为空" without any attempt to parse it.
                    if(!StringEmptyUtils.isEmpty(result)){
                        JSONObject obj=new JSONObject(result);
                        // getString throws JSONException when "status" is missing or the text is
                        // not a JSON object; the catch below turns that into "解析数据异常".
                        String status=obj.getString("status");
                        // The success test is BaseRespBean's static isRequestSuccess applied to
                        // the status text, the same rule the bean-based methods use through the
                        // instance method.
                        if(BaseRespBean.isRequestSuccess(status)){
                            if(obj.has("data")){
                                obj.getString("data");
                            }
                            // On success a non-empty "msg" from the server is shown as a toast
                            // before the listener runs.
                            if(obj.has("msg")){
                                ToastUtils.showToastIfNotEmpty(obj.getString("msg"));
                            }

                            if(listener!=null){
                                // The listener receives the whole raw JSON text, not the "data"
                                // field, so callers parse the payload themselves.
                                listener.onSuccess(result);
                            }
                        }else{
                            if(listener!=null){
                                // The error text falls back to the status value itself; for
                                // example {"status":"e"} reports "e", while
                                // {"status":"e","msg":"too large"} reports "too large".
                                String errorMSG=status;
                                if(obj.has("msg")){
                                    errorMSG=obj.getString("msg");
                                }
                                listener.onFail(errorMSG);
                            }
                        }
                    }else{
                        if(listener!=null){
                            listener.onFail("数据为空");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(listener!=null){
                        listener.onFail("解析数据异常");
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                e.printStackTrace();
                DialogUtils.dismissLoading();
                if(listener!=null){
                    listener.onFail("解析数据异常");
                }
            }
        });
    }

    /**上传文件并回调进度
     * @param activity
     * @param file
     * @param listener
     */
    public static void sendFileToServerOnProgress(Activity activity,File file,final ProgressRequestResultListener listener){
        MyRequest instance = MyRequest.getInstance();
        // Progress and finish events from the upload body go straight to the listener; these two
        // forwards have no null check, so a non-null listener is required.
        instance.createContributeUploadVideoBodyOnProgress(file, new UploadBody.ProgressListener() {
            @Override
            public void onProgress(long progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onUploadFinish() {
                listener.onUploadFinish();
            }
        });
        AppLog.debug(TAG, "sendVideoToServerOnProgress:"+ApiUrls.START_VERSION_URL);
        // Same endpoint and String.class handling as sendFileToServer, but no loading dialog is
        // shown or dismissed on this path, leaving progress display to the listener.
        instance.request(1, ApiUrls.START_VERSION_URL, String.class, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean respBean, String result) {
                AppLog.debug(TAG, "sendFileToServer onResponse result=" + result);
                // Parsing and listener reporting follow sendFileToServer case for case: empty text
                // gives "数据为空", a failed status gives msg or the status value, and exceptions give
                // "解析数据异常".
                try {
                    if(!StringEmptyUtils.isEmpty(result)){
                        JSONObject obj=new JSONObject(result);
                        String status=obj.getString("status");
                        if(BaseRespBean.isRequestSuccess(status)){
                            if(obj.has("data")){
                                obj.getString("data");
                            }
                            if(obj.has("msg")){
                                ToastUtils.showToastIfNotEmpty(obj.getString("msg"));
                            }

                            if(listener!=null){
                                listener.onSuccess(result);
                            }
                        }else{
                            if(listener!=null){
                                String errorMSG=status;
                                if(obj.has("msg")){
                                    errorMSG=obj.getString("msg");
                                }
                                listener.onFail(errorMSG);
                            }
                        }
                    }else{
                        if(listener!=null){
                            listener.onFail("数据为空");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(listener!=null){
                        listener.onFail("解析数据异常");
                    }
                }
            }

            // A transport failure is reported with the same text as a parse error, as in
            // sendFileToServer.
            @Override
            public void onFail(Call call, Exception e) {
                e.printStackTrace();
                if(listener!=null){
                    listener.onFail("解析数据异常");
                }
            }
        });
    }

    /**完善信息_提交个人信息
     * @param activity
     * @param sex 性别
     * @param username 名字
     * @param avatar 头像
     * @param requestTimes 重试次数
     * @param okHttpRequestListener
     */
    public static void upLoadPersonInfo(final Activity activity,final String sex,
                                        final String username,final String avatar, int requestTimes,
                                        final HttpCallback okHttpRequestListener) {
        // reLoginTimes counts the retries still allowed after this attempt; with requestTimes 3
        // the calls run with 3, 2 and 1, giving at most three attempts, and requestTimes 1 or less
        // never retries.
        final int reLoginTimes = requestTimes-1;
        File file = new File(avatar);
        // A missing avatar file ends the call with a toast and no callback, so the caller hears
        // nothing on this path.
        if (!file.exists()) {
            ToastUtils.showToastIfNotEmpty("请上传头像后重试");
            return;
        }
        // Each attempt, including each retry, shows the loading dialog again, and both callback
        // branches dismiss it.
        DialogUtils.showLoading(activity, "上传中请稍后...");
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("sex", sex);
        param.put("username", username);
        // The avatar file and the sex and username fields go out together in one multipart body,
        // built on the same MyRequest object that request is called on.
        myRequest.createUploadFileAndParamsBody(file, param);
        AppLog.debug(TAG, "upLoadPersonInfo , " + "参数=" + param);
        String url = ApiUrls.COMPLETE_STEP1_URL;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean respBean, String result) {
                DialogUtils.dismissLoading();
                AppLog.debug(TAG, "upLoadPersonInfo , " + "result=" + result);
                // A null bean reaches neither of the caller's methods; a non-null bean leads to
                // exactly one of them.
                if (respBean != null) {
                    if (respBean.isRequestSuccess()) {
                        okHttpRequestListener.onResponse(call, respBean, result);
                    } else{
                        // A server-side rejection shows the generic network-failure toast, while
                        // the caller's Exception carries the server's own msg.
                        ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                        okHttpRequestListener.onFail(call, new Exception(""+respBean.getMsg()));
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                DialogUtils.dismissLoading();
                AppLog.debug(TAG, "upLoadPersonInfo , " + "e=" + e.getMessage());
                // Only this exact failure message leads to a retry, while retries remain. Any
                // other failure, except "restoretoken is null", reaches the caller's onFail.
                if("access_token is A00002".equals(e.getMessage()) && reLoginTimes>0){
                    upLoadPersonInfo(activity,sex,username,avatar,reLoginTimes,okHttpRequestListener);
                }else if(!"restoretoken is null".equals(e.getMessage())){
                    if(okHttpRequestListener!=null){
                        okHttpRequestListener.onFail(call,e);
                    }
                }
            }
        };
        // The callback is built first and handed to request last; the retry inside it calls
        // upLoadPersonInfo again, which builds a fresh body and callback.
        myRequest.request(1, url, BaseRespBean.class, callback);

    }

    /**获取专业列表
     * @param activity
     * @param id 大学id
     * @param okHttpRequestListener
     */
    public static void getMajorsList(final Activity activity, final String id,
                                     final HttpCallback okHttpRequestListener) {
        // The dialog is shown only when an activity is given, but both callback branches dismiss
        // it in either case.
        if(activity!=null){
            DialogUtils.showLoading(activity, "数据加载中");
        }
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // Without a university id the form is sent empty and the server decides which majors to
        // return.
        if(!TextUtils.isEmpty(id)){
            param.put("university_id", id);
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getMajorsList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.MAJOR_LIST_URL,
                ChoseCityandMajorBean.class, new HttpCallback<ChoseCityandMajorBean>() {

                    @Override
                    public void onResponse(Call call,
                                           ChoseCityandMajorBean respBean, String result) {
                        AppLog.debug(TAG, "upLoadPersonInfo , " + "result=" + result);
                        DialogUtils.dismissLoading();
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMajorsList , " + "e=" + e.getMessage());

                        // The retry carries no counter, unlike upLoadPersonInfo, so it repeats
                        // while the server keeps answering with this exact message, showing the
                        // loading dialog again each time.
                        if("access_token is A00002".equals(e.getMessage())){
                            getMajorsList(activity,id,okHttpRequestListener);
                        }else if(!"restoretoken is null".equals(e.getMessage())){
                            if(okHttpRequestListener!=null){
                                okHttpRequestListener.onFail(call,e);
                            }
                        }
                    }
                });
    }

    /**获取大学列表
     * @param activity
     * @param major_id 专业id
     * @param longitude 经度
     * @param latitude 纬度
     * @param okHttpRequestListener 回调
     */
    public static void getUniversList(final Activity activity, final String major_id,final String longitude,final String latitude,
                                      final HttpCallback okHttpRequestListener) {
        if(activity!=null){
            DialogUtils.showLoading(activity, "数据加载中...");
        }
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // Each of the three fields is sent only when non-empty, so an absent location sends
        // neither longitude nor latitude.
        if(!TextUtils.isEmpty(major_id)){
            param.put("major_id", major_id);
        }
        if(!TextUtils.isEmpty(longitude)){
            param.put("longitude", longitude);
        }
        if(!TextUtils.isEmpty(latitude)){
            param.put("latitude", latitude);
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getUniversList , " + "参数=" + param);
        // Parsed into the same bean type as getMajorsList, getUndergraduateList and getCityList,
        // so one bean class serves these list replies.
        myRequest.request(1, ApiUrls.UNIVERSITY_LIST_URL,
                ChoseCityandMajorBean.class, new HttpCallback<ChoseCityandMajorBean>() {

                    @Override
                    public void onResponse(Call call,
                                           ChoseCityandMajorBean respBean, String result) {
                        AppLog.debug(TAG, "getUniversList , " + "result=" + result);
                        DialogUtils.dismissLoading();
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }

                        }
                    }

                    // A transport failure only dismisses the dialog and logs; the caller's
                    // listener is not called.
                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getUniversList , " + "e=" + e.getMessage());
                    }
                });
    }


    /**提交大学信息
     * @param city_id 城市id
     * @param years
     * @param grade 年级
     * @param undergraduate_id 本科院校
     * @param major_id 专业id
     * @param university_id university1_id
     * @param university_id_other university2_id
     * @param job
     * @param okHttpRequestListener
     */
    public static void submitUniversityInfo(final String city_id, final String years, final String grade,
                                            final String undergraduate_id,final String major_id,
                                            final String university_id,final String university_id_other,final String job,
                                            final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // Every field is optional and is sent only when non-empty, so this one method can submit
        // any subset of the answers.
        if(!TextUtils.isEmpty(city_id)){
            param.put("city_id", city_id);
        }
        if(!TextUtils.isEmpty(grade)){
            param.put("grade", grade);
        }
        if(!TextUtils.isEmpty(undergraduate_id)){
            param.put("undergraduate_id", undergraduate_id);
        }
        if(!TextUtils.isEmpty(years)){
            param.put("years", years);
        }
        if(!TextUtils.isEmpty(major_id)){
            param.put("major_id", major_id);
        }
        // The parameter names differ from the form keys: university_id is sent as university1_id
        // and university_id_other as university2_id.
        if(!TextUtils.isEmpty(university_id)){
            param.put("university1_id", university_id);
        }
        if(!TextUtils.isEmpty(university_id_other)){
            param.put("university2_id", university_id_other);
        }
        if(!TextUtils.isEmpty(job)){
            param.put("job", job);
        }

        myRequest.putFormBody(param);
        AppLog.debug(TAG, "submitUniversityInfo , " + "参数=" + param);
        String url = ApiUrls.COMPLETE_STEP2_URL;
        HttpCallback callback = new HttpCallback<BaseRespBean>() {

            @Override
            public void onResponse(Call call, BaseRespBean respBean, String result) {
                AppLog.debug(TAG, "submitUniversityInfo , " + "result=" + result);
                if (respBean != null) {
                    if (respBean.isRequestSuccess()) {
                        okHttpRequestListener.onResponse(call, respBean, result);
                    }else{
                        // The toast uses getToastErrmsg while the caller's Exception carries
                        // getMsg, so the two texts come from different bean getters.
                        ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                        okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                    }
                }
            }

            @Override
            public void onFail(Call call, Exception e) {
                AppLog.debug(TAG, "submitUniversityInfo , " + "e=" + e.getMessage());
                // The token message retries with every original argument and no counter; any other
                // failure only shows a toast, and the caller's onFail is not called.
                if("access_token is A00002".equals(e.getMessage())){
                    submitUniversityInfo(city_id, years, grade,
                            undergraduate_id,major_id,
                            university_id,university_id_other,job, okHttpRequestListener);
                }else{
                    ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                }
            }
        };
        myRequest.request(1, url, BaseRespBean.class, callback);

    }

    /**获取热门社区列表
     * @param offset 偏移
     * @param okHttpRequestListener
     */
    public static void getHotListData(final int offset, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // The int offset becomes its decimal text, for example 20 is sent as "20"; the page size
        // is always 10, so the next page starts at offset plus 10.
        param.put("offset", offset+"");
        param.put("limit", "10");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getHotListData , " + "参数=" + param);
        myRequest.request(1, ApiUrls.RECOMMEND_POSTS_URL,
                HomeBean.class, new HttpCallback<HomeBean>() {

                    @Override
                    public void onResponse(Call call, HomeBean respBean, String result) {
                        AppLog.debug(TAG, "getHotListData , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    // The failure is forwarded without a null check, so this method needs a
                    // non-null listener on both paths.
                    @Override
                    public void onFail(Call call, Exception e) {
                        okHttpRequestListener.onFail(call,e);
                        AppLog.debug(TAG, "submitUniversityInfo , " + "e=" + e.getMessage());
                    }
                });
    }


    /**获取热门社区列表头部广告图数据
     * @param okHttpRequestListener
     */
    public static void getHomeBannerData(final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        // No parameters are needed; an empty form is still staged before request.
        Map<String, String> param = new HashMap<>();
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getHomeBannerData , " + "参数=" + param);
        myRequest.request(1, ApiUrls.BANNER_LIST_URL,
                PostListPicturesBean.class, new HttpCallback<PostListPicturesBean>() {

                    @Override
                    public void onResponse(Call call, PostListPicturesBean respBean, String result) {
                        AppLog.debug(TAG, "getHomeBannerData , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                // The toast text is getMsg()+"", so a null server message is shown
                                // as the text "null" rather than skipped.
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg()+"");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        okHttpRequestListener.onFail(call,e);
                        AppLog.debug(TAG, "submitUniversityInfo , " + "e=" + e.getMessage());
                    }
                });
    }

    /**点击广告列表图片获取广告详情信息
     * @param id 广告id
     * @param okHttpRequestListener
     */
    public static void getHomeBannerDetailsData(final String id, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<>();
        // The banner id is put in as given; a null id still adds the key to the map, since HashMap
        // accepts null values.
        param.put("id", id);
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getHomeBannerDetailsData , " + "参数=" + param);
        myRequest.request(1, ApiUrls.BANNER_DETAIL_URL,
                BannerDetails.class, new HttpCallback<BannerDetails>() {

                    @Override
                    public void onResponse(Call call, BannerDetails respBean, String result) {
                        AppLog.debug(TAG, "getHomeBannerDetailsData , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg()+"");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        okHttpRequestListener.onFail(call,e);
                        AppLog.debug(TAG, "submitUniversityInfo , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取帖子详情
     * @param activity
     * @param id 帖子id
     * @param okHttpRequestListener
     */
    public static void getPostDetailsData(Activity activity, final String id,
                                          final HttpCallback okHttpRequestListener) {
        // The dialog is shown only when an activity is given; both callback branches dismiss it.
        if(activity!=null){
            DialogUtils.showLoading(activity, "数据加载中");
        }
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getPostDetailsData , " + "参数=" + param);
        myRequest.request(1, ApiUrls.POST_DETAIL_URL,
                PostDetailsBean.class, new HttpCallback<PostDetailsBean>() {

                    @Override
                    public void onResponse(Call call, PostDetailsBean respBean, String result) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getPostDetailsData , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    // A transport failure only dismisses the dialog and logs; the caller is not
                    // told.
                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getPostDetailsData , " + "e=" + e.getMessage());
                    }
                });
    }

    /**关注和取消关注
     * @param source 来源
     * @param relatedId 关联id
     * @param isLike true传subscribe, false传cancel
     * @param memberId 用户id
     * @param okHttpRequestListener
     */
    public static void likeAndCancal(String source, final String relatedId,final boolean isLike,final String memberId, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // member_id is always put, while source and related_id below are added only when
        // non-empty.
        param.put("member_id", memberId);
        // isLike chooses the action: true sends cmd "subscribe", false sends "cancel", both to the
        // same endpoint.
        if(isLike){
            param.put("cmd", "subscribe");
        }else{
            param.put("cmd", "cancel");
        }
        if(!TextUtils.isEmpty(source)){
            param.put("source", source);
        }
        if(!TextUtils.isEmpty(relatedId)){
            param.put("related_id", relatedId);
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "likeAndCancal , " + "参数=" + param);
        myRequest.request(1, ApiUrls.SUBSCRIBE_URL,
                LikeCancalUserBean.class, new HttpCallback<LikeCancalUserBean>() {

                    @Override
                    public void onResponse(Call call, LikeCancalUserBean respBean, String result) {
                        AppLog.debug(TAG, "likeAndCancal , " + "result=" + result);
                        // The dialog is dismissed on both paths although this method shows none,
                        // so a dialog the caller opened before the request is closed here.
                        DialogUtils.dismissLoading();
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }

                        AppLog.debug(TAG, "likeAndCancal , " + "e=" + e.getMessage());
                    }
                });
    }

    /**收藏帖子和取消收藏
     * @param cmd true传collect, false传cancel
     * @param postId 帖子id
     * @param okHttpRequestListener
     */
    public static void collectAndCancal(final boolean cmd,final String postId,final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("post_id", postId);
        // true sends cmd "collect" and false sends "cancel" to the same endpoint, with the post id
        // always present.
        if(cmd){
            param.put("cmd", "collect");
        }else{
            param.put("cmd", "cancel");
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "collectAndCancal , " + "参数=" + param);
        myRequest.request(1, ApiUrls.COLLECT_POST_URL,
                BaseRespBean.class, new HttpCallback<BaseRespBean>() {

                    @Override
                    public void onResponse(Call call, BaseRespBean respBean, String result) {
                        AppLog.debug(TAG, "collectAndCancal , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    // A transport failure both shows the generic toast and reaches the caller's
                    // onFail when a listener was given.
                    @Override
                    public void onFail(Call call, Exception e) {
                        AppLog.debug(TAG, "collectAndCancal , " + "e=" + e.getMessage());
                        ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }
                    }
                });
    }

    /**提交评论
     * @param postId 帖子id
     * @param parentId 回复评论的id
     * @param content 评论内容
     * @param okHttpRequestListener
     */
    public static void submitCommentData(final String postId,final String parentId, String content,
                                         final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("post_id", postId);
        // parent_id is sent only when replying to a comment; without it the comment is sent with
        // only post_id and content.
        if(!TextUtils.isEmpty(parentId)){
            param.put("parent_id", parentId);
        }
        // The content is put as given, with no empty check.
        param.put("content", content);
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "submitCommentData , " + "参数=" + param);
        myRequest.request(1, ApiUrls.POST_COMMENT_URL,
                BaseRespBean.class, new HttpCallback<BaseRespBean>() {

                    @Override
                    public void onResponse(Call call, BaseRespBean respBean, String result) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "submitCommentData , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "submitCommentData , " + "e=" + e.getMessage());
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }
                    }
                });
    }

    /**获取评论列表
     * @param isHost 是否查看楼主
     * @param postId 帖子id
     * @param parentId 回复评论的id
     * @param lastTime 返回lastTime之后的数据
     * @param limit 未使用，固定为10条
     * @param okHttpRequestListener
     */
    public static void getCommentsList(String isHost, String postId, String parentId, String lastTime,
                                       String limit, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // Any non-empty isHost sends only_host "true"; for example "false" or "0" still gives
        // "true", while null or "" gives "false".
        if(!TextUtils.isEmpty(isHost)){
            param.put("only_host", "true");
        }else{
            param.put("only_host", "false");
        }
        param.put("post_id", postId);
        if(!TextUtils.isEmpty(parentId)){
            param.put("parent_id", parentId);
        }

        // last_time is sent only when given, so the first page omits it and later pages pass the
        // time taken from the previous reply.
        if(!TextUtils.isEmpty(lastTime)){
            param.put("last_time", lastTime);
        }
        // The page size is always 10 whatever limit the caller passed.
        param.put("limit", "10");

        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getCommentsList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.POST_COMMENTS_URL,
                CommentsListBean.class, new HttpCallback<CommentsListBean>() {

                    @Override
                    public void onResponse(Call call, CommentsListBean respBean, String result) {

                        AppLog.debug(TAG, "getCommentsList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    // A transport failure only shows a toast; the caller's onFail is not called.
                    @Override
                    public void onFail(Call call, Exception e) {
                        AppLog.debug(TAG, "getCommentsList , " + "e=" + e.getMessage());
                        ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");

                    }
                });
    }
    /**
     * 帖子列表
     *
     * @param activity
     * @param id
     * @param college_id     学院id
     * @param offset         偏移量
     * @param callback
     */
    public static void getPostList(Activity activity, final String id,
                                   final String college_id, final String offset,
                                   final HttpCallback callback) {
        // Delegates with a null title, which the full overload omits from the form.
        getPostList(activity,id,college_id,offset,null,callback);
    }
    /**
     * 帖子列表
     *
     * @param activity
     * @param id
     * @param college_id     学院id
     * @param offset         偏移量
     * @param title          标题
     * @param okHttpRequestListener
     */
    public static void getPostList(Activity activity, final String id,
                                   final String college_id, final String offset,final String title,
                                   final HttpCallback okHttpRequestListener) {
        if(activity!=null){
            DialogUtils.showLoading(activity, "数据加载中");
        }
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        if(!TextUtils.isEmpty(college_id)){
            param.put("college_id", college_id);
        }
        // An empty or null offset is sent as "0", so a caller can request the first page by
        // passing nothing.
        if(!TextUtils.isEmpty(offset)){
            param.put("offset", offset);
        }else{
            param.put("offset", "0");
        }
        param.put("limit", "10");
        // title is sent only when non-empty, so callers without a search text get the unfiltered
        // list.
        if(!TextUtils.isEmpty(title)){
            param.put("title", title);
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getPostList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.POST_LIST_URL,
                PostListResqBean.class, new HttpCallback<PostListResqBean>() {

                    @Override
                    public void onResponse(Call call, PostListResqBean respBean, String result) {
                        AppLog.debug(TAG, "getPostList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }else{
                            okHttpRequestListener.onFail(call,new Exception(""));
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }
                        AppLog.debug(TAG, "getPostList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**发布帖子
     * @param activity
     * @param type 未使用
     * @param college_id 学院ID
     * @param pic 图片
     * @param title 标题
     * @param content 发布帖子内容
     * @param attachs 附件
     * @param okHttpRequestListener
     */
    public static void publishPost(Activity activity, String type,
                                   String college_id, String[] pic, String title, String content,
                                   List<File> attachs, final HttpCallback okHttpRequestListener) {
        if(activity!=null){
            DialogUtils.showLoading(activity, "数据加载中");
        }
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // college_id is always present in the form, sent as an empty string when none is given,
        // while content and title are left out when empty.
        if(!TextUtils.isEmpty(college_id)){
            param.put("college_id", college_id);
        }else{
            param.put("college_id", "");
        }
        if(!TextUtils.isEmpty(content)){
            param.put("content", content);
        }
        if(!TextUtils.isEmpty(title)){
            param.put("title", title);
        }

        // Pictures, attachment files and the text fields go out together in one multipart body on
        // the same MyRequest object.
        myRequest.createUploadMultiFileAndParamsBody(pic, attachs, param);
        AppLog.debug(TAG, "publishPost , " + "参数=" + param);
        myRequest.request(1, ApiUrls.CREATE_POST_URL,
                BaseRespBean.class, new HttpCallback<BaseRespBean>() {

                    @Override
                    public void onResponse(Call call, BaseRespBean respBean, String result) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "publishPost , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "publishPost , " + "e=" + e.getMessage());
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }
                    }
                });
    }

    /**分享帖子回调
     * @param postId 帖子id
     * @param okHttpRequestListener
     */
    public static void sharePostCallBack(final String postId,final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();

        // The post id is the only field; the caller's onResponse fires only when the bean reports
        // success.
        param.put("post_id", postId);
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "sharePostCallBack , " + "参数=" + param);
        myRequest.request(1, ApiUrls.SHARE_POST_URL,
                BaseRespBean.class, new HttpCallback<BaseRespBean>() {

                    @Override
                    public void onResponse(Call call, BaseRespBean respBean, String result) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "sharePostCallBack , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    // A transport failure only dismisses the dialog and logs; the caller is not
                    // told.
                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "sharePostCallBack , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取海报
     * @param postId id
     * @param okHttpRequestListener
     */
    public static void downloadPosterFile(final String postId, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<>();

        // The given id is sent under the key "id", and the reply is read as a plain BaseRespBean.
        param.put("id", postId);
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "downloadPosterFile , " + "参数=" + param);
        myRequest.request(1, ApiUrls.DOWNLOAD_POST_ATTACHMENT_URL,
                BaseRespBean.class, new HttpCallback<BaseRespBean>() {

                    @Override
                    public void onResponse(Call call, BaseRespBean respBean, String result) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "downloadPosterFile , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "downloadPosterFile , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取个人信息
     * @param okHttpRequestListener
     */
    public static void getPersonalInfo(final HttpCallback okHttpRequestListener) {
        // Empty form; the server identifies the user from the request itself, and the reply is
        // parsed as UserInfo.
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<>();
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getPersonalInfo , " + "参数=" + param);
        myRequest.request(1, ApiUrls.PROFILE_URL,
                UserInfo.class, new HttpCallback<UserInfo>() {

                    @Override
                    public void onResponse(Call call, UserInfo respBean, String result) {
                        AppLog.debug(TAG, "getPersonalInfo , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }
                    @Override
                    public void onFail(Call call, Exception e) {
                        AppLog.debug(TAG, "getPersonalInfo , " + "e=" + e.getMessage());
                    }
                });
    }

    /**修改个人信息
     * @param key 要修改的项，如province_id、city(参数里携带province_id和city_id)、avatar等
     * @param value 的值
     * @param city_id 第二个值
     * @param okHttpRequestListener
     */
    public static void savePersonalInfo(final String key,final String value,String city_id,final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<>();

        // key selects which fields and which scenario are sent; the checks are separate ifs but
        // compare against distinct strings, so at most one branch fills the map, and an unknown
        // key sends an empty form.
        if(TextUtils.equals("province_id",key)){
            param.put("province_id",value);
            param.put("scenario", "city");
        }
        // For key "city", value is the province and city_id the city; for example key "city",
        // value "12", city_id "34" sends province_id=12, city_id=34, scenario=city.
        if(TextUtils.equals("city",key)){
            param.put("province_id",value);
            param.put("city_id",city_id);
            param.put("scenario", "city");
        }
        if(TextUtils.equals("undergraduate_id",key)){
            param.put("undergraduate_id",value);
            param.put("scenario", "undergraduate");
        }
        if(TextUtils.equals("university1_id",key)){
            param.put("university1_id",value);
            param.put("scenario", "university");
        }
        if(TextUtils.equals("university2_id",key)){
            param.put("university2_id",value);
            param.put("scenario", "university");
        }
        // For key "university" both choices change at once: value goes to university1_id and the
        // third argument, here named city_id, goes to university2_id.
        if(TextUtils.equals("university",key)){//直接修改学校
            param.put("university2_id",city_id);
            param.put("university1_id",value);
            param.put("scenario", "university");
        }
        if(TextUtils.equals("major",key)){
            param.put("major_id",value);
            param.put("scenario", "major");
        }
        if(TextUtils.equals("years",key)){
            param.put("years",value);
            param.put("scenario", "years");
        }
        // For key "avatar", value is a file path; an empty path or a missing file returns at once,
        // with nothing sent and no callback.
        if(TextUtils.equals("avatar",key)){
            if(TextUtils.isEmpty(value)){
                return;
            }
            File file = new File(value);
            if (!file.exists()) {
                return;
            }
            // The avatar body carries only scenario with the file, since no other branch above
            // matches this key.
            param.put("scenario", "avatar");
            myRequest.createUploadFileAndParamsBody(file, param);
        }else{
            // Every key other than "avatar" is sent as a plain form, including an unknown key
            // whose map is empty.
            myRequest.putFormBody(param);
        }


        AppLog.debug(TAG, "savePersonalInfo , " + "参数=" + param);
        // All keys share one endpoint and the UserInfo bean type; the scenario value tells the
        // server which fields to apply.
        myRequest.request(1, ApiUrls.UPDATE_USER_URL,
                UserInfo.class, new HttpCallback<UserInfo>() {

                    @Override
                    public void onResponse(Call call, UserInfo respBean, String result) {
                        AppLog.debug(TAG, "savePersonalInfo , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }
                    @Override
                    public void onFail(Call call, Exception e) {
                        AppLog.debug(TAG, "savePersonalInfo , " + "e=" + e.getMessage());
                    }
                });
    }

    /**修改个人信息
     * @param province_id 省份id
     * @param city_id 城市id
     * @param undergraduate_id 本科id
     * @param university1_id 大学id
     * @param major_id 专业id
     * @param years
     * @param icon_path 头像
     * @param grade 年级
     * @param grade_intro 签名
     * @param job
     * @param okHttpRequestListener
     */
    public static void savePersonalInfoAll(final String province_id,final String city_id,final String undergraduate_id,
                                           final String university1_id,final String major_id,final String years,
                                           final String icon_path,final String grade,final String grade_intro,
                                           final String job,
                                           final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<>();
        if(!TextUtils.isEmpty(province_id)){
            param.put("province_id",province_id);
        }
        if(!TextUtils.isEmpty(city_id)){
            param.put("city_id",city_id);
        }
        if(!TextUtils.isEmpty(undergraduate_id)){
            param.put("undergraduate_id",undergraduate_id);
        }
        if(!TextUtils.isEmpty(university1_id)){
            param.put("university1_id",university1_id);
        }
        if(!TextUtils.isEmpty(major_id)){
            param.put("major_id",major_id);
        }
        if(!TextUtils.isEmpty(years)){
            param.put("years",years);
        }
        if(!TextUtils.isEmpty(grade)){
            param.put("grade",grade);
        }
        // signature is sent whenever grade_intro is non-null, even when empty, unlike the other
        // fields, which are left out when empty.
        if(grade_intro!=null){
            param.put("signature",grade_intro);
        }
        if(!TextUtils.isEmpty(job)){
            param.put("job",job);
        }

        // With a non-empty icon_path whose file does not exist the method returns before sending,
        // so none of the other fields are saved either, and no callback runs.
        if(!TextUtils.isEmpty(icon_path)){
            File file = new File(icon_path);
            if (!file.exists()) {
                return;
            }
            param.put("scenario", "avatar");
            myRequest.createUploadFileAndParamsBody(file, param);
        }else{
            myRequest.putFormBody(param);
        }
        AppLog.debug(TAG, "savePersonalInfo , " + "参数=" + param);
        myRequest.request(1, ApiUrls.UPDATE_USER_URL,
                UserInfo.class, new HttpCallback<UserInfo>() {

                    @Override
                    public void onResponse(Call call, UserInfo respBean, String result) {
                        AppLog.debug(TAG, "savePersonalInfo , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }
                    @Override
                    public void onFail(Call call, Exception e) {
                        AppLog.debug(TAG, "savePersonalInfo , " + "e=" + e.getMessage());
                    }
                });
    }

    /**
     * 修改背景
     * @param icon_path 图片地址
     * @param okHttpRequestListener
     */
    public static void savePersonalInfoToBackground(final String icon_path,final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<>();
        File file;
        // Both an empty path and a missing file return before any request, with no callback to the
        // caller.
        if(!TextUtils.isEmpty(icon_path)){
            file = new File(icon_path);
            if (!file.exists()) {
                return;
            }
            param.put("scenario", "background");
        }else{
            return;
        }
        AppLog.debug(TAG, "savePersonalInfoToBackground=" + icon_path);
        // This overload passes "background" as the second argument, and the form carries scenario
        // "background" with the file.
        myRequest.createUploadFileAndParamsBody(file,"background" ,param);
        AppLog.debug(TAG, "savePersonalInfoToBackground , " + "参数=" + param);
        myRequest.request(1, ApiUrls.UPDATE_USER_URL,
                UserInfo.class, new HttpCallback<UserInfo>() {

                    @Override
                    public void onResponse(Call call, UserInfo respBean, String result) {
                        AppLog.debug(TAG, "savePersonalInfoToBackground , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }
                    @Override
                    public void onFail(Call call, Exception e) {
                        AppLog.debug(TAG, "savePersonalInfo , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取本科院校列表
     * @param activity
     * @param longitude 经度
     * @param latitude 纬度
     * @param okHttpRequestListener
     */
    public static void getUndergraduateList(final Activity activity,final String longitude,final String latitude,
                                            final HttpCallback okHttpRequestListener) {
        // The dialog is shown without the activity null check that getCityList and getMajorsList
        // make.
        DialogUtils.showLoading(activity, "数据加载中");
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        if(!TextUtils.isEmpty(longitude)){
            param.put("longitude", longitude);
        }
        if(!TextUtils.isEmpty(latitude)){
            param.put("latitude", latitude);
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getUndergraduateList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.UNDERGRADUATE_LIST_URL,
                ChoseCityandMajorBean.class, new HttpCallback<ChoseCityandMajorBean>() {

                    @Override
                    public void onResponse(Call call,
                                           ChoseCityandMajorBean respBean, String result) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getUndergraduateList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getUndergraduateList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取城市列表
     * @param activity
     * @param longitude 经度
     * @param latitude 纬度
     * @param okHttpRequestListener
     */
    public static void getCityList(Activity activity,final String longitude,final String latitude,
                                   final HttpCallback okHttpRequestListener) {
        if(activity!=null){
            DialogUtils.showLoading(activity, "数据加载中");
        }

        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        if(!TextUtils.isEmpty(longitude)){
            param.put("longitude", longitude);
        }
        if(!TextUtils.isEmpty(latitude)){
            param.put("latitude", latitude);
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getUndergraduateList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.CITY_LIST_URL,
                ChoseCityandMajorBean.class, new HttpCallback<ChoseCityandMajorBean>() {

                    @Override
                    public void onResponse(Call call,
                                           ChoseCityandMajorBean respBean, String result) {
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getUndergraduateList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        // The failure is passed on as a new Exception built from ""+getMessage(),
                        // so a null message arrives as the text "null" and the original
                        // exception's type is not passed on.
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,new Exception(""+e.getMessage()));
                        }
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getUndergraduateList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取收藏列表
     * @param activity
     * @param lastId  返回lastId之后的数据
     * @param okHttpRequestListener
     */
    public static void getCollectList(final Activity activity,final String lastId, final HttpCallback okHttpRequestListener) {
        DialogUtils.showLoading(activity, "数据加载中");
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // last_id is put as given; a null value still adds the key, since HashMap accepts nulls,
        // and limit is fixed at 10.
        param.put("last_id", lastId);
        param.put("limit", "10");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getCollectList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_COLLECTIONS_URL,
                MyCollectesListBean.class, new HttpCallback<MyCollectesListBean>() {

                    @Override
                    public void onResponse(Call call, MyCollectesListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getCollectList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getCollectList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取关注列表
     * @param last_id 返回lastId之后的数据
     * @param okHttpRequestListener
     */
    public static void getMyLikeList(final String last_id, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("last_id", last_id);
        // This list pages by 15 per request, while the post, comment and collection lists use 10.
        param.put("limit", "15");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getMyLikeList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_SUBSCRIBES_URL,
                MyLikeListBean.class, new HttpCallback<MyLikeListBean>() {

                    @Override
                    public void onResponse(Call call, MyLikeListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyLikeList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyLikeList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取粉丝列表
    * @param last_id 返回lastId之后的数据
    * @param okHttpRequestListener
     */
    public static void getMyFensList(final String last_id, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("last_id", last_id);
        param.put("limit", "15");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getMyFensList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_FANS_URL,
                MyLikeListBean.class, new HttpCallback<MyLikeListBean>() {

                    @Override
                    public void onResponse(Call call, MyLikeListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyFensList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyFensList , " + "e=" + e.getMessage());
                        // A transport failure only dismisses the dialog, logs and shows the
                        // generic toast; the caller is not told.
                        ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                    }
                });
    }

    /**获取个人帖子列表
     * @param last_id 返回lastId之后的数据
     * @param okHttpRequestListener
     */
    public static void getMyPostList(final String last_id, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("last_id", last_id);
        param.put("limit", "10");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getMyPostList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_POSTS_URL,
                MyPostListBean.class, new HttpCallback<MyPostListBean>() {

                    @Override
                    public void onResponse(Call call, MyPostListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyPostList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyPostList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取个人评论列表
     * @param last_id 返回lastId之后的数据
     * @param okHttpRequestListener
     */
    public static void getMyCommentsList(final String last_id, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("last_id", last_id);
        param.put("limit", "10");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getMyCommentsList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_COMMENTS_URL,
                ReplyPostListBean.class, new HttpCallback<ReplyPostListBean>() {

                    @Override
                    public void onResponse(Call call, ReplyPostListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyCommentsList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyCommentsList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取消息列表
     * @param last_id 返回lastId之后的数据
     * @param okHttpRequestListener
     */
    public static void getMyMessageList(final String last_id, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("last_id", last_id);
        param.put("limit", "10");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getMyMessageList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_MESSAGES_URL,
                MyMessageListBean.class, new HttpCallback<MyMessageListBean>() {

                    @Override
                    public void onResponse(Call call, MyMessageListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyMessageList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyMessageList , " + "e=" + e.getMessage());
                        // The failure is forwarded without a null check, so a non-null listener is
                        // required here.
                        okHttpRequestListener.onFail(call,e);
                    }
                });
    }

    /**获取兴趣列表
     * @param okHttpRequestListener
     */
    public static void getInsertsList(final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getInsertsList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_INTERESTS_URL,
                ChoseInterestsBean.class, new HttpCallback<ChoseInterestsBean>() {

                    @Override
                    public void onResponse(Call call, ChoseInterestsBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getInsertsList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getInsertsList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**分享回调
     * @param okHttpRequestListener
     */
    public static void goShareCallBack(final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "goShareCallBack , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_SHARE_URL,
                BaseRespBean.class, new HttpCallback<BaseRespBean>() {

                    @Override
                    public void onResponse(Call call, BaseRespBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "goShareCallBack , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "goShareCallBack , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取我下载的文件列表
     * @param category_id 文件目录id
     * @param last_id 返回lastId之后的数据
     * @param limit 每次返回多少条数据，为空时10条
     * @param okHttpRequestListener
     */
    public static void getMyDownloadFileList(final String category_id,final String last_id
            , final String limit, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // last_id and category_id are sent only when non-empty, so an empty category asks for
        // files across all categories and an empty last_id asks for the first page.
        if(!TextUtils.isEmpty(last_id)){
            param.put("last_id", last_id);
        }
        if(!TextUtils.isEmpty(category_id)){
            param.put("category_id", category_id);
        }
        // An empty or null limit falls back to "10"; any other text is sent as given, without
        // checking that it is a number.
        if(!TextUtils.isEmpty(limit)){
            param.put("limit", limit);
        }else{
            param.put("limit", "10");
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getMyDownloadFileList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_DOWNLOADS_URL,
                TribeFileListBean.class, new HttpCallback<TribeFileListBean>() {

                    @Override
                    public void onResponse(Call call, TribeFileListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMyDownloadFileList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }

                        AppLog.debug(TAG, "getMyDownloadFileList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取学院详情
     * @param id 学院id
     * @param okHttpRequestListener
     */
    public static void getUniversityData(Activity activity, String id,
                                         final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // The university id goes under "id"; the activity argument is not used for a loading
        // dialog, yet both callbacks dismiss one.
        param.put("id", id);
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getUniversityData , " + "参数=" + param);
        myRequest.request(1, ApiUrls.UNIVERSITY_SUMMARY_URL,
                UniversityDataRespBean.class, new HttpCallback<UniversityDataRespBean>() {

                    @Override
                    public void onResponse(Call call, UniversityDataRespBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getUniversityData , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getUniversityData , " + "e=" + e.getMessage());
                    }
                });
    }
    /**获取消息列表（学院群）
     * @param id 学院群id
     * @param cmd  after向后翻页,front向前翻页
     * @param last_id 聊天记录id
     * @param isRefresh 为true时不弹出提示
     * @param okHttpRequestListener
     */
    public static void getTrbeMessageList(String id, String cmd, String last_id,
                                          final boolean isRefresh, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<>();
        param.put("tribe_id", id);
        // direction is sent only for exactly "after" or "front"; any other cmd, including null,
        // leaves the key out.
        if(TextUtils.equals("after",cmd)){
            param.put("direction", cmd);
        }else if(TextUtils.equals("front",cmd)){
            param.put("direction", cmd);
        }

        // last_id is optional, so the first load sends only tribe_id, direction and limit.
        if(!TextUtils.isEmpty(last_id)){
            param.put("last_id", last_id);
        }

        param.put("limit", "10");
        myRequest.putFormBody(param);
        myRequest.request(1, ApiUrls.TRIBE_MESSAGES_URL,
                TribeMsgsListBean.class, new HttpCallback<TribeMsgsListBean>() {

                    @Override
                    public void onResponse(Call call, TribeMsgsListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                // With isRefresh true, failure toasts are suppressed on both
                                // paths, but the caller's onFail still runs for a server
                                // rejection.
                                if(!isRefresh){
                                    ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                                }
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    // A transport failure is not forwarded to the caller; only the dialog and the
                    // optional toast are handled.
                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        if(!isRefresh){
                            ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                        }
                    }
                });
    }

    /**获取消息chat_id
     * @param id user_id
     * @param okHttpRequestListener
     */
    public static void getMessageId(String id,
                                         final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // The other user's id is the only field, and the caller's listener must read the chat id
        // out of the plain BaseRespBean.
        param.put("id", id);
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getMessageId , " + "参数=" + param);
        myRequest.request(1, ApiUrls.CHAT_ROOM_ID_URL,
                BaseRespBean.class, new HttpCallback<BaseRespBean>() {

                    @Override
                    public void onResponse(Call call, BaseRespBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMessageId , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getMessageId , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取消息列表
     * @param id user_id
     * @param cmd  after向后翻页,front向前翻页
     * @param last_id 聊天记录id
     * @param isRefresh 为true时不弹出提示
     * @param okHttpRequestListener
     */
    public static void getMyMessageDetailsList(String id, String cmd,
                                               String last_id, final boolean isRefresh,
                                               final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        // As in getTrbeMessageList, only "after" or "front" add a direction.
        if(TextUtils.equals("after",cmd)){
            param.put("direction", cmd);
        }else if(TextUtils.equals("front",cmd)){
            param.put("direction", cmd);
        }

        // Unlike getTrbeMessageList, last_id is always put here, even when null or empty.
        param.put("last_id", last_id);
        param.put("limit", "10");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getTrbeMessageList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.MESSAGE_LIST_URL,
                MyMessageListBean.class, new HttpCallback<MyMessageListBean>() {

                    @Override
                    public void onResponse(Call call, MyMessageListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getTrbeMessageList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                if(!isRefresh){
                                    ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                                }
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getTrbeMessageList , " + "e=" + e.getMessage());
                        if(!isRefresh){
                            ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                        }
                    }
                });
    }

    /**发送消息
     * @param id  id
     * @param content 消息内容
     * @param okHttpRequestListener
     */
    public static void sendMyMessage(String id, String content,
                                     final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        param.put("content", content);
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "sendMyMessage , " + "参数=" + param);
        myRequest.request(1, ApiUrls.SEND_MESSAGE_URL,
                MyMessageListBean.class, new HttpCallback<MyMessageListBean>() {

                    @Override
                    public void onResponse(Call call, MyMessageListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "sendMyMessage , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "sendMyMessage , " + "e=" + e.getMessage());
                        ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }
                    }
                });
    }

    /**获取学院群消息列表
     * @param id 学院群id
     * @param cmd 未使用
     * @param last_id 返回lastId之后的数据
     * @param okHttpRequestListener
     */
    public static void sendMessageData(String id,
                                       String cmd, String last_id, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // Same endpoint and bean as getTrbeMessageList but without direction or isRefresh, so
        // failure toasts are always shown.
        param.put("tribe_id", id);
        if(!TextUtils.isEmpty(last_id)){
            param.put("last_id", last_id);
        }
        param.put("limit", "10");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getTrbeMessageList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.TRIBE_MESSAGES_URL,
                TribeMsgsListBean.class, new HttpCallback<TribeMsgsListBean>() {

                    @Override
                    public void onResponse(Call call, TribeMsgsListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getTrbeMessageList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getTrbeMessageList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**
     * 帖子列表
     *
     * @param offset         偏移量
     * @param id
     * @param college_id     学院id
     * @param callback
     */
    public static void getSubPostList(final String offset, final String id,
                                   final String college_id,
                                   final HttpCallback callback) {
        // Delegates with a null title, which the full overload leaves out of the form.
        getSubPostList(offset,id,college_id,null,callback);
    }

    /**
     * 帖子列表
     *
     * @param offset         偏移量
     * @param id
     * @param college_id     学院id
     * @param title          标题
     * @param okHttpRequestListener
     */
    public static void getSubPostList(final String offset,final String id,
                                   final String college_id,
                                   final String title,final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        if(!TextUtils.isEmpty(college_id)){
            param.put("college_id", college_id);
        }
        if(!TextUtils.isEmpty(title)){
            param.put("title", title);
        }
        // offset is put exactly as given, with no "0" default as in getPostList, so callers must
        // pass a value.
        param.put("offset", offset);
        param.put("limit", "10");
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getSubPostList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.POST_LIST_URL,
                PostListResqBean.class, new HttpCallback<PostListResqBean>() {

                    @Override
                    public void onResponse(Call call, PostListResqBean respBean, String result) {
                        // Dismisses a dialog on both paths although this method shows none; any
                        // dialog the caller opened is closed here.
                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getSubPostList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty("网络连接失败，请稍后重试");
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }
                        AppLog.debug(TAG, "getSubPostList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取其他用户信息
     * @param id user_id
     * @param okHttpRequestListener
     */
    public static void getOtherPersonalInfo(final String id, final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getOtherPersonalInfo , " + "参数=" + param);
        myRequest.request(1, ApiUrls.USER_DETAIL_URL,
                OtherPersonalInfoRespBean.class, new HttpCallback<OtherPersonalInfoRespBean>() {

                    @Override
                    public void onResponse(Call call, OtherPersonalInfoRespBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getOtherPersonalInfo , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getToastErrmsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {
                        DialogUtils.dismissLoading();
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }

                        AppLog.debug(TAG, "getOtherPersonalInfo , " + "e=" + e.getMessage());
                    }
                });
    }

    /**获取大学文件列表
     * @param tribeId 学院id
     * @param category_id 文件目录id
     * @param last_id 返回lastId之后的数据
     * @param limit 每次返回多少条数据
     * @param okHttpRequestListener
     */
    public static void getFileList(final String tribeId,
                                   final String category_id, final String last_id, final String limit,
                                   final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();
        // tribe_id is always present, while last_id and category_id are sent only when non-empty.
        param.put("tribe_id", tribeId);
        if(!TextUtils.isEmpty(last_id)){
            param.put("last_id", last_id);
        }
        if(!TextUtils.isEmpty(category_id)){
            param.put("category_id", category_id);
        }
        // Same default as getMyDownloadFileList: an empty or null limit becomes "10".
        if(!TextUtils.isEmpty(limit)){
            param.put("limit", limit);

        }else{
            param.put("limit", "10");
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getFileList , " + "参数=" + param);
        myRequest.request(1, ApiUrls.TRIBE_ATTACHMENTS_URL,
                TribeFileListBean.class, new HttpCallback<TribeFileListBean>() {

                    @Override
                    public void onResponse(Call call, TribeFileListBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getFileList , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }

                        AppLog.debug(TAG, "getSubPostList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**文件下载
     * @param id 文件id
     * @param okHttpRequestListener
     */
    public static void getFileData(final String id,final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();

        // id is sent only when non-empty, so a missing id sends an empty form.
        if(!TextUtils.isEmpty(id)){
            param.put("id", id);
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getFileData , " + "参数=" + param);
        myRequest.request(1, ApiUrls.TRIBE_DOWNLOAD_ATTACHMENT_URL,
                TribeFileBean.class, new HttpCallback<TribeFileBean>() {

                    @Override
                    public void onResponse(Call call, TribeFileBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getFileData , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }

                        AppLog.debug(TAG, "getSubPostList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**文件目录
     * @param tribeId 未使用
     * @param okHttpRequestListener
     */
    public static void getTribeFileTabData(final String tribeId,final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();

        // The form is empty; tribeId is not added, so every call asks for the same category list.
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getTribeFileTabData , " + "参数=" + param);
        myRequest.request(1, ApiUrls.TRIBE_ATTACHMENT_CATEGORIES_URL,
                TribeFileTabBean.class, new HttpCallback<TribeFileTabBean>() {

                    @Override
                    public void onResponse(Call call, TribeFileTabBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getTribeFileTabData , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }

                        AppLog.debug(TAG, "getTribeFileTabData , " + "e=" + e.getMessage());
                    }
                });
    }

    /**帖子附件下载
     * @param id 文件id
     * @param okHttpRequestListener
     */
    public static void getPostFileData(final String id,final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        Map<String, String> param = new HashMap<String, String>();

        // Same id handling and bean type as getFileData, but sent to the post-attachment endpoint.
        if(!TextUtils.isEmpty(id)){
            param.put("id", id);
        }
        myRequest.putFormBody(param);
        AppLog.debug(TAG, "getFileData , " + "参数=" + param);
        myRequest.request(1, ApiUrls.POST_ATTACHMENT_DOWNLOAD_URL,
                TribeFileBean.class, new HttpCallback<TribeFileBean>() {

                    @Override
                    public void onResponse(Call call, TribeFileBean respBean, String result) {

                        DialogUtils.dismissLoading();
                        AppLog.debug(TAG, "getFileData , " + "result=" + result);
                        if (respBean != null) {
                            if (respBean.isRequestSuccess()) {
                                okHttpRequestListener.onResponse(call, respBean, result);
                            }else{
                                ToastUtils.showToastIfNotEmpty(respBean.getMsg());
                                okHttpRequestListener.onFail(call,new Exception(""+respBean.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onFail(Call call, Exception e) {

                        DialogUtils.dismissLoading();
                        if(okHttpRequestListener!=null){
                            okHttpRequestListener.onFail(call,e);
                        }

                        AppLog.debug(TAG, "getSubPostList , " + "e=" + e.getMessage());
                    }
                });
    }

    /**
     * Setter for the instance field, so a caller must hold a RequestUtils object to register the
     * listener.
     */
    public void setOnDimssAPPDownLoadListener(OnDimssAPPDownLoadListener onDimssAPPDownLoadListener) {
        this.onDimssAPPDownLoadListener = onDimssAPPDownLoadListener;
    }

    /**
     * Callback interface taking the download URL as its only argument, stored through the setter
     * above.
     */
    public interface OnDimssAPPDownLoadListener{
        public void dialogDimss(String apkDownLoadUrl);
    }
}
