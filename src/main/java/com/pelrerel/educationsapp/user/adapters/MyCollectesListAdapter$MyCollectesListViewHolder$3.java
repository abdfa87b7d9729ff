/*
 * Click listener for a whole collected-post row that captures the holder, the row callback, the
 * position and the item. onClick does not call the callback directly. It builds a join point from
 * the static part prepared at class load, wraps this listener, the view and the join point in a
 * closure, and hands the closure to AspectDispatcher. The dispatcher then runs
 * onClick_aroundBody0.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.user.otherbeans.MyCollectesListBean;

import listener.OnPostItemViewClickListener;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MyCollectesListAdapter$MyCollectesListViewHolder$3 implements View.OnClickListener
{
    /**
     * Describes the onClick execution point; it is set once in the static initializer and shared
     * by every instance and every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyCollectesListAdapter.MyCollectesListViewHolder holder;
    final OnPostItemViewClickListener val$listener;
    final MyCollectesListBean val$listbean;
    final int val$position;
    
    static {
        ajc$preClinit();
    }
    
    MyCollectesListAdapter$MyCollectesListViewHolder$3(final MyCollectesListAdapter.MyCollectesListViewHolder holder, final OnPostItemViewClickListener listener, final int val$position, final MyCollectesListBean val$listbean) {
        this.holder = holder;
        this.val$listener = listener;
        this.val$position = val$position;
        this.val$listbean = val$listbean;
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("MyCollectesListAdapter.java", MyCollectesListAdapter$MyCollectesListViewHolder$3.class);
        MyCollectesListAdapter$MyCollectesListViewHolder$3.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.adapters.MyCollectesListAdapter$MyCollectesListViewHolder$3", "android.view.View", "v", "", "void"), 210);
    }
    
    static final void onClick_aroundBody0(final MyCollectesListAdapter$MyCollectesListViewHolder$3 myCollectesListAdapter$MyCollectesListViewHolder$3, final View view, final JoinPoint joinPoint) {
        // The true flag and the -1 and null picture arguments mark a click on the whole row,
        // unlike the picture callback in onConvert, which sends false with the picture's index and
        // bean.
        myCollectesListAdapter$MyCollectesListViewHolder$3.val$listener.onItemViewClick(true, view, myCollectesListAdapter$MyCollectesListViewHolder$3.val$position, myCollectesListAdapter$MyCollectesListViewHolder$3.val$listbean, -1, null);
    }
    
    // 点击事件交给切面分发后再执行
    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(MyCollectesListAdapter$MyCollectesListViewHolder$3.ajc$tjp_0, this, this, view);
            AspectDispatcher.getInstance().dispatch(new MyCollectesListAdapter$MyCollectesListViewHolder$3$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the dispatch throws, checked or not, reaches the caller unwrapped even
            // though onClick declares nothing.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明地重新抛出异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
