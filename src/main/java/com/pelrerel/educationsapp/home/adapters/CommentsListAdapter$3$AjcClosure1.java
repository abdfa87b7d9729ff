/*
 * Carries one avatar click into the aspect's around advice. Its run method unpacks the saved
 * listener, view and join point and calls that listener's click body.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CommentsListAdapter$3$AjcClosure1 extends AroundClosure {

    public CommentsListAdapter$3$AjcClosure1(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        // The array's order is listener, view, join point, as onClick in CommentsListAdapter$3
        // builds it. Both sides must change together.
        Object[] state = ((Object[]) this.state);
        CommentsListAdapter$3.onClick_aroundBody0((CommentsListAdapter$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
