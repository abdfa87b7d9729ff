/*
 * Holds the activity, clicked view and join point; run casts them in that order and calls
 * FillUniversityInfoActivity.onViewClickedBody, so the form's click logic runs only through this
 * closure.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ViewClickedClosure extends AroundClosure {
    public ViewClickedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FillUniversityInfoActivity.onViewClickedBody((FillUniversityInfoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
