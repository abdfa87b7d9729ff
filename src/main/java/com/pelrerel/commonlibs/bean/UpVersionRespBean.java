/*
 * Gson model of the update check answer: the BaseRespBean envelope whose data is a DataBean
 * holding the update mode, update flag, title, message and APK address.
 */
package com.pelrerel.commonlibs.bean;

import java.io.Serializable;

/**
 * Update check answer.
 */
public class UpVersionRespBean extends BaseRespBean<UpVersionRespBean.DataBean> {

    /**
     * Gson fills each field from the JSON key of the same name; there are getters only, so the
     * values stay as parsed.
     */
    public static class DataBean implements Serializable {
        /**
         * 1 forced, 0 optional (once a day), other none.
         */
        private int status;
        private int is_update;
        private String title;
        private String msg;
        /**
         * The APK address.
         */
        private String url;

        public int getStatus() {
            return status;
        }

        public int getIs_update() {
            return is_update;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getUrl() {
            return url;
        }
    }
}
