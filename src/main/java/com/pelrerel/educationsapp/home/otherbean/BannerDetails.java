/*
 * A response wrapper whose data payload is one banner's title and details text, exposed through
 * getters only.
 */
package com.pelrerel.educationsapp.home.otherbean;

import com.pelrerel.commonlibs.bean.BaseRespBean;

/**
 * banner 详情
 */
public class BannerDetails extends BaseRespBean<BannerDetails.DataBean> {

    public static class DataBean {
        private String title;
        private String details;

        public String getTitle() { return title; }
        public String getDetails() { return details; }
    }
}
