/*
 * Listener given to OptionPopup by FillPersonInfoActivity.showSelectData, which records the chosen
 * sex on the owning activity. onClick does not act directly: it packs the listener, both selected
 * strings and a JoinPoint into a closure and hands it to AspectDispatcher, which can run
 * onClick_aroundBody0 around the call. The static initializer builds the join point's static part
 * before any instance exists. Only the sex field of the activity is written.
 */
package com.pelrerel.educationsapp.user.activity;

import android.text.TextUtils;

import aspect.AspectDispatcher;

import com.pelrerel.commonlibs.widget.OptionPopup;

import app.util.AppLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class FillPersonInfoActivity$4 implements OptionPopup.OnOptionClickListener {
    final FillPersonInfoActivity activity;

    @Override
    public void onClick(String selectDataOne, String selectDataTwo) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, selectDataOne, selectDataTwo);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            Object[] args = {this, selectDataOne, selectDataTwo, joinPoint};
            dispatcher.dispatch(new FillPersonInfoActivity$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // 选项点击的实际处理，由切面调用
    static final void onClick_aroundBody0(FillPersonInfoActivity$4 activity, String selectDataOne, String selectDataTwo, JoinPoint joinPoint) {
        // Only the first selection is used; selectDataTwo is ignored.
        AppLog.debug(activity.activity.TAG, "showSelectData(),result=" + selectDataOne);
        // The option "女" sets sex to "female"; every other value, including null, sets "male".
        if (TextUtils.equals("女", selectDataOne)) {
            activity.activity.sex = "female";
        } else {
            activity.activity.sex = "male";
        }
    }

    FillPersonInfoActivity$4(FillPersonInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once from the static block, so ajc$tjp_0 is set before any onClick can build a
     * JoinPoint from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FillPersonInfoActivity.java", FillPersonInfoActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.activity.FillPersonInfoActivity$4", "java.lang.String:java.lang.String", "selectDataOne:selectDataTwo", "", "void"), 423);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // 不声明地重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Because T is inferred at the call site, a checked Throwable is thrown without being
        // declared or wrapped, and callers write throw rethrow$(...) so the branch ends.
        throw (T) thrown;
    }
}
