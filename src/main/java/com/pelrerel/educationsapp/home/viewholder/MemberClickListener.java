/*
 * Reports a tap on a post row's member area to an OnPostItemViewClickListener through AspectJ
 * around advice. onClick builds a join point from the static part prepared at class load, wraps
 * listener, view and join point in a MemberClickClosure, and gives the linked join point to
 * AspectDispatcher; the listener call in onClickAroundBody0 is reached through the closure's run.
 */
package com.pelrerel.educationsapp.home.viewholder;

import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.home.otherbean.HomeBean;

import listener.OnPostItemViewClickListener;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 成员区域(头像和昵称)点击事件
 */
class MemberClickListener implements View.OnClickListener {
    final PostListViewHolder holder;
    final OnPostItemViewClickListener listener;
    final int position;
    final HomeBean bean;

    MemberClickListener(PostListViewHolder holder, OnPostItemViewClickListener listener, int position, HomeBean bean) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
        this.bean = bean;
    }

    static final void onClickAroundBody0(MemberClickListener onClickListener, View v, JoinPoint joinPoint) {
        // Row-level event: true, with 0 and null in the picture index and picture slots.
        onClickListener.listener.onItemViewClick(true, v, onClickListener.position, onClickListener.bean, 0, null);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AspectDispatcher.getInstance().dispatch(new MemberClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // 原样抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw; this method never
        // returns normally.
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PostListViewHolder.java", MemberClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.viewholder.PostListViewHolder$2", "android.view.View", "v", "", "void"), 134);
    }

    static {
        initJoinPoints();
    }

    /**
     * Keep this without an initializer: static initialisers run in textual order, so one here
     * would overwrite the value set by the static block above.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
}
