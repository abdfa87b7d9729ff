/*
 * SelectPopupWindow under its own listener type: the third constructor list serves as the second
 * list, so its row at the picked index comes back as selectDataTwo.
 */
package com.pelrerel.commonlibs.widget;

import android.app.Activity;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom list of options; works as SelectPopupWindow.
 */
public class OptionPopup extends SelectPopupWindow {

    public interface OnOptionClickListener {
        void onClick(String selectDataOne, String selectDataTwo);
    }

    public OptionPopup(Activity activity, List<String> data, List<String> checked) {
        super(activity, data, checked);
    }

    /**
     * The given TextView still receives the picked text, exactly as with setOnSelectListener.
     */
    public void setOnOptionClickListener(final OnOptionClickListener listener, TextView textView) {
        setOnSelectListener(new OnSelectListener() {
            @Override
            public void onClick(String selectDataOne, String selectDataTwo) {
                listener.onClick(selectDataOne, selectDataTwo);
            }
        }, textView);
    }
}
