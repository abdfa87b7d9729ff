/*
 * Closure whose run ignores its own args and takes this.state, the array given to the constructor,
 * casting its three slots back to call ChosePiactureAdapter$1.handleClick.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChosePiactureAdapter$1$AjcClosure1 extends AroundClosure {
    public ChosePiactureAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChosePiactureAdapter$1.handleClick((ChosePiactureAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
