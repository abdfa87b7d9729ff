/*
 * Screen on BaseActivity that inflates the activity_chose_undergraduates layout and, when
 * BaseActivity calls initData, asks RequestUtils for the undergraduate list, passing itself and
 * two empty strings; the result comes back through an HttpCallback whose two handlers get the
 * OkHttp Call plus either the parsed response and raw data or the exception.
 */
package com.pelrerel.educationsapp.common.activitys;

import com.pelrerel.commonlibs.base.BaseActivity;
import com.pelrerel.commonlibs.bean.BaseRespBean;
import com.pelrerel.educationsapp.R;
import com.pelrerel.educationsapp.common.network.RequestUtils;

import http.HttpCallback;

import okhttp3.Call;

/**
 * 本科院校
 */

public class ChoseUndergraduateActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_undergraduates;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getDataList();
    }

    private void getDataList() {
        RequestUtils.getUndergraduateList(this, "", "", new HttpCallback() {
            @Override
            public void onResponse(Call call, BaseRespBean respBean, String data) {

            }

            @Override
            public void onFail(Call call, Exception e) {

            }
        });
    }
}
