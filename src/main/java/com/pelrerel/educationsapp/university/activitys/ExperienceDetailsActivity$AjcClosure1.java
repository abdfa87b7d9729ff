/*
 * Bridges click handling back to the activity: it is built with a state array holding the
 * activity, the clicked view and the join point, and run passes them in that order to the click
 * body.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExperienceDetailsActivity$AjcClosure1 extends AroundClosure {

	public ExperienceDetailsActivity$AjcClosure1(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] parameters) {
		Object[] state = this.state;
		ExperienceDetailsActivity.onViewClicked_aroundBody0((ExperienceDetailsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
