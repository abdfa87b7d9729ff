/*
 * Reports a tap on the picture card (mRoot) to the post listener by way of the shared
 * AspectDispatcher. onClick wraps this, the view and a join point in a closure, and that closure's
 * run calls onClick_aroundBody0.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.home.otherbean.HomeBean;

import listener.OnPostItemViewClickListener;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PostListNewViewHolder$1 implements View.OnClickListener {
    final PostListNewViewHolder this$0;
    final OnPostItemViewClickListener val$listener;
    final HomeBean val$bean;
    final int val$position;

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostListNewViewHolder.java", PostListNewViewHolder$1.class);
        // Built once when the class loads. Every click reuses this description of onClick.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.viewholder.PostListNewViewHolder$1", "android.view.View", "v", "", "void"), 166);
    }

    PostListNewViewHolder$1(PostListNewViewHolder this$0, OnPostItemViewClickListener onPostItemViewClickListener, int i, HomeBean homeBean) {
        this.this$0 = this$0;
        this.val$listener = onPostItemViewClickListener;
        this.val$position = i;
        this.val$bean = homeBean;
    }

    /**
     * Reports a whole-item click: true, picture index 0 and no picture. Picture-strip taps pass
     * false instead.
     */
    static final void onClick_aroundBody0(PostListNewViewHolder$1 clickListener, View v, JoinPoint joinPoint) {
        clickListener.val$listener.onItemViewClick(true, v, clickListener.val$position, clickListener.val$bean, 0, null);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher aspectDispatcher = AspectDispatcher.getInstance();
            // This order must match the casts in the closure's run.
            Object[] objArr = {this, v, makeJP};
            aspectDispatcher.dispatch(new PostListNewViewHolder$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable unchanged. The unchecked cast lets a checked exception leave
     * onClick without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
