/*
 * Holds the arguments of one add-button click for the dispatcher. run ignores its args, reads the
 * stored state as activity, view and join point, and calls onViewClicked_aroundBody0.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SubUniversityListActivity$AjcClosure1 extends AroundClosure {
    public SubUniversityListActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubUniversityListActivity.onViewClicked_aroundBody0((SubUniversityListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
