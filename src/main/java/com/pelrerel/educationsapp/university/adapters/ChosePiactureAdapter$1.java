package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ChosePiactureAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChosePiactureAdapter adapter;
    final int position;

    static {
        ajc$preClinit();
    }

    /**
     * Called from the static initializer, so ajc$tjp_0 is set before any onClick builds a join
     * point from it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChosePiactureAdapter.java", ChosePiactureAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.adapters.ChosePiactureAdapter$1",
                "android.view.View", "v", "", "void"), 59);
    }

    ChosePiactureAdapter$1(ChosePiactureAdapter this$0, int position) {
        super();
        this.adapter = this$0;
        this.position = position;
    }

    static final void handleClick(ChosePiactureAdapter$1 chosePiactureAdapter$1, View view, JoinPoint joinPoint) {
        // Reports true with a null bean, which marks the add cell; position here equals the list
        // size when the row was bound.
        chosePiactureAdapter$1.adapter.listener.onItemViewClick(view, true, chosePiactureAdapter$1.position, null);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher aspect = AspectDispatcher.aspectOf();
            // Slot order must match the casts in ChosePiactureAdapter$1$AjcClosure1.run: this at
            // 0, the view at 1, the join point at 2.
            Object[] objArr = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new ChosePiactureAdapter$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
