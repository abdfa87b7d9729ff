/*
 * Holds the arguments of one click on the failed-request retry listener for the dispatcher. run
 * ignores its args, reads the stored state as listener, view and join point, and calls
 * onClick_aroundBody0.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SubUniversityListActivity$5$1$AjcClosure1 extends AroundClosure {
    public SubUniversityListActivity$5$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubUniversityListActivity$5$1.onClick_aroundBody0((SubUniversityListActivity$5$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
