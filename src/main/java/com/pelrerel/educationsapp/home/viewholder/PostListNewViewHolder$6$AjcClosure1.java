/*
 * Holds a deferred click body. run reads the listener instance, view and join point from state
 * slots 0, 1 and 2, then calls onClick_aroundBody0 and returns null.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PostListNewViewHolder$6$AjcClosure1 extends AroundClosure {
    public PostListNewViewHolder$6$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PostListNewViewHolder$6.onClick_aroundBody0((PostListNewViewHolder$6) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
