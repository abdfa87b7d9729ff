/*
 * A clickable span that opens the user agreement page in CommonWebViewActivity. onClick routes
 * through AspectDispatcher's around advice with a UserAgreementSpanClosure, which calls
 * onClickBody.
 */
package com.pelrerel.educationsapp.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.common.activitys.CommonWebViewActivity;

import app.config.ApiUrls;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 点击打开用户协议
 */
final class UserAgreementSpan extends ClickableSpan {
    final Context context;

    /**
     * Keeps the context that onClickBody starts the web page from; getClickableSpan passes the
     * login activity.
     */
    UserAgreementSpan(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // Packs this span, the clicked view and a join point in the order
        // UserAgreementSpanClosure.run casts them.
        try {
            JoinPoint joinPoint = Factory.makeJP(JOIN_POINT, this, this, widget);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] args = {this, widget, joinPoint};
            dispatcher.aroundMethodExecution(new UserAgreementSpanClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Declared above the static block so its null initializer runs before initJoinPoints assigns
     * it.
     */
    private static JoinPoint.StaticPart JOIN_POINT = null;

    private static void initJoinPoints() {
        Factory proceedingJoinPointFactory = new Factory("Login2Activity.java", UserAgreementSpan.class);
        JOIN_POINT = proceedingJoinPointFactory.makeSJP("method-execution", proceedingJoinPointFactory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.activity.Login2Activity$6", "android.view.View", "widget", "", "void"), 352);
    }

    static {
        initJoinPoints();
    }

    /**
     * Starts CommonWebViewActivity with ApiUrls.INDEX_HTML_URL and the agreement title from the
     * stored context.
     */
    final static void onClickBody(UserAgreementSpan target, View widget, JoinPoint joinPoint_mySelf) {
        Intent intent = new Intent(target.context, CommonWebViewActivity.class);
        intent.putExtra("webUrl", ApiUrls.INDEX_HTML_URL);
        intent.putExtra("web_title", "用户协议");
        target.context.startActivity(intent);

    }

    /**
     * Rethrows checked throwables unchecked through an erased generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
