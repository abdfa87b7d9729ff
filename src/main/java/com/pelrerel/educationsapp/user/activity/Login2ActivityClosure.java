/*
 * An around-advice closure for the login screen's clicks: run ignores its argument and passes the
 * activity, view and join point stored at construction to onViewClickedBody.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class Login2ActivityClosure extends AroundClosure {

	public Login2ActivityClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		Login2Activity.onViewClickedBody((Login2Activity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
