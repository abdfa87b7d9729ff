/*
 * Retry listener that getPostList gives the error view when no college id is set. A click does not
 * run directly: onClick builds a join point, wraps {this, v, joinPoint} in
 * SubUniversityListActivity$4$AjcClosure1 and hands it to AspectDispatcher. The closure later
 * calls onClick_aroundBody0, which sets the activity's isFirstLoad and calls onRefresh to request
 * the list again.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SubUniversityListActivity$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SubUniversityListActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SubUniversityListActivity.java", SubUniversityListActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.activitys.SubUniversityListActivity$4", "android.view.View", "v", "", "void"), 305);
    }

    SubUniversityListActivity$4(SubUniversityListActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher dispatcher = AspectDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The order {this, v, joinPoint} must match the indexes
            // SubUniversityListActivity$4$AjcClosure1.run casts, or run fails with a
            // ClassCastException.
            dispatcher.dispatch(new SubUniversityListActivity$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * isFirstLoad is set before onRefresh so getPostList shows the helper's full loading view
     * rather than the dialog, and a repeat failure can show the error view again.
     */
    static final void onClick_aroundBody0(SubUniversityListActivity$4 subUniversityListActivity$4, View v, JoinPoint joinPoint) {
        subUniversityListActivity$4.activity.isFirstLoad = true;
        subUniversityListActivity$4.activity.onRefresh();
    }

    /**
     * The generic cast lets any Throwable, checked or not, leave onClick unwrapped; the
     * RuntimeException return type only lets callers write throw rethrow$(...) and is never
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
