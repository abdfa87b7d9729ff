/*
 * Holds the close-icon listener, view and join point; run casts them in that order, calls
 * DismissDialogListener.onClickBody to dismiss the dialog, and returns null.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class DismissDialogClosure extends AroundClosure {
    public DismissDialogClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissDialogListener.onClickBody((DismissDialogListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
