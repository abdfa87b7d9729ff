/*
 * Bottom popup list of strings built in code. The constructor only sets up the window;
 * setOnSelectListener creates one row per entry of data plus a final 取消 row, so it must run before
 * the popup is shown, and each call replaces the rows. Each row pairs its text with the entry at
 * the same index of the second list.
 */
package com.pelrerel.commonlibs.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import app.util.ScreenUtils;

/**
 * Bottom list of choices. A tap writes the choice into the given TextView, reports it (with the
 * same row of the second list, if any) and closes.
 */
public class SelectPopupWindow extends PopupWindow {
    private final Activity activity;
    private final List<String> data;
    private final List<String> second;

    public interface OnSelectListener {
        void onClick(String selectDataOne, String selectDataTwo);
    }

    public SelectPopupWindow(Activity activity, List<String> data, List<String> second) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.data = data;
        this.second = second;
        // Focusable plus outside touch, with a background drawable set, lets a tap outside or the
        // back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnSelectListener(final OnSelectListener listener, final TextView textView) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        // The loop runs one past the end to add the cancel row: three entries give rows 0 to 2 and
        // 取消 at 3.
        for (int i = 0; i <= data.size(); i++) {
            final String one = i < data.size() ? data.get(i) : null;
            // When second is null or shorter than data, two is null for that row.
            final String two = second != null && i < second.size() ? second.get(i) : null;
            TextView row = new TextView(activity);
            row.setText(one != null ? one : "取消");
            row.setTextSize(16);
            row.setTextColor(one != null ? Color.BLACK : Color.GRAY);
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null one, meaning the cancel row or a null entry in data, only closes the
                    // popup.
                    if (one != null) {
                        if (textView != null) {
                            textView.setText(one);
                        }
                        if (listener != null) {
                            listener.onClick(one, two);
                        }
                    }
                    dismiss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(48, activity)));
        }
        // The ScrollView lets a long list scroll inside the popup.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        setContentView(scroll);
    }
}
