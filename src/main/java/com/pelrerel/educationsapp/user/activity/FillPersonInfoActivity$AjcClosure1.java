/*
 * Closure whose run calls FillPersonInfoActivity.onViewClicked_aroundBody0 with the activity,
 * clicked view and join point taken from state.
 */
package com.pelrerel.educationsapp.user.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FillPersonInfoActivity$AjcClosure1 extends AroundClosure {
  public FillPersonInfoActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Indices 0 to 2 must match the args array order built in
    // FillPersonInfoActivity.onViewClicked.
    Object[] state = this.state;
    FillPersonInfoActivity.onViewClicked_aroundBody0((FillPersonInfoActivity) state[0x0], (View) state[0x1], (JoinPoint) state[0x2]);
    return null;
  }
}
