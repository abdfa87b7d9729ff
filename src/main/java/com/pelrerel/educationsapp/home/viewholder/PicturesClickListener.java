/*
 * Reports a tap on the picture strip of a post row through AspectJ around advice. Class loading
 * prepares the static join point part; each onClick makes a join point from it, packs listener,
 * view and join point into a PicturesClickClosure and passes the linked join point to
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
 * 图片列表点击事件
 */
class PicturesClickListener implements View.OnClickListener {
    final PostListViewHolder holder;
    final OnPostItemViewClickListener listener;
    final int position;
    final HomeBean bean;

    PicturesClickListener(PostListViewHolder holder, OnPostItemViewClickListener listener, int position, HomeBean bean) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.bean = bean;
    }

    static final void onClickAroundBody0(PicturesClickListener onClickListener, View v, JoinPoint joinPoint) {
        // A tap on the strip itself counts as a row event (true, index 0, null picture), unlike
        // per-picture clicks in PostListViewHolder, which pass false.
        onClickListener.listener.onItemViewClick(true, v, onClickListener.position, onClickListener.bean, 0, null);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectDispatcher.getInstance().dispatch(new PicturesClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any Throwable, checked ones included, leaves onClick unchanged.
            throw sneakyThrow(t);
        }
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PostListViewHolder.java", PicturesClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.viewholder.PostListViewHolder$5", "android.view.View", "v", "", "void"), 196);
    }

    static {
        initJoinPoints();
    }

    /**
     * Declared after the static block, so it must not get an initializer, which would run
     * afterwards and reset it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
