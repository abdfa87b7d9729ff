/*
 * Lets AspectJ around advice run the activity's click handling: run unpacks the activity, clicked
 * view and join point that onViewClicked stored, in that order, and calls
 * SubUniversityListThreeActivity.handleViewClick.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Around-advice closure for SubUniversityListThreeActivity.onViewClicked
public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] state) {
        final Object[] rstate = this.state;
        SubUniversityListThreeActivity.handleViewClick(
                ((SubUniversityListThreeActivity) rstate[0]),
                (View) rstate[1],
                (JoinPoint) rstate[2]);
        // The click has no result to pass back, so run returns null.
        return null;
    }

}
