/*
 * Holds a member-click listener, the clicked view and its join point as AspectJ closure state; run
 * passes them to MemberClickListener.onClickAroundBody0, ignoring its own args and returning null.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * 成员区域点击环绕通知的闭包
 */
public class MemberClickClosure
        extends AroundClosure {
    public MemberClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MemberClickListener.onClickAroundBody0((MemberClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
