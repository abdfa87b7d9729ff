/*
 * AspectJ around closure whose run takes the state array built in
 * PostListPicturesAdapter$1.onClick, in the order handler, view, join point, and calls onClickBody
 * with it; the result is always null.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PostListPicturesAdapter1ClickClosure extends AroundClosure{

    public PostListPicturesAdapter1ClickClosure (Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        PostListPicturesAdapter$1.onClickBody((PostListPicturesAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
