package com.pelrerel.commonlibs.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Server answer {"status", "msg", "data"}; status "0" is success ("1" failure, "403" invalid token).
 */
public class BaseRespBean<T> implements Serializable {
    private String status;
    private String msg;
    private T data;

    public boolean isRequestSuccess() {
        return isRequestSuccess(status);
    }

    public static boolean isRequestSuccess(String status) {
        return "0".equals(status);
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The server message, or a general one when it sent none.
     */
    public String getToastErrmsg() {
        return TextUtils.isEmpty(msg) ? "请求失败，请稍后重试" : msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "{status='" + status + "', msg='" + msg + "', data=" + data + "}";
    }
}
