/*
 * Handles the close icon of the add-university dialog. onClick builds an AspectJ join point and
 * hands a DismissDialogClosure to AspectDispatcher.aroundClick; when that closure runs,
 * onClickBody dismisses the dialog without touching dataList or the university ids.
 */
package com.pelrerel.educationsapp.user.activity;

import android.app.Dialog;
import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DismissDialogListener implements View.OnClickListener {
    /**
     * Built once in the static initializer before any click, and shared by all instances of this
     * listener.
     */
    private static JoinPoint.StaticPart onClickPoint = null;

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            dispatcher.aroundClick(new DismissDialogClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    final FillUniversityInfoActivity activity;
    final Dialog dialog;

    DismissDialogListener(FillUniversityInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    static final void onClickBody(DismissDialogListener ajc$this, View v, JoinPoint joinPoint) {

        ajc$this.dialog.dismiss();

    }


    private static void initJoinPoints() {
        Factory factory = new Factory("FillUniversityInfoActivity.java", DismissDialogListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.activity.FillUniversityInfoActivity$4", "android.view.View", "v", "", "void"), 369);
    }

    /**
     * Rethrows any caught Throwable as it is; the return type exists only so callers can write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
