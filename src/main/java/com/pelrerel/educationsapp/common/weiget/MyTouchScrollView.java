/*
 * A ScrollView that stops intercepting a gesture once the finger has moved 15 pixels or more
 * sideways from where it went down, so children that scroll horizontally keep the gesture. Smaller
 * moves are left to ScrollView's own interception, and the down position is recorded on each
 * ACTION_DOWN before ScrollView sees it.
 */
package com.pelrerel.educationsapp.common.weiget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import app.util.AppLog;

public class MyTouchScrollView extends ScrollView {
    private static final String TAG = "MyTouchScrollView";
    private float startX;
    private float endX;

    public MyTouchScrollView(@NonNull Context context) {
        super(context);
    }

    public MyTouchScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTouchScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the X distance counts, so a diagonal move also qualifies: down at x=100
                // then a move to x=112 gives 12 and ScrollView decides, while a move to x=120
                // gives 20, logs 20 and returns false.
                endX = ev.getX();
                // horizontal swipe: let the child handle it
                if(Math.abs(endX - startX)>=15) {
                    AppLog.debug(TAG, "onInterceptTouchEvent==" + (endX - startX));
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both coordinates are cleared when the gesture ends or is cancelled; the next
                // ACTION_DOWN sets startX again.
                startX = 0;
                endX = 0;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
