/*
 * Describes one of the user's own posts with its title, college, counters and image addresses. The
 * author reuses MyCollectesListBean.Member, so this list and the collected list share one author
 * shape.
 */
package com.pelrerel.educationsapp.user.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * One of my posts; also the list response.
 */
public class MyPostListBean extends BaseRespBean<List<MyPostListBean>> {
    private String id;
    /**
     * time and create_at are parsed as separate strings, and nothing here derives one from the
     * other.
     */
    private String time;
    private MyCollectesListBean.Member member;
    private String create_at;
    private String title;
    private String college;
    /**
     * The counters stay strings as received and must be parsed before any arithmetic.
     */
    private String views;
    private String comments;
    private String collects;
    private List<String> images;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public MyCollectesListBean.Member getMember() {
        return member;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getTitle() {
        return title;
    }

    public String getCollege() {
        return college;
    }

    public String getViews() {
        return views;
    }

    public String getComments() {
        return comments;
    }

    public String getCollects() {
        return collects;
    }

    public List<String> getImages() {
        return images;
    }
}
