/*
 * Lets AspectJ around advice run the retry click: run passes the stored listener, view and join
 * point, in the order RetryClickListener.onClick packed them, to RetryClickListener.handleClick.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Around-advice closure for RetryClickListener.onClick
public class RetryClickClosure extends AroundClosure {

    public RetryClickClosure(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        final Object[] rstate = this.state;
        RetryClickListener.handleClick(
                ((RetryClickListener) rstate[0]),
                (View) rstate[1],
                (JoinPoint) rstate[2]);
        return null;
    }

}
