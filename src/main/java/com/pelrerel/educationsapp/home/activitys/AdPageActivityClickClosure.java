/*
 * Closure handed to AspectDispatcher for AdPageActivity clicks. run reads the activity, view and
 * join point from the state array in that order, calls onViewClickedBody, and returns null because
 * that method is void.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AdPageActivityClickClosure extends AroundClosure {

    public AdPageActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object aspect = state[0];
        Object view = state[1];
        Object joinPoint = state[2];
        AdPageActivity.onViewClickedBody((AdPageActivity) aspect, (View) view, (JoinPoint) joinPoint);
        return null;
    }
}
