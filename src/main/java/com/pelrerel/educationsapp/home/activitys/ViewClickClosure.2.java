package com.pelrerel.educationsapp.home.activitys;

import android.view.View;

import hz.a_2;

import org.aspectj.lang.JoinPoint;

/**
 * Aspect Closure Class
 */

public class ViewClickClosure extends a_2 {
    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArgs) {
        Object[] state = this.state;
        PostDetailsActivity.onViewClickedBody((PostDetailsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
