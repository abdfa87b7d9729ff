/*
 * Describes one reply with its text and times, and nests the answered post as Post, which carries
 * that post's id, title, images and author.
 */
package com.pelrerel.educationsapp.user.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * One of my replies with the post it answers; also the list response.
 */
public class ReplyPostListBean extends BaseRespBean<List<ReplyPostListBean>> {
    private String time;
    private String create_at;
    private String content;
    private Post post;

    public String getTime() {
        return time;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getContent() {
        return content;
    }

    public Post getPost() {
        return post;
    }

    /**
     * Serializable, so the answered post can be placed in a Bundle or Intent extra.
     */
    public static class Post implements Serializable {
        /**
         * This is an int here, while MyCollectesListBean and MyPostListBean keep their ids as
         * strings.
         */
        private int id;
        private String title;
        private List<String> images;
        private MyCollectesListBean.Member member;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getImages() {
            return images;
        }

        public MyCollectesListBean.Member getMember() {
            return member;
        }
    }
}
