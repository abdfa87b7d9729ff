/*
 * State array holder for the name-text click listener. run unpacks the listener, the view and the
 * join point in that order, calls ExperienceDataListAdapter$2.onClick_aroundBody0, and returns
 * null for the void body.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ExperienceDataListAdapter$2$AjcClosure1 extends AroundClosure {
    public ExperienceDataListAdapter$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExperienceDataListAdapter$2.onClick_aroundBody0((ExperienceDataListAdapter$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
