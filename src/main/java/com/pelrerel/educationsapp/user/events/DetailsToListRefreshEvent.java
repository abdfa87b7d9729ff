/*
 * Holds one refresh request as a mutable value object extending BaseEvent. It carries a category
 * code from the TYPE_ constants, a list position, a refresh-all flag, and look and comment counts.
 * Each overloaded constructor sets a different subset of these, and anything not passed keeps its
 * default of 0 or false. So position 0 cannot be told apart from an unset position.
 */
package com.pelrerel.educationsapp.user.events;

import app.ui.tab.BaseEvent;

public class DetailsToListRefreshEvent extends BaseEvent {

    /**
     * Category codes run from 1 to 5. The field default of 0 matches none of them, but every
     * constructor overwrites it.
     */
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_TRIBE = 2;
    public static final int TYPE_COLLECTION = 3;
    public static final int TYPE_LIKE = 4;
    public static final int TYPE_POST = 5;

    private int type = 0;
    private int position = 0;
    private boolean isRefreshAll = false;
    private int lookNums = 0, commentsNums = 0;

    public DetailsToListRefreshEvent(int type) {
        this.type = type;
    }

    public DetailsToListRefreshEvent(int type, int position) {
        this.type = type;
        this.position = position;

    }

    public DetailsToListRefreshEvent(int type, int position, boolean isRefreshAll) {
        this.type = type;
        this.position = position;
        this.isRefreshAll = isRefreshAll;
    }

    /**
     * Leaves position at 0, so a receiver has only the type and the refresh-all flag.
     */
    public DetailsToListRefreshEvent(int type, boolean isRefreshAll) {
        this.type = type;
        this.isRefreshAll = isRefreshAll;
    }

    /**
     * This is the only constructor that sets the two counts. For example, (TYPE_POST, 2, false,
     * 10, 3) stores item 2 with 10 looks and 3 comments.
     */
    public DetailsToListRefreshEvent(int type, int position, boolean isRefreshAll, int lookNums, int commentsNums) {
        this.type = type;
        this.position = position;
        this.isRefreshAll = isRefreshAll;
        this.lookNums = lookNums;
        this.commentsNums = commentsNums;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isRefreshAll() {
        return isRefreshAll;
    }

    public void setRefreshAll(boolean refreshAll) {
        isRefreshAll = refreshAll;
    }

    public int getLookNums() {
        return lookNums;
    }

    public void setLookNums(int lookNums) {
        this.lookNums = lookNums;
    }

    public int getCommentsNums() {
        return commentsNums;
    }

    public void setCommentsNums(int commentsNums) {
        this.commentsNums = commentsNums;
    }
}
