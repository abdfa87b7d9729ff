/*
 * A post row in a list. The JSON fields describe a post. The two one-argument constructors instead
 * make a row that carries only a university banner or only a top-college block, with every post
 * field left at its default. Which kind a row is can be told by which of getUniversityBannerBean
 * or getTopCollegeBean is non-null. In a parsed post both are null unless the JSON has those keys.
 */
package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseBean;

import java.util.List;

/**
 * A post in a list; a list's first row may carry a university banner or the top colleges instead.
 */
public class PostListBean extends BaseBean {

    private int id;
    private String title;
    private String content;
    private String create_at;
    private String college;
    private int views;
    private int comments;
    private int collects;
    private List<String> images;
    private Member member;
    /**
     * Set only by the banner constructor, or by Gson if the JSON has a universityBannerBean key.
     */
    private UniversityBannerBean universityBannerBean;
    private TopCollegeBean topCollegeBean;

    /**
     * The no-arg constructor, used when Gson parses a post.
     */
    public PostListBean() {
    }

    public PostListBean(UniversityBannerBean universityBannerBean) {
        this.universityBannerBean = universityBannerBean;
    }

    public PostListBean(TopCollegeBean topCollegeBean) {
        this.topCollegeBean = topCollegeBean;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getCollege() {
        return college;
    }

    public int getViews() {
        return views;
    }

    /**
     * The one setter, so the view count can change locally after parsing.
     */
    public void setViews(int views) {
        this.views = views;
    }

    public int getComments() {
        return comments;
    }

    public int getCollects() {
        return collects;
    }

    public List<String> getImages() {
        return images;
    }

    public Member getMember() {
        return member;
    }

    public UniversityBannerBean getUniversityBannerBean() {
        return universityBannerBean;
    }

    public TopCollegeBean getTopCollegeBean() {
        return topCollegeBean;
    }

    public static class Member {
        private int id;
        private String username;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
