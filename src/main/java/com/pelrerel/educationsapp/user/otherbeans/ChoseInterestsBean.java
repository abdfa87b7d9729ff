/*
 * Describes one suggested person by username, university, major and avatar, plus a selected flag.
 * With no setters, selected keeps Java's default of false unless the parsed response sets it.
 */
package com.pelrerel.educationsapp.user.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * A person suggested to follow; also the list response.
 */
public class ChoseInterestsBean extends BaseRespBean<List<ChoseInterestsBean>> {
    private String username;
    private String university;
    private String major;
    private String avatar;
    private boolean selected;

    public String getUsername() {
        return username;
    }

    public String getUniversity() {
        return university;
    }

    public String getMajor() {
        return major;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSelected() {
        return selected;
    }
}
