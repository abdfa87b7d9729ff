/*
 * Retry listener for the no-network error view that FilePreViewWebViewActivity$3 shows. A click
 * builds a join point, wraps the state in a closure and passes it to AspectDispatcher.aroundClick.
 * When that closure runs, doOnClick reaches back to the activity and calls loadData, which checks
 * the network again.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class FilePreViewWebViewActivity$3$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;

    static {
        ajc$preClinit();
    }

    final FilePreViewWebViewActivity$3 outer;

    FilePreViewWebViewActivity$3$1(FilePreViewWebViewActivity$3 filePreViewWebViewActivity$3) {
        this.outer = filePreViewWebViewActivity$3;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FilePreViewWebViewActivity.java", FilePreViewWebViewActivity$3$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.activitys.FilePreViewWebViewActivity$3$1", "android.view.View", "v", "", "void"), 177);
    }

    static final void doOnClick(FilePreViewWebViewActivity$3$1 filePreViewWebViewActivity$3$1, View view, JoinPoint joinPoint) {
        // There are two hops here: outer is the Runnable, and its activity field holds the
        // activity. If the device is still offline, loadData shows this error view again.
        filePreViewWebViewActivity$3$1.outer.activity.loadData();
    }

    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑经由切面执行
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            // The order {this, view, joinPoint} must match the casts in
            // FilePreViewWebViewActivity$3$1$AjcClosure1.run.
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new FilePreViewWebViewActivity$3$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The generic rethrow passes any Throwable out unchanged.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
