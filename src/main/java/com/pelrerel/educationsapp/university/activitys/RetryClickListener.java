/*
 * Click listener for the retry view getPostList shows when collegeId is empty; a tap marks the
 * activity as a first load and calls onRefresh. onClick packs the listener, view and a fresh join
 * point into a RetryClickClosure for AspectDispatcher, and handleClick runs when the closure's run
 * is called.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

//错误点击
class RetryClickListener implements View.OnClickListener {

    final SubUniversityListThreeActivity activity;

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            AspectDispatcher.getInstance().dispatch(new RetryClickClosure(new Object[] {
                    this, v, jp
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Declared with its null initializer above the static block: Java runs static initializers in
     * text order, so the value set by initJoinPoints is not overwritten.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    // Click body, run through the aspect's around advice
    static final void handleClick(RetryClickListener receiver,
                                  View view,
                                  JoinPoint joinPoint) {
        receiver.activity.isFirstLoad = true;
        receiver.activity.onRefresh();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SubUniversityListThreeActivity.java", RetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.activitys.SubUniversityListThreeActivity$5", "android.view.View", "v", "", "void"), 327);
    }

    RetryClickListener(final SubUniversityListThreeActivity activity) {
        this.activity = activity;
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
