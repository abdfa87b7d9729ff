/*
 * Reports a tap anywhere on a post row's root layout through AspectJ around advice. A static join
 * point part is built once when the class loads; each onClick turns it into a join point, bundles
 * listener, view and join point into a RootClickClosure and sends the linked join point to
 * AspectDispatcher, and the closure's run leads on to onClickAroundBody0.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.home.otherbean.HomeBean;

import listener.OnPostItemViewClickListener;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 根布局点击事件
 */
class RootClickListener implements View.OnClickListener {
    final PostListViewHolder holder;
    final OnPostItemViewClickListener listener;
    final int position;
    final HomeBean bean;

    RootClickListener(PostListViewHolder holder, OnPostItemViewClickListener listener, int position, HomeBean bean) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.bean = bean;
    }

    static final void onClickAroundBody0(RootClickListener onClickListener, View v, JoinPoint joinPoint) {
        // Whole-row event: true, picture index 0 and no picture bean.
        onClickListener.listener.onItemViewClick(true, v, onClickListener.position, onClickListener.bean, 0, null);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectDispatcher.getInstance().dispatch(new RootClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type exists so call sites can write throw; the cast lets checked exceptions
        // pass without a throws clause.
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PostListViewHolder.java", RootClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.viewholder.PostListViewHolder$1", "android.view.View", "v", "", "void"), 128);
    }

    static {
        initJoinPoints();
    }

    /**
     * Leave without an initializer; it would run after the static block and undo initJoinPoints.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
