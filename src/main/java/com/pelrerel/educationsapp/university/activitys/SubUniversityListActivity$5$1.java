/*
 * Retry listener that the post-list callback gives the error view after a failed request. It keeps
 * that callback so it can reach the activity through it. A click is wrapped with {this, v,
 * joinPoint} in SubUniversityListActivity$5$1$AjcClosure1 and handed to AspectDispatcher. The
 * closure runs onClick_aroundBody0, which reloads the list.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SubUniversityListActivity$5$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SubUniversityListActivity$5 listener;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SubUniversityListActivity.java", SubUniversityListActivity$5$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.activitys.SubUniversityListActivity$5$1", "android.view.View", "v", "", "void"), 349);
    }

    SubUniversityListActivity$5$1(SubUniversityListActivity$5 this$1) {
        this.listener = this$1;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher dispatcher = AspectDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // The args order must match the indexes SubUniversityListActivity$5$1$AjcClosure1.run
            // casts back.
            dispatcher.dispatch(new SubUniversityListActivity$5$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The activity is reached through the callback's field. isFirstLoad is set before onRefresh so
     * the reload uses the full loading view and a second failure shows this error view again.
     */
    static final void onClick_aroundBody0(SubUniversityListActivity$5$1 subUniversityListActivity$5$1, View v, JoinPoint joinPoint) {
        subUniversityListActivity$5$1.listener.activity.isFirstLoad = true;
        subUniversityListActivity$5$1.listener.activity.onRefresh();
    }

    /**
     * Throws any Throwable through the generic cast, so checked exceptions leave onClick without
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
