/*
 * Keeps a picture-strip listener, the clicked view and its join point as AspectJ closure state;
 * run hands them, in that array order, to PicturesClickListener.onClickAroundBody0 and returns
 * null.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * 图片列表点击环绕通知的闭包
 */
public class PicturesClickClosure
        extends AroundClosure {
    public PicturesClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PicturesClickListener.onClickAroundBody0((PicturesClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
