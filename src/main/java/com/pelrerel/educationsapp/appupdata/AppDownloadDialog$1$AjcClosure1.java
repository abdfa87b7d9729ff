/*
 * Replays a stored retry click: its state array holds the listener, view and join point, which are
 * passed on to the click body.
 */
package com.pelrerel.educationsapp.appupdata;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AppDownloadDialog$1$AjcClosure1 extends AroundClosure {
	public AppDownloadDialog$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Slots are read in the order onClick packed them; the args parameter is ignored.
		Object[] state = this.state;
		View ajc$arg0 = (View) state[1];
		JoinPoint ajc$thisJoinPoint = (JoinPoint) state[2];
		AppDownloadDialog$1.onClick_aroundBody0((AppDownloadDialog$1) state[0], ajc$arg0, ajc$thisJoinPoint);
		return null;
	}
}
