/*
 * AspectJ around closure that takes the handler, view and join point stored by
 * FindFragment$2.onClick, in that order, and runs onClickBody, always returning null.
 */
package com.pelrerel.educationsapp.home.fragments;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FindFragment2ClickClosure extends AroundClosure{

    public FindFragment2ClickClosure (Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        FindFragment$2.onClickBody((FindFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
