/*
 * Wraps the activity, view and join point for AspectJ around advice; run unpacks the state array
 * in that fixed order, performs the click handling and returns null.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class UniversityActivity$OnViewClickedClosure extends AroundClosure {
   public UniversityActivity$OnViewClickedClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = ((Object[])this.state);
      UniversityActivity.performOnViewClicked((UniversityActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
