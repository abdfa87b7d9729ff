/*
 * Click handler that PostListPicturesAdapter attaches to each picture cell. onClick does not do
 * the work itself: it builds an AspectJ join point for this onClick, packs the handler, the view
 * and the join point into a PostListPicturesAdapter1ClickClosure and hands it to AspectDispatcher.
 * When the closure runs, onClickBody calls the adapter's listener with the captured position and
 * that position's bean. The static part of the join point is built once when the class loads.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PostListPicturesAdapter$1 implements View.OnClickListener {
    /**
     * Shared by every click; filled by ajc$preClinit in the static initializer before any instance
     * exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PostListPicturesAdapter this$0;
    /**
     * Fixed when the cell is bound; onClickBody reads dataList at this index at click time, so it
     * gets whatever bean sits there then.
     */
    final int val$position;

    static {
        ajc$preClinit();
    }

    PostListPicturesAdapter$1(PostListPicturesAdapter this$0, int position) {
        this.this$0 = this$0;
        this.val$position = position;
    }



    /**
     * Uses the adapter's listener and dataList fields directly, which is why the adapter leaves
     * them non-private.
     */
    static final void onClickBody(PostListPicturesAdapter$1 PostListPicturesAdapter$1, View view, JoinPoint joinPoint) {
        PostListPicturesAdapter$1.this$0.listener.onItemViewClick(view, PostListPicturesAdapter$1.val$position, PostListPicturesAdapter$1.this$0.dataList.get(PostListPicturesAdapter$1.val$position));
    }

    @Override
    public void onClick(View view) {

        // Catches any Throwable from building the join point or from dispatch and throws it again
        // unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher.getInstance().dispatch(new PostListPicturesAdapter1ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static final /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("PostListPicturesAdapter.java", PostListPicturesAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.adapters.PostListPicturesAdapter$1", "android.view.View", "v", "", "void"), 95);
    }

    /**
     * The unchecked generic cast lets a checked exception leave onClick without being declared;
     * the RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
