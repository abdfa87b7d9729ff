/*
 * Stores a root-click listener, the clicked view and its join point as AspectJ closure state; run
 * calls RootClickListener.onClickAroundBody0 with them and returns null.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/** 根布局点击环绕通知的闭包*/
public class RootClickClosure
        extends AroundClosure{
    public RootClickClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        RootClickListener.onClickAroundBody0((RootClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
