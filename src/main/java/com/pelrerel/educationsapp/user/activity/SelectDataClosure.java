/*
 * Holds the listener, both selected strings and the join point; run casts them in that order,
 * calls SelectDataListener.onClickBody and returns null.
 */
package com.pelrerel.educationsapp.user.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SelectDataClosure extends AroundClosure {
    public SelectDataClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectDataListener.onClickBody((SelectDataListener) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
