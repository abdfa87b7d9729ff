/*
 * Holds the ids, names, icons and rank of a university and one of its colleges, plus a university
 * type and an integer draw-type flag, as getter/setter properties. Unlike TopCollegeBean, every
 * string field here starts as null, so a field that was never set reads as null, not as an empty
 * string. toString builds one brace-wrapped summary from the string fields only.
 */
package com.pelrerel.educationsapp.university.otherbeans;

import com.pelrerel.commonlibs.bean.BaseBean;

public class UniversityBannerBean extends BaseBean {

    private String universityId;
    private String universityType;
    private String universityName;
    private String universityIcon;
    private String universityRank;
    private String collegesId;
    private String collegesName;
    private String collegesIcon;
    /**
     * Primitive, so it reads as 0 until setCheckBackDrawType is called.
     */
    private int checkBackDrawType;

    public int getCheckBackDrawType() {
        return checkBackDrawType;
    }

    public void setCheckBackDrawType(int checkBackDrawType) {
        this.checkBackDrawType = checkBackDrawType;
    }

    public String getUniversityId() {
        return universityId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public String getUniversityType() {
        return universityType;
    }

    public void setUniversityType(String universityType) {
        this.universityType = universityType;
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

    public String getCollegesId() {
        return collegesId;
    }

    public void setCollegesId(String collegesId) {
        this.collegesId = collegesId;
    }

    public String getCollegesName() {
        return collegesName;
    }

    public void setCollegesName(String collegesName) {
        this.collegesName = collegesName;
    }

    public String getCollegesIcon() {
        return collegesIcon;
    }

    public void setCollegesIcon(String collegesIcon) {
        this.collegesIcon = collegesIcon;
    }

    /**
     * Concatenates the eight string fields in declaration order, each wrapped in single quotes,
     * and leaves out checkBackDrawType. A null field prints as the text null, so with only
     * universityId set to 7 the result begins {universityId='7', universityType='null', and
     * continues the same way for the rest.
     */
    @Override
    public String toString() {
        return "{" +
                "universityId='" + universityId + '\'' +
                ", universityType='" + universityType + '\'' +
                ", universityName='" + universityName + '\'' +
                ", universityIcon='" + universityIcon + '\'' +
                ", universityRank='" + universityRank + '\'' +
                ", collegesId='" + collegesId + '\'' +
                ", collegesName='" + collegesName + '\'' +
                ", collegesIcon='" + collegesIcon + '\'' +
                '}';
    }
}
