package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

/**
 * Where to download one file: its id, relative url and name.
 */
public class TribeFileBean extends BaseRespBean<TribeFileBean.Data> {

    public static class Data {
        private String id;
        private String url;
        private String name;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
