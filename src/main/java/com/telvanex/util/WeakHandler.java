/*
 * Dispatches messages to subclasses along with a target held only through a weak reference, so
 * queued messages do not keep that target reachable. Subclasses implement the two-argument
 * handleMessage and get null as ref once the target has been collected.
 */
package com.telvanex.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 描述： 封装的一个自动内存优化handler<br>
 */

public abstract class WeakHandler<T> extends Handler{
    private final WeakReference<T> weakReference;

    public WeakHandler(T ref){
        this.weakReference = new WeakReference<T>(ref);
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.handleMessage(msg,this.getRef());
    }

    protected final T getRef() {
        return this.weakReference.get();
    }

    /**
     * 处理交互消息
     * @param msg
     * @param ref 需要重新获取的对象
     */
    public abstract void handleMessage(Message msg, T ref);

}
