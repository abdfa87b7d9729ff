/*
 * Handles the share button of PostDetailsActivity. onClick builds a JoinPoint from clickStaticPart
 * and passes a ShareClickClosure to AspectDispatcher.aroundClick. When that closure runs,
 * onClickBody calls the activity's share. The static part is built once, when the class loads.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/* 申明 分享按钮点击*/
class ShareClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;

    /**
     * The activity whose share method onClickBody calls.
     */
    final PostDetailsActivity activity;

    static {
        initStaticParts();
    }

    /**
     * 初始化点击切面的连接点信息
     */
    private static void initStaticParts() {
        Factory factory = new Factory("PostDetailsActivity.java", ShareClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.activitys.PostDetailsActivity$2",
                        "android.view.View", "v", "", "void"), 210);
    }

    ShareClickListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Static, so the closure can call it with the listener passed in explicitly.
     */
    static final void onClickBody(ShareClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.share();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new ShareClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * 不经声明地重新抛出切面调用中的异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
