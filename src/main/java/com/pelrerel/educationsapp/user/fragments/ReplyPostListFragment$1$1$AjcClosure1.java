/*
 * Wraps a click on the ReplyPostListFragment$1$1 listener as an AspectJ AroundClosure. run ignores
 * its argument array and calls handleClick with the listener, view and join point stored at state
 * indices 0, 1 and 2.
 */
package com.pelrerel.educationsapp.user.fragments;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ReplyPostListFragment$1$1$AjcClosure1 extends AroundClosure {
    public ReplyPostListFragment$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ReplyPostListFragment$1$1.handleClick((ReplyPostListFragment$1$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
