/*
 * Keeps the download-click listener, its view and the join point. run calls
 * PostFileListAdapter$1.onClick_aroundBody0 with them in that order and returns null.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PostFileListAdapter$1$AjcClosure1 extends AroundClosure {
    public PostFileListAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PostFileListAdapter$1.onClick_aroundBody0((PostFileListAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
