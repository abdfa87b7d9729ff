/*
 * Keeps the listener, view and join point in its state array, and run executes the like-row click
 * body of MyLikeListAdapter$1 with them, returning null.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MyLikeListAdapter$1$AjcClosure1 extends AroundClosure
{
    public MyLikeListAdapter$1$AjcClosure1(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        MyLikeListAdapter$1.onClick_aroundBody0((MyLikeListAdapter$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
