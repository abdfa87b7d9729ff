package com.pelrerel.educationsapp.university.otherbeans;

import com.google.gson.Gson;

import java.util.List;

/**
 * A college with its sub-colleges; toString gives JSON, which the sub-college list parses back.
 */
public class CollegeListBean {

    private int id;
    private String name;
    private String img_url;
    private List<CollegeListBean> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public List<CollegeListBean> getChildren() {
        return children;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
