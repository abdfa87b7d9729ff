/*
 * Adds an upload progress value and an upload-finished event to the success and failure callbacks.
 */
package http;

/**
 * 带上传进度的请求结果回调。
 */
public interface ProgressRequestResultListener extends RequestResultListener {
    void onProgress(long progress);

    void onUploadFinish();
}
