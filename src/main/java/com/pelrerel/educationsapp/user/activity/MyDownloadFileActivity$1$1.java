/*
 * Retry click listener for the download list's error view; its effect is to reload the list
 * through MyDownloadFileActivity.onRefresh. onClick does not call onClickImpl itself. It builds a
 * join point from the static part prepared in preClinit, packs the listener, view and join point
 * into MyDownloadFileActivity$1$1$AjcClosure1, and hands that closure to AspectDispatcher. The
 * reload happens when the closure is run.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MyDownloadFileActivity$1$1 implements View.OnClickListener {
    /**
     * Built once when the class loads, through the static block, and reused for every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**inner class members*/
    final MyDownloadFileActivity$1 listener;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("MyDownloadFileActivity.java", MyDownloadFileActivity$1$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.activity.MyDownloadFileActivity$1$1", "android.view.View", "v", "", "void"), 177);
    }

    MyDownloadFileActivity$1$1(MyDownloadFileActivity$1 listener0) {
        this.listener = listener0;
    }

    final static void onClickImpl(MyDownloadFileActivity$1$1 this1, View v, JoinPoint j) {
        // The chain listener.outer reaches the activity through the HTTP callback that created
        // this listener.
        this1.listener.outer.onRefresh();
    }

    public void onClick(View view) {
        try {
            JoinPoint j = Factory.makeJP(onClickJoinPoint, this, this, view);
            AspectDispatcher.getInstance().dispatch(new MyDownloadFileActivity$1$1$AjcClosure1(new Object[]{this, view, j}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            Throwable e = t;
            // Any throwable from building or dispatching, checked or not, leaves onClick
            // unchanged.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
