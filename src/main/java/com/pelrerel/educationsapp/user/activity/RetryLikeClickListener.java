/*
 * Retry click handler for the follow list error view: the click body sets the activity's
 * isFirstLoad and calls onRefresh, so the loading view replaces the error view. onClick wraps that
 * body in a closure with a fresh join point and passes it to AspectDispatcher.aroundClick, and the
 * body runs only through the closure's run. The shared static join-point description is created
 * once, in the static initializer.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RetryLikeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final MyLikeListActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyLikeListActivity.java", RetryLikeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.activity.MyLikeListActivity$2$2",
                        "android.view.View", "v", "", "void"), 271);
    }

    RetryLikeClickListener(MyLikeListActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    static final void onClick_aroundBody0(RetryLikeClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.isFirstLoad = true;
        listener.activity.onRefresh();
    }

    // The click body runs through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new RetryLikeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
