/*
 * Closure that the aspect's around advice calls to run the title-bar click body, unpacking the
 * listener, view and join point from its state array in that order.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class NewAddPostActivity$1$ClickClosure extends AroundClosure {
  public NewAddPostActivity$1$ClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    NewAddPostActivity$1.onClickBody((NewAddPostActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
