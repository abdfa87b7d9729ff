/*
 * Handler that holds its target only weakly and forwards each message to the subclass together
 * with that target, which is null once the target has been collected.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler2<T> extends Handler {

    private final WeakReference<T> weakReference;

    public WeakHandler2(T t) {
        weakReference = new WeakReference<>(t);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        handleMessage(msg, getRef());
    }

    protected final T getRef() {
        return weakReference.get();
    }

    public abstract void handleMessage(Message msg, T obj);
}
