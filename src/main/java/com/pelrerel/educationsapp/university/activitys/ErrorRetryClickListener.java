/*
 * Click listener for the retry view that PostListCallback shows after a failed request; a tap
 * marks the activity as a first load and calls onRefresh. onClick packs the listener, view and a
 * new join point into an ErrorRetryClickClosure and hands it to AspectDispatcher; handleClick runs
 * when the closure's run is called. The join point's static part is built once in the static
 * initializer.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ErrorRetryClickListener implements View.OnClickListener {

    final PostListCallback callback;

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            AspectDispatcher.getInstance().dispatch(new ErrorRetryClickClosure(new Object[] {
                    this, v, jp
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the dispatcher leave unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }
    private static JoinPoint.StaticPart onClickStaticPart = null;

    // Click body, run through the aspect's around advice
    static final void handleClick(ErrorRetryClickListener receiver, View view, JoinPoint
            joinPoint) {
        // Setting isFirstLoad first makes getPostList show the full-screen loading view and, if
        // the request fails again, the error view again.
        receiver.callback.activity.isFirstLoad = true;
        receiver.callback.activity.onRefresh();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SubUniversityListThreeActivity.java",
                ErrorRetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university" +
                        ".activitys.SubUniversityListThreeActivity$6$1", "android.view" +
                        ".View", "v", "", "void"), 373);
    }

    ErrorRetryClickListener(final PostListCallback callback) {
        this.callback = callback;
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
