/*
 * Holds one node of a choice tree, where each node can carry its own children of the same type;
 * the node also knows its parent by id and by name, so a screen can show a choice together with
 * the level above it.
 */
package com.pelrerel.educationsapp.user.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * One entry of the city, university or major lists, with its children; also the list response.
 */
public class ChoseCityandMajorBean extends BaseRespBean<List<ChoseCityandMajorBean>> {
    private int id;
    private String name;
    private String img_url;
    private int choseType;
    /**
     * Together with parentName, this points back to the level above by value, without holding the
     * parent object.
     */
    private int parentId;
    private String parentName;
    /**
     * There is no setter here, so callers of getChildren should expect null when a node arrives
     * without children.
     */
    private List<ChoseCityandMajorBean> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setChoseType(int choseType) {
        this.choseType = choseType;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<ChoseCityandMajorBean> getChildren() {
        return children;
    }
}
