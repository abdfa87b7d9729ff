package com.pelrerel.educationsapp.user.otherbeans;

import com.google.gson.annotations.SerializedName;
import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * One row of my follows or my fans; also the list response.
 */
public class MyLikeListBean extends BaseRespBean<List<MyLikeListBean>> {
    private int id;
    private int member_id;
    private String related_id;
    private String source;
    private String avatar;
    private String username;
    private String remark;
    private String chat_room_id;
    /** Whether I follow this person; every row of my follows starts followed. */
    @SerializedName("is_subscribe")
    private boolean like = true;
    /** Shows the follow badge; the fans list turns it off. */
    private boolean likeType = true;

    public int getId() {
        return id;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getRelated_id() {
        return related_id;
    }

    public String getSource() {
        return source;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getRemark() {
        return remark;
    }

    public String getChat_room_id() {
        return chat_room_id;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isLikeType() {
        return likeType;
    }

    public void setLikeType(boolean likeType) {
        this.likeType = likeType;
    }
}
