/*
 * Handles clicks in the share dialog by routing each click through an aspect dispatcher before the
 * real work runs. onClick packs the listener, the clicked view and a join point into a closure and
 * hands it to AspectDispatcher. The closure then calls onClickBody. onClickBody starts a WeChat or
 * Moments share for the two share buttons and dismisses the dialog for any view.
 */
package com.pelrerel.educationsapp.common.utils;

import android.app.Dialog;
import android.view.View;

import aspect.AspectDispatcher;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelrerel.educationsapp.R;

import org.aspectj.runtime.reflect.Factory;

import listener.ItemViewClickListener;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

final class ShareDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final JSONObject shareJO;
    final ItemViewClickListener viewListener;
    /**
     * Built once in the static initializer, before any onClick can run, and reused to make each
     * click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static
    {
        initJoinPoints();
    }

    ShareDialogListener(JSONObject shareJO, ItemViewClickListener viewListener, Dialog mDialog) {
        this.shareJO = shareJO;
        this.viewListener = viewListener;
        this.dialog = mDialog;
    }

    static final void onClickBody(ShareDialogListener paramShareDialogListener, View paramView, JoinPoint paramJoinPoint) {
        // A view id with no case, such as the close button, only dismisses the dialog.
        switch (paramView.getId()) {
            default:
                break;
            case R.id.iv_share_weChatFriends:
                // No WebView is passed, so shareJO must be non-empty. appShare reads the WebView
                // only when the JSON is null or empty.
                ShareUtils.appShare(null, false, SHARE_MEDIA.WEIXIN_CIRCLE, paramShareDialogListener.shareJO);
                // The listener is called as soon as appShare returns with position -1 and null
                // data. For an image-backed share, that can happen before the share itself begins.
                paramShareDialogListener.viewListener.onItemViewClick(paramView, -1, null);
                break;
            case R.id.iv_share_weChat:
                ShareUtils.appShare(null, false, SHARE_MEDIA.WEIXIN, paramShareDialogListener.shareJO);
                paramShareDialogListener.viewListener.onItemViewClick(paramView, -1, null);
                break;
        }
        paramShareDialogListener.dialog.dismiss();
    }

    private static void initJoinPoints() {
        Factory localJoinPointFactory = new Factory("ShareUtils.java", ShareDialogListener.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.common.utils.ShareUtils$1", "android.view.View", "v", "", "void"), 65);
    }

    // 点击经切面分发，实际处理在 onClickBody 中
    @Override
    public void onClick(View paramView) {
        try {
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = this;
            arrayOfObject[1] = paramView;
            arrayOfObject[2] = Factory.makeJP(onClickJoinPoint, this, this, paramView);
            AspectDispatcher.getInstance().dispatch(new ShareDialogListener_OnClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
