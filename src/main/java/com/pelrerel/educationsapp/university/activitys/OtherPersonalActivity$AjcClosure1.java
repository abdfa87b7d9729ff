/*
 * Holds the click arguments so AspectDispatcher's around advice can run the real click handling
 * later; run ignores its argument and unpacks the stored state as activity, view and join point
 * for onViewClickedBody.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * 点击事件
 */
public class OtherPersonalActivity$AjcClosure1 extends AroundClosure {

    public OtherPersonalActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OtherPersonalActivity.onViewClickedBody((OtherPersonalActivity) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
