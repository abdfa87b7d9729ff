/*
 * Posts one local file as a multipart field named by UPLOADKEY to a URL built from a base address,
 * a fixed relative path and a caller-supplied query string, then reports the outcome through a
 * two-method listener. The client sends asynchronously, so uploadFile returns before either
 * callback runs; a missing file is reported at once through the same failure callback.
 */
package com.telvanex.util;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import cz.msebera.android.httpclient.Header;

public class UploadFileUtils {

    private static final String UPLOADKEY = "upload";//上传文件使用的key
    private static final String UPLOADURL = "/m/mexpress/log/upload?";//上传的相对路径

    /**
     * param is appended as-is after the "?", so "id=5" yields serviceUrl +
     * "/m/mexpress/log/upload?id=5".
     */
    public static void uploadFile(String filePath, String serviceUrl, String param, final UploadFileResultListener uploadFileResultListener) {
        // A new client per call keeps uploads from sharing client state.
        com.loopj.android.http.AsyncHttpClient asyncHttpClient = new com.loopj.android.http.AsyncHttpClient();//异步http客户端
        RequestParams file = new RequestParams();//得到文件信息实体
        try {
            //通过文件信息实体的put方法，使上传文件文件过程中，在服务端处对应的key名为upload
            file.put(UPLOADKEY, new File(filePath));
            //发起上传请求，参数为 上传路径，文件实体内容，回调处理
            asyncHttpClient.post(serviceUrl + UPLOADURL + param, file, new com.loopj.android.http.AsyncHttpResponseHandler() {
                //上传过程中失败回调
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // The status code and body are dropped; only the Throwable reaches the
                    // listener.
                    uploadFileResultListener.onUploadFailure(error);
                }

                //上传成功回调
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Decodes the response bytes with the platform default charset.
                    String str = new String(responseBody);
                    uploadFileResultListener.onUploadSuccess(str);
                }
            });
        } catch (FileNotFoundException e) {
            //该异常找不到文件时抛出
            e.printStackTrace();
            // No request is sent on this path; the listener gets the FileNotFoundException.
            uploadFileResultListener.onUploadFailure(e);
        }
    }


    /**
     * 自定义文件上传服务端的回调接口
     */
    public interface UploadFileResultListener {

        /**
         * 上传成功的 监听接口
         * @param result
         */
        void onUploadSuccess(String result);

        /**
         * 上传文件失败 监听接口
         * @param error
         */
        void onUploadFailure(Throwable error);
    }
}
