/*
 * Click handler for the web screen's title-bar back button, routed through AspectDispatcher's
 * around-advice. onClick packs the listener, the view and a join point describing the click into a
 * LeftClickListenerAjcClosure1 and hands it to aroundClick; the real action in onClickBody runs
 * only when the dispatcher proceeds with that closure.
 */
package com.pelrerel.educationsapp.common.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class LeftClickListener implements View.OnClickListener {
    /**
     * Static description of the click join point, built once in the static initializer before any
     * instance exists and shared by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    final CommonWebViewActivity activity;

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("CommonWebViewActivity.java", LeftClickListener.class);
        // The signature strings describe a void onClick(View v) on an inner listener type of
        // CommonWebViewActivity, which is what advice sees as the join point.
        clickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity$1", "android.view.View", "v", "", "void"), 76);
    }

    static {
        initJoinPoints();
    }
    LeftClickListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Same rule as the activity's back key: go back in web history when possible, otherwise finish
     * the activity.
     */
    static final void onClickBody(LeftClickListener leftClickListener, View view, JoinPoint joinPoint) {
        if (leftClickListener.activity.mWebView != null && leftClickListener.activity.mWebView.canGoBack()) {
            leftClickListener.activity.mWebView.goBack();
        } else {
            leftClickListener.activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // 点击经由切面分发，实际逻辑在 onClickBody 中执行
            AspectDispatcher.getInstance().aroundClick(new LeftClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice, checked ones included, leave onClick as they are, not
            // wrapped in another exception.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出切面产生的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
