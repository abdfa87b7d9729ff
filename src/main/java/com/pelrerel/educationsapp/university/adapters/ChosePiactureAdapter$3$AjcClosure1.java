package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ChosePiactureAdapter$3$AjcClosure1 extends AroundClosure {
    public ChosePiactureAdapter$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks state in the order onClick packs it: handler, view, join point. Reordering
        // breaks the casts.
        ChosePiactureAdapter$3.handleClick((ChosePiactureAdapter$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
