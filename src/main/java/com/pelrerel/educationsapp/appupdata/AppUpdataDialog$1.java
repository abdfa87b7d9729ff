/*
 * Handles taps on the update dialog's cancel text. onClick wraps the click in a closure for the
 * aspect dispatcher, and the body reports a decline to the callback, then dismisses.
 */
package com.pelrerel.educationsapp.appupdata;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class AppUpdataDialog$1 implements View.OnClickListener {
	final AppUpdataDialog owner;

	AppUpdataDialog$1(AppUpdataDialog this1) {
		owner = this1;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
			AspectDispatcher aspectDispatcher = AspectDispatcher.getInstance();
			Object[] state = {this, view, joinPoint};
			// onClick never calls the body directly; the body runs only if the dispatcher runs
			// this closure.
			aspectDispatcher.dispatch(new AppUpdataDialog$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * The callback sees the dialog still showing, and the dialog is dismissed even when no
	 * callback is set.
	 */
	static final void onClick_aroundBody0(AppUpdataDialog$1 listener, View view, JoinPoint joinPoint) {
		if (listener.owner.callback != null) {
			listener.owner.callback.onBottonNoClick(listener.owner);
		}

		listener.owner.dismiss();
	}

	/**
	 * Throws any Throwable unchanged without a throws clause; the return type only lets callers
	 * write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
		throw ((T) throwable);
	}

	private static JoinPoint.StaticPart ajc$tjp_0;
	static {
		Factory factory;
		factory = new Factory("AppUpdataDialog.java", AppUpdataDialog$1.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.appupdata.AppUpdataDialog$1", "android.view.View", "v", "", "void"), 59);
	}
}
