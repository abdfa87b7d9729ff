/*
 * Handles the back button in FindFragment's title bar. Like the other click handlers, onClick
 * wraps itself, the view and an AspectJ join point into a FindFragment2ClickClosure and passes it
 * to AspectDispatcher, and onClickBody does the work when the closure runs. It steps the
 * fragment's web view back one page when there is history, switches between the plain top title
 * and the title bar to match, and then asks MainActivity to refresh personal info.
 */
package com.pelrerel.educationsapp.home.fragments;

import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.home.activitys.MainActivity;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class FindFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FindFragment this$0;

    static {
        ajc$preClinit();
    }

    FindFragment$2(FindFragment this$0) {
        this.this$0 = this$0;
    }



    static final void onClickBody(FindFragment$2 FindFragment$2, View view, JoinPoint joinPoint) {
        // If the web view is gone, because onDestroyView has cleared it, or there is no history
        // left, only the top title is shown.
        if (FindFragment$2.this$0.mWebView != null && FindFragment$2.this$0.mWebView.canGoBack()) {
            // The title bar is shown before stepping back. If the step lands on the first page,
            // canGoBack turns false and the top title comes back. For example, with two pages in
            // history, one tap returns to the start page and shows the top title.
            FindFragment$2.this$0.setTopTitle(false);
            FindFragment$2.this$0.mWebView.goBack();
            if (!FindFragment$2.this$0.mWebView.canGoBack()) {
                FindFragment$2.this$0.setTopTitle(true);
            }
        } else {
            FindFragment$2.this$0.setTopTitle(true);
        }
        // Runs on every tap, whether or not the web view moved back.
        if (FindFragment$2.this$0.getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) FindFragment$2.this$0.getActivity();
            if (activity != null) {
                activity.getPersonalInfo();
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Any Throwable from making the join point or from dispatch is thrown again unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectDispatcher.getInstance().dispatch(new FindFragment2ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static final /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("FindFragment.java", FindFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.home.fragments.FindFragment$2", "android.view.View", "v", "", "void"), 187);
    }

    /**
     * The generic cast lets a checked exception leave onClick undeclared; callers write throw
     * rethrow(e) only to satisfy the return type.
     */
    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
