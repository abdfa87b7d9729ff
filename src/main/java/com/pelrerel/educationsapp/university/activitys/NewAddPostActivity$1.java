/*
 * Click listener for the title bar's publish text, attached in NewAddPostActivity.initView.
 * onClick does not call the body directly: it builds an AspectJ join point, wraps the listener,
 * view and join point in a ClickClosure, and passes that to AspectDispatcher's around advice. When
 * the advice proceeds, the closure calls onClickBody, which calls the activity's publishPostClick.
 */
package com.pelrerel.educationsapp.university.activitys;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class NewAddPostActivity$1
  implements View.OnClickListener
{
  /**
   * Written once by the static initializer and read by every onClick, so the initializer must run
   * before any click.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  final NewAddPostActivity activity;
  
  static
  {
    initStaticParts();
  }
  
  // Builds the join point description used when onClick goes through the aspect.
  private static void initStaticParts()
  {
    Factory factory = new Factory("NewAddPostActivity.java", NewAddPostActivity$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.activitys.NewAddPostActivity$1", "android.view.View", "v", "", "void"), 139);
  }
  
  NewAddPostActivity$1(NewAddPostActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The closure reaches the body through this static method. The join point argument is accepted
   * but not used.
   */
  static final void onClickBody(NewAddPostActivity$1 listener, View view, JoinPoint joinPoint)
  {
    listener.activity.publishPostClick();
  }
  
  @Override
  public void onClick(View view)
  {
    // The click body runs through the aspect's around advice.
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
      // The element order here must match the casts in ClickClosure.run: listener, then view, then
      // join point.
      Object[] state = { this, view, joinPoint };
      dispatcher.aroundJoinPoint(new NewAddPostActivity$1$ClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      // Whatever the advice or the body throws leaves onClick unchanged, checked exceptions
      // included.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
