/*
 * Wraps a click on UserDialogUtils$1 as an AspectJ AroundClosure. run ignores its arguments and
 * calls handleClick with the listener, view and join point from state 0 to 2.
 */
package com.pelrerel.educationsapp.user.utils;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class UserDialogUtils$1$AjcClosure1 extends AroundClosure {
    public UserDialogUtils$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UserDialogUtils$1.handleClick((UserDialogUtils$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
