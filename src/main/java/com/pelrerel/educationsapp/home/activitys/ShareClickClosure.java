/*
 * Closure passed to AspectDispatcher.aroundClick; run unpacks {listener, view, joinPoint} in the
 * order ShareClickListener.onClick packs them and calls onClickBody.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Aspect Closure Class
 */

public class ShareClickClosure extends AroundClosure {
    public ShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArgs) {
        Object[] state = this.state;
        ShareClickListener.onClickBody((ShareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
