/*
 * Carries one click on UniversitysFragment as an AspectJ around closure; its state array holds the
 * fragment, the clicked view and the join point, and run hands all three to handleViewClick.
 */
package com.pelrerel.educationsapp.university.fragments;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] lifecycleState) {
        super(lifecycleState);
    }

    @Override
    public Object run(Object[] args) {
        final UniversitysFragment target = (UniversitysFragment) state[0];
        final View view = (View) state[1];
        final JoinPoint thisJoinPoint = (JoinPoint) state[2];
        UniversitysFragment.handleViewClick(target, view, thisJoinPoint);
        return null;
    }
}
