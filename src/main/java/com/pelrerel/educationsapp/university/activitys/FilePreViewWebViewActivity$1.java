/*
 * Click listener for the error view shown when the activity starts without a file URL. onClick
 * does not run the click body itself. It builds a join point, wraps the listener, view and join
 * point in FilePreViewWebViewActivity$1$AjcClosure1, and hands that closure to
 * AspectDispatcher.aroundClick, so doOnClick runs only when the closure runs.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class FilePreViewWebViewActivity$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    static {
        // staticPart must be ready before any onClick, because every join point is built from it.
        ajc$preClinit();
    }

    final FilePreViewWebViewActivity activity;

    FilePreViewWebViewActivity$1(FilePreViewWebViewActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FilePreViewWebViewActivity.java", FilePreViewWebViewActivity$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.activitys.FilePreViewWebViewActivity$1", "android.view.View", "v", "", "void"), 97);
    }

    static final void doOnClick(FilePreViewWebViewActivity$1 listener, View view, JoinPoint joinPoint) {
    }

    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑经由切面执行
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            // The order {this, view, joinPoint} must match the casts in the closure's run.
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new FilePreViewWebViewActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Through generic erasure, this rethrows any Throwable, checked or not, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
