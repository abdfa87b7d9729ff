package http;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import okhttp3.Call;

/**
 * 请求回调，在主线程执行。respBean 为解析后的实体（按 String 请求时为 null），result 为原始返回文本。
 */
public interface HttpCallback<T extends BaseRespBean> {
    void onResponse(Call call, T respBean, String result);

    void onFail(Call call, Exception e);
}
