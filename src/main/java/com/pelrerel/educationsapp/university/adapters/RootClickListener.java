/*
 * Click handler for a post row's picture layout that sends each click through an AspectJ around
 * advice before reporting it. The class initializer builds one static join-point part. onClick
 * makes a join point from it, packs itself, the view and that join point into a RootClickClosure,
 * and passes the closure to AspectDispatcher.aroundClick. When the advice runs the closure,
 * onClickBody reports the row to the adapter's listener.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class RootClickListener implements View.OnClickListener {

    private static void initJoinPoints() {
        Factory factory = new Factory("UniversityListThreeAdapter.java", RootClickListener.class);

        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.adapters.UniversityListThreeAdapter$5", "android.view.View", "v", "", "void"),
                189);
    }

    /**
     * Reports a whole-row click: true as the first flag, and -1 and null in place of a picture
     * index and picture bean. The position is the one captured when the row was bound.
     */
    static final void onClickBody(RootClickListener ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.outer.listener.onItemViewClick(true, v, ajc$this.val$position, ajc$this.outer.dataList.get(ajc$this.val$position), -1, null);
    }


    final UniversityListThreeAdapter outer;
    final int val$position;

    RootClickListener(UniversityListThreeAdapter universityListThreeAdapter, int i) {
        outer = universityListThreeAdapter;
        val$position = i;
    }

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart ajc$tjp_1;


    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            RootClickClosure clickClosure = new RootClickClosure(new Object[]{this, v, joinPoint});
            AspectDispatcher.aspectOf().aroundClick(clickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the caught Throwable unchanged, even a checked one, by casting to an inferred type
     * parameter. The RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
