/*
 * A tribe chat message; the response's data is a list of the same class. Each message has a long
 * id, an int type, an is_host flag, the text, a creation string and the sender.
 */
package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * A tribe chat message; the response holds a list of them.
 */
public class TribeMsgsListBean extends BaseRespBean<List<TribeMsgsListBean>> {

    /**
     * Message ids are long, unlike the int member id below.
     */
    private long id;
    private int type;
    private boolean is_host;
    private String content;
    private String create_at;
    private Member member;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isIs_host() {
        return is_host;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public Member getMember() {
        return member;
    }

    /**
     * Sender summary. If a message's JSON lacks member, getMember() returns null.
     */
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
