package com.pelrerel.educationsapp.user.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

/**
 * Start advert; the response data is the advert itself (null when there is none).
 */
public class HomeADRespBean extends BaseRespBean<HomeADRespBean> {
    private String type;
    private String link;
    private String url;
    private int time;

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public int getTime() {
        return time;
    }
}
