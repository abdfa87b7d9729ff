/*
 * Carries a click's activity, view and join point so the around-advice can resume the original
 * handler. run dispatches on the first state entry: a PostDetailsActivity goes to
 * onViewClickedBody.
 */
package com.pelrerel.educationsapp.home.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof PostDetailsActivity) {
            PostDetailsActivity.onViewClickedBody((PostDetailsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
        // Any other state must hold a CommontsListDialogActivity, or this cast throws
        // ClassCastException.
        CommontsListDialogActivity.onClickAroundBody(((CommontsListDialogActivity) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }

}
