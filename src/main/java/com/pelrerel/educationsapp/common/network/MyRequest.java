/*
 * Prepares request bodies in one field of a singleton: each create or put method overwrites it,
 * and request() takes it, clears it and posts it through the shared OkHttp client, falling back to
 * a form holding only the token. Before a callback runs, the answer's top-level status is checked
 * for an invalid token, which starts a new login instead. In-flight calls sit in a list guarded by
 * its own lock, so cancel() can stop them all.
 */
package com.pelrerel.educationsapp.common.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrerel.commonlibs.base.MyApplication;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.telvanex.util.NetWorkUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.NetworkStatusUtils;
import http.HttpCallback;
import http.OkHttpManager;
import http.UploadBody;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import user.UserManager;

/**
 * 发请求：先用 putFormBody / create*Body 准备请求体，再 request() 发出（发出后请求体即用掉）。
 * 每个请求带上 access_token，返回的 JSON 用 Gson 解析，回调在主线程执行。
 */
public class MyRequest {
    /**
     * Every uploaded file part is sent as application/octet-stream, whatever its real type.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private static MyRequest instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Calls in flight: each is added when sent and removed when it succeeds or fails.
     */
    private final List<Call> calls = new ArrayList<>();
    /**
     * Since MyRequest is a singleton, a body prepared by one caller is taken by whichever
     * request() comes next.
     */
    private RequestBody body;

    public static synchronized MyRequest getInstance() {
        if (instance == null) {
            instance = new MyRequest();
        }
        return instance;
    }

    private FormBody.Builder formBuilder() {
        FormBody.Builder builder = new FormBody.Builder();
        String token = UserManager.getInstance().getToken();
        // With no stored token, access_token is left out rather than sent empty.
        if (!TextUtils.isEmpty(token)) {
            builder.add("access_token", token);
        }
        return builder;
    }

    private MultipartBody.Builder multipartBuilder(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String token = UserManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.addFormDataPart("access_token", token);
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder;
    }

    private static void addFile(MultipartBody.Builder builder, String name, File file) {
        builder.addFormDataPart(name, file.getName(), RequestBody.create(FILE_TYPE, file));
    }

    /**
     * params must not be null; unlike the multipart builders, it is iterated without a check, and
     * null values become empty strings.
     */
    public void putFormBody(Map<String, String> params) {
        FormBody.Builder builder = formBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        body = builder.build();
    }

    public void createUploadFileAndParamsBody(File file, Map<String, String> params) {
        createUploadFileAndParamsBody(file, "avatar", params);
    }

    public void createUploadFileAndParamsBody(File file, String fileKey, Map<String, String> params) {
        MultipartBody.Builder builder = multipartBuilder(params);
        addFile(builder, fileKey, file);
        body = builder.build();
    }

    public void createUploadMultiFileAndParamsBody(String[] picPaths, List<File> attachs, Map<String, String> params) {
        MultipartBody.Builder builder = multipartBuilder(params);
        if (picPaths != null) {
            for (String path : picPaths) {
                // Every picture path becomes an "images" part and every attachment an
                // "attachments" part, so the server receives repeated part names.
                addFile(builder, "images", new File(path));
            }
        }
        if (attachs != null) {
            for (File file : attachs) {
                addFile(builder, "attachments", file);
            }
        }
        body = builder.build();
    }

    public void createContributeUploadVideoBody(File file) {
        MultipartBody.Builder builder = multipartBuilder(null);
        addFile(builder, "file", file);
        body = builder.build();
    }

    public void createContributeUploadVideoBodyOnProgress(File file, UploadBody.ProgressListener listener) {
        createContributeUploadVideoBody(file);
        // Wraps the finished multipart body in UploadBody with the listener, so the wrapped body
        // is the one request() posts.
        body = new UploadBody(body, listener);
    }

    /**
     * @param method 1 = POST，调用方只用这一种
     * @param cls    返回实体的类型；String.class 表示不解析，只回调原始文本
     */
    public void request(int method, String url, final Class<?> cls, final HttpCallback callback) {
        // Captured now so that an invalid-token answer can later be matched with the token it was
        // sent with.
        final String token = UserManager.getInstance().getToken();
        RequestBody requestBody = body != null ? body : formBuilder().build();
        // Cleared before any check, so even a request that fails offline uses up the prepared
        // body.
        body = null;
        Context context = MyApplication.getInstance();
        if (!NetworkStatusUtils.isNetworkAvailable(context)) {
            // The isOpenNoNetWork flag keeps repeated offline requests from opening
            // NoNetWorkActivity again while it is set; the callback still gets onFail, with a null
            // call.
            if (!NetWorkUtil.isOpenNoNetWork) {
                NetWorkUtil.isOpenNoNetWork = true;
                context.startActivity(new Intent(context, NoNetWorkActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            fail(callback, null, new IOException("网络连接失败"));
            return;
        }
        // The call is registered in calls before enqueue, so cancel() can reach it while it waits.
        Call call = OkHttpManager.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).post(requestBody).build());
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp also reports a cancelled call here, so a cancelled request's callback
                // still gets onFail.
                remove(call);
                fail(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                remove(call);
                final String result;
                final BaseRespBean bean;
                final String status;
                try {
                    result = response.body().string();
                    JsonElement json = JsonParser.parseString(result);
                    // A body that is JSON but not an object, or that has no status or a null one,
                    // gives a null status; malformed text throws and goes to fail.
                    JsonElement statusJson = json.isJsonObject() ? ((JsonObject) json).get("status") : null;
                    status = statusJson == null || statusJson.isJsonNull() ? null : statusJson.getAsString();
                    // With String.class no bean is made and the callback gets only the raw text;
                    // otherwise Gson parses into cls, which must extend BaseRespBean for the cast.
                    bean = cls == String.class ? null : (BaseRespBean) gson.fromJson(json, cls);
                } catch (Exception e) {
                    fail(callback, call, e);
                    return;
                } finally {
                    // The response is closed on every path, a parse failure included.
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // An invalid-token answer never reaches onResponse: onFail comes first,
                        // then reLogin runs only if the stored token still equals the one captured
                        // before sending.
                        if (RequestUtils.isAccessTokenInvalid(status)) {
                            // 没有刷新 token 的接口：直接重新登录
                            if (callback != null) {
                                callback.onFail(call, new Exception("restoretoken is null"));
                            }
                            // 同一个失效 token 的并发请求只重新登录一次
                            if (TextUtils.equals(token, UserManager.getInstance().getToken())) {
                                RequestUtils.reLogin(call, callback);
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.onResponse(call, bean, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts onFail to the main thread; call is null when the request never left because the
     * network was down.
     */
    private void fail(final HttpCallback callback, final Call call, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(call, e);
                }
            }
        });
    }

    private void remove(Call call) {
        synchronized (calls) {
            calls.remove(call);
        }
    }

    /**
     * Cancels every tracked call and empties the list; the cancelled calls then fail through
     * onFailure, where their removal finds nothing left.
     */
    public void cancel() {
        synchronized (calls) {
            for (Call call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }
}
