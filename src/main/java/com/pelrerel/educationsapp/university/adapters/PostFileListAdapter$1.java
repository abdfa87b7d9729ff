/*
 * Click listener that convert in PostFileListAdapter puts on a file row's download text, capturing
 * the adapter, position and attachment bean. onClick builds a JoinPoint from ajc$tjp_0, which the
 * static initializer sets. It stores the listener, view and join point in an AjcClosure1 and
 * passes the closure to AspectDispatcher.dispatch. When the closure runs, onClick_aroundBody0
 * calls the adapter listener's onItemViewClick with the view, position and attachment. Throwables
 * from this path are rethrown unchanged through sneakyThrow.
 */
package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.home.otherbean.PostDetailsBean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class PostFileListAdapter$1 implements View.OnClickListener {

    final int val$position;
    final PostDetailsBean.AttachmentsBean val$bean;
    final PostFileListAdapter this$0;

    PostFileListAdapter$1(PostFileListAdapter adapter, int position, PostDetailsBean.AttachmentsBean bean) {
        this.this$0 = adapter;
        this.val$position = position;
        this.val$bean = bean;
    }

    static {
        ajc$preClinit();
    }

    static final void onClick_aroundBody0(PostFileListAdapter$1 clickListener, View v,JoinPoint joinPoint) {
        // The adapter listener receives the AttachmentsBean itself, so it has the attachment data
        // for the clicked row.
        clickListener.this$0.listener.onItemViewClick(v, clickListener.val$position, clickListener.val$bean);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PostFileListAdapter.java", PostFileListAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.adapters.PostFileListAdapter$1", "android.view.View", "v", "", "void"), 69);
    }


    @Override
    public void onClick(View v) {
        try {
            // The signature in ajc$tjp_0 names PostFileListAdapter$1.onClick with one View
            // parameter, which is why exactly one argument, v, follows this and target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher dispatcher = AspectDispatcher.getInstance();
            Object[] state = new Object[]{this, v, joinPoint};
            dispatcher.dispatch(new PostFileListAdapter$1$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Without this helper, a checked throwable from dispatch would need wrapping, since
            // onClick cannot declare it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
}
