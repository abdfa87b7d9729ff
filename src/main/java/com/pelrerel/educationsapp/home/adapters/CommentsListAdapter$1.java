/*
 * Reports a click on a comment row's all-replies view to the adapter's listener, together with the
 * clicked comment. onClick does not run the body itself. It builds an AspectJ join point, packs
 * itself, the view and that join point into a closure, and passes the closure to the dispatcher's
 * around advice. Whether the closure's run, and so onClick_aroundBody0, is reached depends on that
 * advice. The join point's static part is built once, when the class loads.
 */
package com.pelrerel.educationsapp.home.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class CommentsListAdapter$1 implements android.view.View.OnClickListener {

    /**
     * The position is read at click time, not at bind time, so a moved row reports its current
     * index. getAdapterPosition gives -1 while the holder has no position. With 3 comments,
     * positions 0 to 2 reach the listener, and -1 or 3 are dropped.
     */
    static final void onClick_aroundBody0(CommentsListAdapter$1 clickListener, View v, JoinPoint thisJoinPoint) {
        int pos = clickListener.holder.getAdapterPosition();
        if (clickListener.adapter.dataList != null && pos >= 0 && clickListener.adapter.dataList.size() > 0 && pos < clickListener.adapter.dataList.size()) {
            ((CommentsListAdapter)clickListener.adapter).listener.onItemViewClick(v, pos, clickListener.adapter.dataList.get(pos));
        }
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Runs from the static initializer, so ajc$tjp_0 is set before any onClick can use it.
     */
    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("CommentsListAdapter.java", CommentsListAdapter$1.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.adapters.CommentsListAdapter$1", "android.view.View", "v", "", "void"), 54);
    }
    static {
        ajc$preClinit();
    }
    final  CommentsListAdapter.CommentsListViewHolder holder;
    final  CommentsListAdapter adapter;

    CommentsListAdapter$1(final  CommentsListAdapter adapter, final  CommentsListAdapter.CommentsListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // The click body runs through the aspect's around advice.
    @Override
    public void onClick(View v) {
        try {
            // The listener is both this and target, and the clicked view is the single argument.
            JoinPoint ajc$tjp_0JoinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] args = {this, v, ajc$tjp_0JoinPoint};
            AspectDispatcher singleton = AspectDispatcher.aspectOf();
            singleton.aroundOnClick(new com.pelrerel.educationsapp.home.adapters.CommentsListAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so checked exceptions from the advice pass through unchanged. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }

}
