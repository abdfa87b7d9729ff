/*
 * Keeps the listener, view and join point in its state array and, when run, calls the follow-list
 * retry listener's click body with them, returning null.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class RetryLikeClickClosure extends AroundClosure {

    public RetryLikeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        RetryLikeClickListener.onClick_aroundBody0((RetryLikeClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }

}
