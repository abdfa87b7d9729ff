/*
 * Click listener for a post row's root view whose onClick is routed through AspectDispatcher.
 * onClick builds a join point from the static part, packs itself, the view and that join point
 * into a closure, and hands it to the dispatcher, which decides whether and when the real body
 * runs. The real body reports a whole-row click to the listener with the position and bean
 * captured at bind time.
 */
package com.pelrerel.educationsapp.post.viewholders;

import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.university.otherbeans.PostListBean;

import listener.OnPostItemViewClickListener;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PosterListViewHolder$3 implements View.OnClickListener {

    final PosterListViewHolder outer;
    final OnPostItemViewClickListener listener;
    final int position;
    final PostListBean listbean;

    PosterListViewHolder$3(PosterListViewHolder outer, OnPostItemViewClickListener listener, int position, PostListBean listbean) {
        this.outer = outer;
        this.listener = listener;
        this.position = position;
        this.listbean = listbean;
    }

    /**
     * Holds the click logic itself; the first argument true, with an image index of -1 and a null
     * image, marks this as a row click rather than a picture click.
     */
    static final void onClick_aroundBody0(final PosterListViewHolder$3 ajc$this, final View v, JoinPoint ajc$thisJoinPoint) {

        ajc$this.listener.onItemViewClick(true, v, ajc$this.position, ajc$this.listbean, -1, null);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer, so ajc$tjp_0 is set before any onClick builds a join
     * point from it.
     */
    private static void ajc$preClinit() {
        Factory eventFactory = new Factory("PosterListViewHolder.java", PosterListViewHolder$3.class);

        ajc$tjp_0 = eventFactory.makeSJP("method-execution",
                eventFactory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.post.viewholders.PosterListViewHolder$3", "android.view.View", "v", "", "void"), 146);
    }

    @Override
    public void onClick(final View view) {
        try {
            JoinPoint ajc$thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher dispatcher = AspectDispatcher.getInstance();
            Object[] state =
                {
                    this, view, ajc$thisJoinPoint
                };
            dispatcher.dispatch(new PosterListViewHolder$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ uses an unchecked generic cast, so a checked Throwable from the dispatcher
            // leaves onClick unchanged without being declared.
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T) e;
    }
}
