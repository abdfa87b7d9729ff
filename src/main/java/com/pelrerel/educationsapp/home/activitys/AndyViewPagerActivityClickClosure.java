/*
 * Closure handed to AspectDispatcher for the guide button. run reads the listener, view and join
 * point from the state array in that order, calls
 * AndyViewPagerActivityOnClickListener.onClickBody, and returns null.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AndyViewPagerActivityClickClosure extends AroundClosure {

    public AndyViewPagerActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object aspect = state[0];
        Object view = state[1];
        Object joinPoint = state[2];
        AndyViewPagerActivityOnClickListener.onClickBody((AndyViewPagerActivityOnClickListener) aspect, (View) view, (JoinPoint) joinPoint);
        return null;
    }
}
