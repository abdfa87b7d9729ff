package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * A tribe file category; the response holds a list of them.
 */
public class TribeFileTabBean extends BaseRespBean<List<TribeFileTabBean>> {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
