/*
 * One class serves both as the comment-list response, whose data is a list of itself, and as each
 * comment. A comment can nest replies in comments and name the replied-to user in parent_member.
 * toString serialises the whole object with Gson, so the text can be parsed back into this class
 * with nested replies and members intact.
 */
package com.pelrerel.educationsapp.home.otherbean;

import com.google.gson.Gson;
import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * 评论；响应外层与列表项同一个类。toString 给出 JSON（作为 Intent 参数传递后用 Gson 读回）
 */
public class CommentsListBean extends BaseRespBean<List<CommentsListBean>> {
    /**
     * Field names match the JSON keys, because Gson maps by field name by default.
     */
    private int id;
    private String content;
    private String avatar;
    private String create_at;
    private String create_time;
    private boolean is_host;
    private String total_comments;
    private MemberBean member;
    private MemberBean parent_member;
    private List<CommentsListBean> comments;

    public int getId() { return id; }
    public String getContent() { return content; }
    public String getAvatar() { return avatar; }
    public String getCreate_at() { return create_at; }
    public String getCreate_time() { return create_time; }
    public boolean isIs_host() { return is_host; }
    public String getTotal_comments() { return total_comments; }
    public MemberBean getMember() { return member; }
    public MemberBean getParent_member() { return parent_member; }
    public List<CommentsListBean> getComments() { return comments; }

    @Override
    public String toString() {
        // A new Gson is built on each call, and inherited response fields are written too. Null
        // fields are left out of the output by Gson's default.
        return new Gson().toJson(this);
    }

    public static class MemberBean {
        private int id;
        private String username;
        private String avatar;

        public int getId() { return id; }
        public String getUsername() { return username; }
        public String getAvatar() { return avatar; }
    }
}
