/*
 * Opens a university's AI data page. It builds the url from the universityKey_id extra and stores
 * it as webUrl, with the title as web_title, on its own intent. It then runs the inherited setup.
 * A missing id ends the url with the text null.
 */
package com.pelrerel.educationsapp.university.activitys;

import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;

import app.config.ApiUrls;

/**
 * AI数据：大学的H5页面
 */
public class AiDataWebActivity extends CommonWebViewActivity {

    @Override
    protected void initView() {
        getIntent().putExtra("webUrl", ApiUrls.WEB_BASE_URL + "/ai_data?universityId=" + getIntent().getStringExtra("universityKey_id"));
        getIntent().putExtra("web_title", "AI数据");
        super.initView();
    }
}
