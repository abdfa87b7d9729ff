/*
 * Reads the Canvas save-flag constants and the six-argument saveLayer overload through reflection
 * once, when the class is first loaded. Callers can then invoke that overload with an explicit
 * flag value. Any lookup failure is rethrown from the static initializer, so the class fails to
 * initialize rather than holding unset fields.
 */
package com.pelrerel.commonlibs.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;

import java.lang.reflect.Method;

class CanvasCompat {

    final static int matrixSaveFlag;

    final static int clipSaveFlag;

    final static int hasAlphaLayerSaveFlag;

    final static int fullColorLayerSaveFlag;

    final static int clipToLayerSaveFlag;

    static {
        try {
            matrixSaveFlag = (Integer) Canvas.class.getField("MATRIX_SAVE_FLAG").get(null);
            clipSaveFlag = (Integer) Canvas.class.getField("CLIP_SAVE_FLAG").get(null);
            hasAlphaLayerSaveFlag = (Integer) Canvas.class.getField("HAS_ALPHA_LAYER_SAVE_FLAG").get(null);
            fullColorLayerSaveFlag = (Integer) Canvas.class.getField("FULL_COLOR_LAYER_SAVE_FLAG").get(null);
            clipToLayerSaveFlag = (Integer) Canvas.class.getField("CLIP_TO_LAYER_SAVE_FLAG").get(null);
            saveLayerMethod = Canvas.class.getMethod("saveLayer", float.class, float.class
                    , float.class, float.class, Paint.class, int.class);
        } catch (Throwable t) {
            throw toRuntimeException(t);
        }
    }

    static void saveLayer(Canvas canvas, float left, float top, float right, float bottom, @Nullable Paint paint, int saveFlags) {
        try {
            // An exception thrown inside saveLayer reaches the caller wrapped in
            // InvocationTargetException, as Method.invoke reports it.
            saveLayerMethod.invoke(canvas, left, top, right, bottom, paint, saveFlags);
        } catch (Throwable t) {
            throw toRuntimeException(t);
        }
    }

    private static final Method saveLayerMethod;

    private static RuntimeException toRuntimeException(Throwable t) {
        if (t == null) throw new NullPointerException("t");
        return sneakyThrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
        // The unchecked cast lets a checked Throwable leave a method that has no throws clause.
        // The method never returns, so callers write throw only to satisfy the compiler.
        throw (T) t;
    }
}
