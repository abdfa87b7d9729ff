/*
 * Holds one university's id, name, icon and rank, a list of its top colleges and an integer
 * draw-type flag, all as getter/setter properties. The four string fields start as empty strings,
 * so reading one before any setter returns "" rather than null. topCollegeList starts null and
 * checkBackDrawType starts at 0.
 */
package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseBean;

import java.util.List;

public class TopCollegeBean extends BaseBean {

    /**
     * Null until setTopCollegeList is called. The setter stores the given list reference, so later
     * changes to that list show through the getter.
     */
    private List<CollegeListBean> topCollegeList;

    private String universityId="";
    private String universityName="";
    private String universityIcon="";
    private String universityRank="";

    /**
     * Primitive, so it reads as 0 until set; nothing in this class interprets its value.
     */
    private int checkBackDrawType;

    public List<CollegeListBean> getTopCollegeList() {
        return topCollegeList;
    }

    public void setTopCollegeList(List<CollegeListBean> topCollegeList) {
        this.topCollegeList = topCollegeList;
    }


    public String getUniversityId() {
        return universityId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public String getUniversityIcon() {
        return universityIcon;
    }

    public void setUniversityIcon(String universityIcon) {
        this.universityIcon = universityIcon;
    }

    public String getUniversityRank() {
        return universityRank;
    }

    public void setUniversityRank(String universityRank) {
        this.universityRank = universityRank;
    }

    public int getCheckBackDrawType() {
        return checkBackDrawType;
    }

    public void setCheckBackDrawType(int checkBackDrawType) {
        this.checkBackDrawType = checkBackDrawType;
    }
}
