/*
 * Closure that lets AspectDispatcher's around-advice resume a title-bar click. Its state array,
 * filled in LeftClickListener.onClick, holds the listener, the view and the join point in that
 * order, and run casts them back and calls onClickBody.
 */
package com.pelrerel.educationsapp.common.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class LeftClickListenerAjcClosure1 extends AroundClosure {

    public LeftClickListenerAjcClosure1(Object[] refs) {
        super(refs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored; only the captured state decides what runs.
        LeftClickListener.onClickBody((LeftClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
