/*
 * Carries a RootClickListener click into the around advice: run unpacks the captured listener,
 * view and join point and calls RootClickListener.onClickBody.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class RootClickClosure extends AroundClosure {

    public RootClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        // The state order is fixed by RootClickListener.onClick: listener, clicked view, then join
        // point.
        Object[] state = this.state;
        RootClickListener.onClickBody((RootClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
