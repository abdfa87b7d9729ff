/*
 * One class serves two row shapes. A conversation row uses last_msg_time, last_content and
 * messages, and a single chat message uses content and create_at. MyMsgMyViewHolder reads
 * username, avatar, content and create_at.
 */
package com.pelrerel.educationsapp.user.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * A conversation of my message list, or one message of a chat; also the list response.
 */
public class MyMessageListBean extends BaseRespBean<List<MyMessageListBean>> {
    private int id;
    private int member_id;
    private String username;
    private String avatar;
    private String last_msg_time;
    private String last_content;
    /**
     * This is an int, so a missing value reads as 0, not null.
     */
    private int messages;
    private String content;
    private String create_at;

    public int getId() {
        return id;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLast_msg_time() {
        return last_msg_time;
    }

    public String getLast_content() {
        return last_content;
    }

    public int getMessages() {
        return messages;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }
}
