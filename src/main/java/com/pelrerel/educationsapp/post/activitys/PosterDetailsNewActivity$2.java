/*
 * Handles clicks on the title bar's share button. onClick does not call share directly. It builds
 * a JoinPoint from the static part prepared in the class initializer, packs the listener, view and
 * JoinPoint into a closure, and hands that to AspectDispatcher. The dispatcher decides when
 * onClick_aroundBody0 runs, and that body calls the owning activity's share.
 */
package com.pelrerel.educationsapp.post.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PosterDetailsNewActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The activity passed in by the constructor; the click body reaches share through it.
     */
    final PosterDetailsNewActivity this$0;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer, so ajc$tjp_0 is set before any click can build a
     * JoinPoint from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PosterDetailsNewActivity.java", PosterDetailsNewActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.post.activitys.PosterDetailsNewActivity$2",
                        "android.view.View", "v", "", "void"), 224);
    }

    PosterDetailsNewActivity$2(PosterDetailsNewActivity posterDetailsNewActivity) {
        this.this$0 = posterDetailsNewActivity;
    }

    static final void onClick_aroundBody0(PosterDetailsNewActivity$2 posterDetailsNewActivity$2, View v, JoinPoint joinPoint) {
        posterDetailsNewActivity$2.this$0.share();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher dispatcher = AspectDispatcher.getInstance();
            // The order here must match the casts in the closure's run: listener, then view, then
            // JoinPoint.
            Object[] args = {this, v, joinPoint};
            dispatcher.dispatch(new PosterDetailsNewActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, leave onClick without
     * being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
