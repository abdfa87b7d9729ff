package com.pelrerel.educationsapp.university.events;

import app.ui.tab.BaseEvent;

/**
 * Asks a list to reload; type names the list, position the row (or a code) it concerns.
 */
public class ListDataRefreshEvent extends BaseEvent {

    private String type;
    private int position;

    public ListDataRefreshEvent(String type) {
        this.type = type;
    }

    public ListDataRefreshEvent(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
