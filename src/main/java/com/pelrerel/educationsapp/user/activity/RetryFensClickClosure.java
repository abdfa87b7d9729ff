/*
 * Holds the listener, clicked view and join point in its state array; when run, it passes them to
 * the fans retry listener's click body and returns null.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class RetryFensClickClosure extends AroundClosure {

	public RetryFensClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] state) {
		RetryFensClickListener.onClick_aroundBody0((RetryFensClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
		return null;
	}

}
