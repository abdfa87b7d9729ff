/*
 * Runs the download-list retry click. It ignores run's argument and unpacks the array given to its
 * constructor (listener, clicked view, join point), then calls
 * MyDownloadFileActivity$1$1.onClickImpl and returns null.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MyDownloadFileActivity$1$1$AjcClosure1 extends AroundClosure {
    public MyDownloadFileActivity$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MyDownloadFileActivity$1$1.onClickImpl((MyDownloadFileActivity$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
