/*
 * Sends an update check to ApiUrls.IS_UPDATE_URL through MyRequest as a form body holding the app
 * version, parsing the reply into VersionRespBean. The caller's HttpCallback gets the outcome. A
 * reply whose isRequestSuccess is false becomes onFail with the server's msg, and a successful
 * reply is passed on unchanged with its raw string.
 */
package com.pelrerel.educationsapp.home.network;

import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.educationsapp.common.AppAplication;
import com.pelrerel.educationsapp.common.network.MyRequest;
import com.pelrerel.educationsapp.common.network.RequestUtils;
import com.pelrerel.educationsapp.home.otherbean.VersionRespBean;
import com.telvanex.util.DeviceUtils;

import app.config.ApiUrls;

import http.HttpCallback;

import app.util.AppLog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomeRequestUtils extends RequestUtils {

    private static String TAG = HomeRequestUtils.class.getSimpleName();



    /**
     * 检测升级
     */
    public static void getUpVersionStatus(final HttpCallback okHttpRequestListener) {
        MyRequest myRequest = MyRequest.getInstance();
        // A new map is built on each call, so a reissued request sends a fresh form body.
        Map<String, String> mReq = new HashMap<>();
        // The installed app's versionName, as RequestUtils.getUpVersionStatus sends it.
        mReq.put("version", DeviceUtils.getVersionName(AppAplication.getInstance()));
        myRequest.putFormBody(mReq);
        myRequest.request(1, ApiUrls.IS_UPDATE_URL, VersionRespBean.class, new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean response, String responseString) {
                // A null response is dropped, and the listener then gets neither onResponse nor
                // onFail.
                if (response != null) {
                    if (!response.isRequestSuccess()) {
                        // Concatenating with an empty string turns a null msg into the text "null"
                        // instead of a null exception message.
                        okHttpRequestListener.onFail(call, new Exception("" + response.getMsg()));
                    } else {
                        okHttpRequestListener.onResponse(call, response, responseString);
                    }
                }
            }

            // "access_token is A00002" reissues the same request; any failure other than
            // "restoretoken is null" goes to the listener's onFail. No retry count is kept.
            @Override
            public void onFail(Call call, Exception e) {
                AppLog.debug(TAG, "getUpVersionStatus , e=" + e.getMessage());
                final String noTokenMsg = "access_token is A00002";
                if (noTokenMsg.equals(e.getMessage())) {
                    // The whole method runs again, rebuilding the form body and passing the same
                    // listener on.
                    getUpVersionStatus(okHttpRequestListener);
                    return;
                }
                final String restoretoken = "restoretoken is null";
                if (restoretoken.equals(e.getMessage())) {
                    // Returning here ends the call without any callback to the listener.
                    return;
                } else {
                    okHttpRequestListener.onFail(call, e);
                }
            }
        });
    }

}
