/*
 * AspectJ around-closure: run ignores its argument, unpacks the listener, view and join point
 * saved in its state array, calls the click body with them, and returns null because onClick is
 * void.
 */
package com.pelrerel.educationsapp.post.viewholders;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PosterListViewHolder$3$AjcClosure1 extends AroundClosure {
  public PosterListViewHolder$3$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PosterListViewHolder$3.onClick_aroundBody0((PosterListViewHolder$3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
