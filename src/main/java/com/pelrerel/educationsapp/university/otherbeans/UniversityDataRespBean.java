/*
 * A university overview; the response's data is the same class. It holds the college tree, a list
 * of post rows and one tribe summary with an id, a name and a content count.
 */
package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseRespBean;

import java.util.List;

/**
 * A university's colleges, latest posts and tribe.
 */
public class UniversityDataRespBean extends BaseRespBean<UniversityDataRespBean> {

    private List<CollegeListBean> colleges;
    private List<PostListBean> post_list;
    private Tribe tribe;

    public List<CollegeListBean> getColleges() {
        return colleges;
    }

    public List<PostListBean> getPost_list() {
        return post_list;
    }

    public Tribe getTribe() {
        return tribe;
    }

    /**
     * The tribe id is a long. contents defaults to 0 when absent.
     */
    public static class Tribe {
        private long id;
        private String name;
        private int contents;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getContents() {
            return contents;
        }
    }
}
