/*
 * One banner picture, also used as the banner-list response whose data is a list of pictures.
 * Besides the image url it carries target, link, post_id and url strings.
 */
package com.pelrerel.educationsapp.home.otherbean;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * 首页 banner 列表的响应，也是单张图片
 */
public class PostListPicturesBean extends BaseRespBean<List<PostListPicturesBean>> {
    private String img_url;
    private String target;
    private String link;
    private String post_id;
    private String url;

    public PostListPicturesBean() {
    }

    /**
     * Builds a picture from an image url alone and leaves the other fields null. The no-arg
     * constructor remains for Gson.
     */
    public PostListPicturesBean(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() { return img_url; }
    public String getTarget() { return target; }
    public String getLink() { return link; }
    public String getPost_id() { return post_id; }
    public String getUrl() { return url; }
}
