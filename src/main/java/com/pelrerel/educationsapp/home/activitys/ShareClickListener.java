package com.pelrerel.educationsapp.home.activitys;

import android.view.View;

import app.aspect.AspectDispatcher;

import ib.e_2;

import org.aspectj.lang.JoinPoint;

/* 申明 分享按钮点击*/
class ShareClickListener implements View.OnClickListener {
    /**
     * Join-point metadata for onClick, built once when the class loads.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    /**
     * The activity whose share() runs on click.
     */
    final PostDetailsActivity activity;

    static {
        initStaticParts();
    }

    /**
     * 初始化点击切面的连接点信息
     */
    private static void initStaticParts() {
        e_2 factory = new e_2("PostDetailsActivity.java", ShareClickListener.class);
        clickStaticPart = factory.a("method-execution",
                factory.a("1", "onClick", "com.pelrerel.educationsapp.home.activitys.PostDetailsActivity$2",
                        "android.view.View", "v", "", "void"), 210);
    }

    ShareClickListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached through ShareClickClosure. The view and joinPoint are not used.
     */
    static final void onClickBody(ShareClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.share();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = e_2.a(clickStaticPart, this, this, v);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The state order {this, v, joinPoint} must match the casts in ShareClickClosure.run.
            dispatcher.aroundClick(new ShareClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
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
