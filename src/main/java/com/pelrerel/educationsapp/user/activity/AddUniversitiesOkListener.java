/*
 * Handles the OK button of the add-university dialog. onClick wraps the click in an AspectJ join
 * point and passes an AddUniversitiesClosure to AspectDispatcher.aroundClick, so the work in
 * onClickBody runs only when that closure's run is invoked. The body copies the ids of the first
 * two chosen universities from the activity's dataList into university1Id and university2Id, then
 * dismisses the dialog.
 */
package com.pelrerel.educationsapp.user.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.user.otherbeans.ChoseCityandMajorBean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class AddUniversitiesOkListener implements View.OnClickListener {
    /**
     * Set by initJoinPoints in the static initializer, which runs before any instance exists, so
     * it is already built when onClick makes a join point.
     */
    private static JoinPoint.StaticPart onClickPoint = null;

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
            AspectDispatcher dispatcher = AspectDispatcher.aspectOf();
            // The state order this, view, joinPoint must match the casts in
            // AddUniversitiesClosure.run.
            Object[] args = new Object[]{this, v, joinPoint};
            dispatcher.aroundClick(new AddUniversitiesClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    final FillUniversityInfoActivity activity;
    final Dialog dialog;

    AddUniversitiesOkListener(FillUniversityInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    static final void onClickBody(AddUniversitiesOkListener ajc$this, View v, JoinPoint joinPoint) {
        // A null or empty list leaves both ids unchanged, and the dialog is still dismissed below.
        // Only indices 0 and 1 are read, so a third entry is ignored; for example ids 12 and 34
        // give university1Id "12" and university2Id "34".
        if (ajc$this.activity.dataList != null && !ajc$this.activity.dataList.isEmpty()) {

            String s = "";
            for (int i = 0; i < ajc$this.activity.dataList.size(); i++) {

                ChoseCityandMajorBean bean = ajc$this.activity.dataList.get(i);
                if (i == 0) {//第一志愿
                    ajc$this.activity.university1Id = bean.getId() + "";
                    if (bean.getId() > 0 && !TextUtils.isEmpty(bean.getName())) {

                        s = bean.getName();
                    }

                } else if (i == 1) {

                    ajc$this.activity.university2Id = bean.getId() + "";
                    if (bean.getId() > 0 && !TextUtils.isEmpty(bean.getName())) {

                        s = s + "  " + bean.getName();
                    }
                }
            }
        }
        ajc$this.dialog.dismiss();

    }


    private static void initJoinPoints() {
        Factory factory = new Factory("FillUniversityInfoActivity.java", AddUniversitiesOkListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.user.activity.FillUniversityInfoActivity$5", "android.view.View", "v", "", "void"), 375);
    }

    /**
     * Rethrows the caught Throwable unchanged, checked or not, without wrapping; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
