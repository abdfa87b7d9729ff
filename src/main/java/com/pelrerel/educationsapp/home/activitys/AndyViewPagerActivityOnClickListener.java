/*
 * Click listener for the guide pager's button. Each click goes through AspectDispatcher's around
 * advice before the real work in onClickBody, which calls the pager's jumpAD. onClick builds a
 * join point from the static part set up at class load, then wraps the listener, view and join
 * point in an AndyViewPagerActivityClickClosure.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class AndyViewPagerActivityOnClickListener implements View.OnClickListener {
    /**
     * Pager whose jumpAD runs on each dispatched click; it is set once in the constructor.
     */
    final AndyViewPagerActivity pager;
    /**
     * The static block below runs after this null initializer. It must stay below the declaration,
     * or the static part would be reset to null.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);

            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] arguments = {this, view, joinPoint};
            dispatcher.aroundAdvice(new AndyViewPagerActivityClickClosure(arguments).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    AndyViewPagerActivityOnClickListener(AndyViewPagerActivity pager) {
        this.pager = pager;
    }

    /**
     * Receives the listener rather than the pager, so the pager is reached through its field.
     */
    static final void onClickBody(AndyViewPagerActivityOnClickListener lister, View view, JoinPoint joinPoint) {
        lister.pager.jumpAD();
    }
    /**
     * Throws the caught throwable unchanged, checked or not. The declared RuntimeException return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AndyViewPagerActivity.java", AndyViewPagerActivityOnClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.activitys.AndyViewPagerActivity$1", "android.view.View", "arg0", "", "void"), 116);
    }

    static {
        initJoinPoints();
    }
}
