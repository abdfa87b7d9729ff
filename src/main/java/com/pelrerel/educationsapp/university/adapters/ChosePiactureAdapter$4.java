package com.pelrerel.educationsapp.university.adapters;

import android.view.View;

import aspect.AspectDispatcher;

import com.pelrerel.educationsapp.university.otherbeans.ChosePicturesBean;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ChosePiactureAdapter$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ChosePiactureAdapter adapter;
    final ChosePicturesBean chosePicturesBean;
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Runs once from the static initializer so ajc$tjp_0 is ready before the first click.
        Factory factory = new Factory("ChosePiactureAdapter.java", ChosePiactureAdapter$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrerel.educationsapp.university.adapters.ChosePiactureAdapter$4",
                "android.view.View", "v", "", "void"), 89);
    }

    ChosePiactureAdapter$4(ChosePiactureAdapter this$0, int position, ChosePicturesBean chosePicturesBean) {
        super();
        this.adapter = this$0;
        this.position = position;
        this.chosePicturesBean = chosePicturesBean;
    }

    static final void handleClick(ChosePiactureAdapter$4 chosePiactureAdapter$4, View view, JoinPoint joinPoint) {
        // Same arguments as the picture click in ChosePiactureAdapter$3 except the view, which
        // here is the delete icon. That view is the only way the listener can tell a delete
        // request apart.
        chosePiactureAdapter$4.adapter.listener.onItemViewClick(view, false, chosePiactureAdapter$4.position, chosePiactureAdapter$4.chosePicturesBean);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AspectDispatcher aspect = AspectDispatcher.aspectOf();
            // Slot order must match the casts in ChosePiactureAdapter$4$AjcClosure1.run.
            Object[] objArr = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new ChosePiactureAdapter$4$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
