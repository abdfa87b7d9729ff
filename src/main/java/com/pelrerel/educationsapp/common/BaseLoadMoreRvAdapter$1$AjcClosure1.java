/*
 * AspectJ around-closure. run unpacks its state array into a BaseLoadMoreRvAdapter$1 instance, the
 * clicked View and the JoinPoint, calls onClick_aroundBody0 with them, and returns null.
 */
package com.pelrerel.educationsapp.common;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class BaseLoadMoreRvAdapter$1$AjcClosure1 extends AroundClosure {
	public BaseLoadMoreRvAdapter$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BaseLoadMoreRvAdapter$1.onClick_aroundBody0((BaseLoadMoreRvAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
