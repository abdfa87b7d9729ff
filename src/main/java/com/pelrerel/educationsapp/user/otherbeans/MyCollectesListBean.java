/*
 * Describes one collected post with its ids, author, title, college, counters and image addresses.
 * The nested Member holds an author's username and avatar, and MyPostListBean and
 * ReplyPostListBean reuse it, so all three lists share one author shape.
 */
package com.pelrerel.educationsapp.user.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * One collected post; also the list response.
 */
public class MyCollectesListBean extends BaseRespBean<List<MyCollectesListBean>> {
    private String id;
    private String post_id;
    private Member member;
    private String create_at;
    private String title;
    private String college_name;
    private String college;
    /**
     * The views, comments and collects counters stay strings as received, so they can be shown
     * directly but must be parsed before any arithmetic.
     */
    private String views;
    private String comments;
    private String collects;
    private List<String> images;

    public String getId() {
        return id;
    }

    public String getPost_id() {
        return post_id;
    }

    public Member getMember() {
        return member;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getTitle() {
        return title;
    }

    public String getCollege_name() {
        return college_name;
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

    /**
     * Serializable, so an author can go into a Bundle or Intent extra; with no setters, its values
     * stay as parsed.
     */
    public static class Member implements java.io.Serializable {
        private String username;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
