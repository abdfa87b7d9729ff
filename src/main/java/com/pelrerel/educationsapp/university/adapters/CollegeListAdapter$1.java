package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class CollegeListAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CollegeListAdapter adapter;
    final int position;

    static {
        ajc$preClinit();
    }

    /**
     * Called from the static initializer, so ajc$tjp_0 is set before the first click builds a join
     * point.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CollegeListAdapter.java", CollegeListAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.adapters.CollegeListAdapter$1",
                "android.view.View", "v", "", "void"), 58);
    }

    CollegeListAdapter$1(CollegeListAdapter this$0, int position) {
        super();
        this.adapter = this$0;
        this.position = position;
    }

    static final void handleClick(CollegeListAdapter$1 collegeListAdapter$1, View view, JoinPoint joinPoint) {
        CollegeListAdapter adapter = collegeListAdapter$1.adapter;
        // The entry is looked up at click time from the adapter's current dataList, using the
        // position captured at bind time, so the listener gets whatever entry holds that index
        // when clicked.
        adapter.listener.onItemViewClick(view, collegeListAdapter$1.position, adapter.dataList.get(collegeListAdapter$1.position));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher aspect = AspectDispatcher.aspectOf();
            // Slot order must match the casts in CollegeListAdapter$1$AjcClosure1.run.
            Object[] objArr = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new CollegeListAdapter$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
