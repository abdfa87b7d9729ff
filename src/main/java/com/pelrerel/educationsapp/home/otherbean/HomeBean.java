/*
 * A hot-list post. The same class is the response, whose data is a list of posts, and each row of
 * that list. Besides counts, cover and images, a post can carry a preview comment_list and its
 * member. Only views and bannerList have setters.
 */
package com.pelrerel.educationsapp.home.otherbean;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * 热榜帖子；响应外层与列表项同一个类
 */
public class HomeBean extends BaseRespBean<List<HomeBean>> {
    private int id;
    private String type;
    private String title;
    private int views;
    private int comments;
    private int hots;
    private String cover_img;
    private boolean is_topic;
    private boolean is_rolling;
    private List<CommentsListBean> comment_list;
    private List<String> images;
    private MemberBean member;
    // 仅客户端使用，不来自 JSON
    private transient List<PostListPicturesBean> bannerList;

    public int getId() { return id; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public int getViews() { return views; }
    /**
     * The only setter for a JSON-backed field, so the view count can change locally after parsing.
     */
    public void setViews(int views) { this.views = views; }
    public int getComments() { return comments; }
    public int getHots() { return hots; }
    public String getCover_img() { return cover_img; }
    public boolean isIs_topic() { return is_topic; }
    public boolean isIs_rolling() { return is_rolling; }
    public List<CommentsListBean> getComment_list() { return comment_list; }
    public List<String> getImages() { return images; }
    public MemberBean getMember() { return member; }
    /**
     * bannerList is transient, so Gson neither reads nor writes it. It stays null until
     * setBannerList is called.
     */
    public List<PostListPicturesBean> getBannerList() { return bannerList; }
    public void setBannerList(List<PostListPicturesBean> bannerList) { this.bannerList = bannerList; }

    public static class MemberBean {
        private String avatar;
        private String username;

        public String getAvatar() { return avatar; }
        public String getUsername() { return username; }
    }
}
