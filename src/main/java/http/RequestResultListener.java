/*
 * Each of the two outcomes reaches the caller as a single string.
 */
package http;

/**
 * 请求结果回调：成功时为原始返回文本，失败时为提示信息。
 */
public interface RequestResultListener {
    void onSuccess(String result);

    void onFail(String msg);
}
