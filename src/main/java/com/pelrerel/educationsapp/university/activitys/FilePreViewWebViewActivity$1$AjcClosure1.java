/*
 * Closure that lets the click advice resume the listener: run unpacks the listener, view and join
 * point from state, in that order, and passes them to doOnClick.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FilePreViewWebViewActivity$1$AjcClosure1 extends AroundClosure {
    public FilePreViewWebViewActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FilePreViewWebViewActivity$1.doOnClick((FilePreViewWebViewActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
