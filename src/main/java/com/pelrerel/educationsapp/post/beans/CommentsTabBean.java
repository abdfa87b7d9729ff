/*
 * A tab label in the comment section, pairing a display name with a string id; both are fixed at
 * construction.
 */
package com.pelrerel.educationsapp.post.beans;

/**
 * 评论区的标签（全部回复 / 只看楼主）
 */
public class CommentsTabBean {
    private String name;
    private String id;

    public CommentsTabBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() { return name; }
    public String getId() { return id; }
}
