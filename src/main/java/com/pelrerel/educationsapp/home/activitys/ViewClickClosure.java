package com.pelrerel.educationsapp.home.activitys;

import android.view.View;

import closure.AspectClosure;

import org.aspectj.lang.JoinPoint;

public class ViewClickClosure extends AspectClosure {

    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes must match the array built in onClick: activity, view, join point.
        CommontsListDialogActivity.onClickAroundBody(((CommontsListDialogActivity) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }

}
