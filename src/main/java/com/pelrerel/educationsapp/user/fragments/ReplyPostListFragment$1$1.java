/*
 * Click listener for the empty view shown after a failed first load of the reply list. onClick
 * builds a JoinPoint from the static part prepared when the class loads. It wraps itself, the view
 * and that join point in an AjcClosure1 and passes the closure to AspectDispatcher. The closure's
 * run later calls handleClick, which marks the fragment as a first load and refreshes it.
 */
package com.pelrerel.educationsapp.user.fragments;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ReplyPostListFragment$1$1 implements View.OnClickListener {
    /**
     * Filled once by ajc$preClinit from the static block below, so it is set before any click
     * builds a JoinPoint from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReplyPostListFragment$1 outer;

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReplyPostListFragment.java", ReplyPostListFragment$1$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.fragments.ReplyPostListFragment$1$1", "android.view.View", "v", "", "void"), 175);
    }

    static {
        ajc$preClinit();
    }

    ReplyPostListFragment$1$1(ReplyPostListFragment$1 outer) {
        this.outer = outer;
    }

    // Runs the click through the aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher.getInstance().dispatch(new ReplyPostListFragment$1$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Setting isFirstLoad before onRefresh makes the refresh use the helper's loading view instead
     * of the dialog. It also lets the next response switch the helper back to the data view.
     */
    static final void handleClick(ReplyPostListFragment$1$1 listener, View v, JoinPoint ajc$thisJoinPoint) {
        listener.outer.fragment.isFirstLoad = true;
        listener.outer.fragment.onRefresh();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
