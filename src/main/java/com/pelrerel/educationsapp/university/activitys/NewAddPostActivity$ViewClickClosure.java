/*
 * Closure that the aspect's around advice calls to run onViewClickedBody, unpacking the activity,
 * clicked view and join point from its state array in that order.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class NewAddPostActivity$ViewClickClosure extends AroundClosure {
  public NewAddPostActivity$ViewClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    NewAddPostActivity.onViewClickedBody((NewAddPostActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
