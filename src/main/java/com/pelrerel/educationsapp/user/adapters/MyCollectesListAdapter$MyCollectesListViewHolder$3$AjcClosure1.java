/*
 * Keeps the click listener, view and join point in its state array, and run executes the
 * collected-post row's real click body with them, returning null.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MyCollectesListAdapter$MyCollectesListViewHolder$3$AjcClosure1 extends AroundClosure
{
    public MyCollectesListAdapter$MyCollectesListViewHolder$3$AjcClosure1(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        MyCollectesListAdapter$MyCollectesListViewHolder$3.onClick_aroundBody0((MyCollectesListAdapter$MyCollectesListViewHolder$3)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
