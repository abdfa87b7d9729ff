/*
 * Receives the selection from the popup opened by showSelectData. onClick wraps both selected
 * strings in a join point and hands a SelectDataClosure to AspectDispatcher.aroundClick;
 * onClickBody runs only when that closure's run is invoked, and it logs the first selected value
 * under the activity's TAG before comparing type.
 */
package com.pelrerel.educationsapp.user.activity;

import android.text.TextUtils;

import aspect.AspectDispatcher;

import com.pelrerel.commonlibs.widget.SelectPopupWindow;

import app.util.AppLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class SelectDataListener implements SelectPopupWindow.OnSelectListener {
    /**
     * Set during class initialization by initJoinPoints, before any onClick can read it.
     */
    private static JoinPoint.StaticPart onClickPoint = null;

    @Override
    public void onClick(String selectDataOne, String selectDataTwo) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, selectDataOne, selectDataTwo);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            // Four-slot state: listener, both strings, join point, in the order
            // SelectDataClosure.run casts them.
            Object[] args = new Object[]{this, selectDataOne, selectDataTwo, joinPoint};
            dispatcher.aroundClick(new SelectDataClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    final FillUniversityInfoActivity activity;
    /**
     * Key chosen by the caller of showSelectData, for example "grade" for the grade popup.
     */
    final String type;

    SelectDataListener(FillUniversityInfoActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }


    static final void onClickBody(SelectDataListener ajc$this, String selectDataOne, String selectDataTwo, JoinPoint joinPoint) {

        AppLog.debug(ajc$this.activity.TAG, "showSelectData()," + "result=" + selectDataOne);
        if (TextUtils.equals("grade", ajc$this.type)) {

        } else if (TextUtils.equals("   钉钉", ajc$this.type)) {

        }
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("FillUniversityInfoActivity.java", SelectDataListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.activity.FillUniversityInfoActivity$6", "java.lang.String:java.lang.String", "selectDataOne:selectDataTwo", "", "void"), 425);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
