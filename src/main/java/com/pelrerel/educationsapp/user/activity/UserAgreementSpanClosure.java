/*
 * An around-advice closure for the user agreement span: run ignores its argument and passes the
 * stored span, view and join point to onClickBody.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class UserAgreementSpanClosure extends AroundClosure {

	public UserAgreementSpanClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		UserAgreementSpan.onClickBody((UserAgreementSpan) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
