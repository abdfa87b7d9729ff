/*
 * Reports a change to personal info as a mutable value object extending BaseEvent. It carries a
 * flag saying whether personal data changed, a type code from the TYPE_ constants, and the id,
 * name and image URL of two universities. The constructors set only the flag and, optionally, the
 * type. The six university strings start null and are filled only through their setters.
 */
package com.pelrerel.educationsapp.user.events;

import app.ui.tab.BaseEvent;

public class PersonInfoChangeEvent extends BaseEvent {

    /**
     * Type codes run from 0 to 3. TYPE_HOME equals the field default, so an event built with the
     * one-argument constructor reads as TYPE_HOME.
     */
    public static final int TYPE_HOME = 0;
    public static final int TYPE_UNIVERSITY = 1;
    public static final int TYPE_FIND = 2;
    public static final int TYPE_MY = 3;

    private boolean isPersonalChange = false;
    private int type = 0;

    /**
     * These fields belong to the second university. Like the first group below, they stay null
     * unless a setter is called.
     */
    private String university2Id;
    private String university2Name;
    private String university2Img_url;

    private String university1Id;
    private String university1Name;
    private String university1Img_url;

    /**
     * Leaves the type at 0 and all university fields null.
     */
    public PersonInfoChangeEvent(boolean isPersonalChange) {
        this.isPersonalChange = isPersonalChange;
    }

    public PersonInfoChangeEvent(boolean isPersonalChange, int type ) {
        this.isPersonalChange = isPersonalChange;
        this.type = type;
    }

    public boolean isPersonalChange() {
        return isPersonalChange;
    }

    public void setPersonalChange(boolean personalChange) {
        isPersonalChange = personalChange;
    }

    public String getUniversity1Id() {
        return university1Id;
    }

    public void setUniversity1Id(String university1Id) {
        this.university1Id = university1Id;
    }

    public String getUniversity1Name() {
        return university1Name;
    }

    public void setUniversity1Name(String university1Name) {
        this.university1Name = university1Name;
    }

    public String getUniversity1Img_url() {
        return university1Img_url;
    }

    public void setUniversity1Img_url(String university1Img_url) {
        this.university1Img_url = university1Img_url;
    }

    public String getUniversity2Id() {
        return university2Id;
    }

    public void setUniversity2Id(String university2Id) {
        this.university2Id = university2Id;
    }

    public String getUniversity2Name() {
        return university2Name;
    }

    public void setUniversity2Name(String university2Name) {
        this.university2Name = university2Name;
    }

    public String getUniversity2Img_url() {
        return university2Img_url;
    }

    public void setUniversity2Img_url(String university2Img_url) {
        this.university2Img_url = university2Img_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
