/*
 * A post's full detail. The response's data is the same class, so getData() returns the post
 * itself. It holds the text, images, college and university names, an is_collect flag, the author
 * and any attachments.
 */
package com.pelrerel.educationsapp.home.otherbean;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * 帖子详情；响应外层与帖子同一个类
 */
public class PostDetailsBean extends BaseRespBean<PostDetailsBean> {
    private String type;
    private String title;
    private String content;
    private String create_at;
    private String college_name;
    private String university_name;
    /**
     * Parsed as false when the key is absent, because Gson leaves primitive fields at their
     * defaults.
     */
    private boolean is_collect;
    private List<String> images;
    private List<AttachmentsBean> attachments;
    private MemberBean member;

    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getCreate_at() { return create_at; }
    public String getCollege_name() { return college_name; }
    public String getUniversity_name() { return university_name; }
    public boolean isIs_collect() { return is_collect; }
    public List<String> getImages() { return images; }
    public List<AttachmentsBean> getAttachments() { return attachments; }
    public MemberBean getMember() { return member; }

    /**
     * Author of the post. Unlike the other member beans here, id is a String, so callers must not
     * read it as an int.
     */
    public static class MemberBean {
        private String id;
        private String username;
        private String avatar;
        private String type;
        private boolean is_subscribe;

        public String getId() { return id; }
        public String getUsername() { return username; }
        public String getAvatar() { return avatar; }
        public String getType() { return type; }
        public boolean isIs_subscribe() { return is_subscribe; }
    }

    /**
     * One attached file with its url, a separate download string, an integer score and a
     * has_download flag. None of these have setters.
     */
    public static class AttachmentsBean {
        private String id;
        private String url;
        private String name;
        private String ext_img;
        private String download;
        private int score;
        private boolean has_download;

        public String getId() { return id; }
        public String getUrl() { return url; }
        public String getName() { return name; }
        public String getExt_img() { return ext_img; }
        public String getDownload() { return download; }
        public int getScore() { return score; }
        public boolean isHas_download() { return has_download; }
    }
}
