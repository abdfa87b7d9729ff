/*
 * Carries the listener, the clicked view and the join point through the aspect dispatcher. When
 * run, it calls ShareDialogListener.onClickBody with them in that order, ignores the run arguments
 * and returns null.
 */
package com.pelrerel.educationsapp.common.utils;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ShareDialogListener_OnClickClosure extends AroundClosure {
    public ShareDialogListener_OnClickClosure(Object[] carriedContext) {
        super(carriedContext);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] arrayOfObject = this.state;
        ShareDialogListener.onClickBody((ShareDialogListener) arrayOfObject[0], (View) arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
        return null;
    }
}
