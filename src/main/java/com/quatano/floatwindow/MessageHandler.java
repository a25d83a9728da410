/*
 * Handler that forwards each non-null message to a listener held only weakly; once the listener
 * has been collected, messages are dropped silently.
 */
package com.quatano.floatwindow;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 通过弱引用持有监听者的Handler，避免Handler持有外部对象造成内存泄露
 */
public class MessageHandler extends Handler {
    public final WeakReference<MessageListener> listener;

    /**
     * Binds to the Looper of the calling thread, so it must be created on a thread that has one.
     */
    public MessageHandler(MessageListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public MessageHandler(Looper looper, MessageListener listener) {
        super(looper);
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener messageListener = listener.get();
        if (messageListener != null && msg != null) {
            messageListener.onMessage(msg);
        }
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }
}
