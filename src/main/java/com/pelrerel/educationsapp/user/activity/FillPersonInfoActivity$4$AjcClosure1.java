/*
 * Closure whose run calls FillPersonInfoActivity$4.onClick_aroundBody0 with the listener, two
 * selected strings and join point stored in state.
 */
package com.pelrerel.educationsapp.user.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FillPersonInfoActivity$4$AjcClosure1 extends AroundClosure {
  public FillPersonInfoActivity$4$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The slot order must match the args array built in FillPersonInfoActivity$4.onClick.
    Object[] state = this.state;
    FillPersonInfoActivity$4.onClick_aroundBody0((FillPersonInfoActivity$4) state[0x0], (String) state[0x1], (String) state[0x2], (JoinPoint) state[0x3]);
    return null;
  }
}
