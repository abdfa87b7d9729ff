/*
 * Click handler for the text-only block of a post row that sends each click through an AspectJ
 * around advice before reporting it. The class initializer builds one static join-point part.
 * onClick makes a join point from it, wraps itself, the view and the join point in a
 * TextRootClickClosure, and passes that to AspectDispatcher.aroundClick. The closure then calls
 * onClickBody, which reports the row to the adapter's listener.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class TextRootClickListener implements View.OnClickListener {

    private static void initJoinPoints() {
        Factory factory = new Factory("UniversityListThreeAdapter.java", TextRootClickListener.class);

        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.adapters.UniversityListThreeAdapter$4", "android.view.View", "v", "", "void"),
                179);
    }

    /**
     * Reports the row the same way as a picture-layout row click: true, the bound position and its
     * dataList item, with -1 and null where a picture index and bean would go.
     */
    static final void onClickBody(TextRootClickListener ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.outer.listener.onItemViewClick(true, v, ajc$this.val$position, ajc$this.outer.dataList.get(ajc$this.val$position), -1, null);

    }


    final UniversityListThreeAdapter outer;
    final int val$position;


    TextRootClickListener(UniversityListThreeAdapter universityListThreeAdapter, int i) {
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
            TextRootClickClosure clickClosure = new TextRootClickClosure(new Object[]{this, v, joinPoint});

            AspectDispatcher.aspectOf().aroundClick(clickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows the caught Throwable as is, checked or not, through an unchecked generic cast. The
     * declared RuntimeException return only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
