/*
 * Runs the share listener's click body when the aspect proceeds: the state array holds the
 * listener, the clicked View and the JoinPoint, in that order, and run casts each back and calls
 * onClick_aroundBody0, returning null for the void body.
 */
package com.pelrerel.educationsapp.post.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PosterDetailsNewActivity$2$AjcClosure1 extends AroundClosure {
    public PosterDetailsNewActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PosterDetailsNewActivity$2.onClick_aroundBody0((PosterDetailsNewActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
