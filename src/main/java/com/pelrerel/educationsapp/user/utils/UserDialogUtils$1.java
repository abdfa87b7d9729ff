/*
 * Click listener for the close icon of the add-university dialog, holding the caller's callback
 * and the dialog. onClick builds a JoinPoint from the static part set when the class loads. It
 * then dispatches an AjcClosure1 through AspectDispatcher. The closure's run calls handleClick,
 * which notifies the callback and dismisses the dialog.
 */
package com.pelrerel.educationsapp.user.utils;

import android.app.Dialog;
import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

final class UserDialogUtils$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * May be null; handleClick then only dismisses the dialog.
     */
    final UserDialogUtils.OnAddUniversityCallBack val$callback;
    final Dialog val$dialog;

    UserDialogUtils$1(UserDialogUtils.OnAddUniversityCallBack onAddUniversityCallBack, Dialog dialog) {
        this.val$callback = onAddUniversityCallBack;
        this.val$dialog = dialog;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserDialogUtils.java", UserDialogUtils$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.utils.UserDialogUtils$1", "android.view.View", "v", "", "void"), 55);
    }

    static {
        ajc$preClinit();
    }

    // Runs the click through the aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher.getInstance().dispatch(new UserDialogUtils$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * close runs before dismiss, so the callback is invoked while the dialog is still showing. A
     * throw from close skips the dismiss.
     */
    static final void handleClick(UserDialogUtils$1 listener, View v, JoinPoint ajc$thisJoinPoint) {
        if (listener.val$callback != null) {
            listener.val$callback.close();
        }
        listener.val$dialog.dismiss();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
