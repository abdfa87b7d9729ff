/*
 * Click listener for a whole like-list row that captures the adapter, the position and the bean.
 * onClick builds a join point from the static part prepared at class load, wraps itself, the view
 * and that join point in a closure, and passes the closure to AspectDispatcher, which runs
 * onClick_aroundBody0 to deliver the click.
 */
package com.pelrerel.educationsapp.user.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.user.otherbeans.MyLikeListBean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class MyLikeListAdapter$1 implements View.OnClickListener
{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyLikeListAdapter adapter;
    final MyLikeListBean val$bean;
    final int val$position;
    
    static {
        ajc$preClinit();
    }
    
    MyLikeListAdapter$1(final MyLikeListAdapter adapter, final int val$position, final MyLikeListBean val$bean) {
        this.adapter = adapter;
        this.val$position = val$position;
        this.val$bean = val$bean;
    }
    
    private static void ajc$preClinit() {
        final Factory factory = new Factory("MyLikeListAdapter.java", MyLikeListAdapter$1.class);
        MyLikeListAdapter$1.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.adapters.MyLikeListAdapter$1", "android.view.View", "v", "", "void"), 70);
    }
    
    static final void onClick_aroundBody0(final MyLikeListAdapter$1 myLikeListAdapter$1, final View view, final JoinPoint joinPoint) {
        // The adapter's listener is read when the click happens, not when the row was bound, so
        // whichever listener is set at that moment is called.
        myLikeListAdapter$1.adapter.listener.onItemViewClick(view, myLikeListAdapter$1.val$position, myLikeListAdapter$1.val$bean);
    }
    
    // 点击事件交给切面分发后再执行
    @Override
    public void onClick(final View view) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(MyLikeListAdapter$1.ajc$tjp_0, this, this, view);
            AspectDispatcher.getInstance().dispatch(new MyLikeListAdapter$1$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the dispatch throws, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明地重新抛出异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
