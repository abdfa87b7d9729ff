/*
 * An around-advice closure for the privacy policy span: run ignores its argument and passes the
 * stored span, view and join point to onClickBody.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PrivacyPolicySpanClosure extends AroundClosure {

	public PrivacyPolicySpanClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PrivacyPolicySpan.onClickBody((PrivacyPolicySpan) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
