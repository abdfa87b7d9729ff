/*
 * Wraps the retry-on-error click so AspectJ around advice can run it: run hands the stored
 * listener, view and join point to ErrorRetryClickListener.handleClick.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Around-advice closure for ErrorRetryClickListener.onClick
public class ErrorRetryClickClosure extends AroundClosure {

    public ErrorRetryClickClosure(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        // Reads the array captured at construction, not the argument, so the slot order must match
        // what onClick packed.
        final Object[] rstate = this.state;
        ErrorRetryClickListener.handleClick(
                ((ErrorRetryClickListener) rstate[0]),
                (View) rstate[1],
                (JoinPoint) rstate[2]);
        return null;
    }

}
