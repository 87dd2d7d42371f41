/*
 * Wraps a MessageHandler; MAIN is a shared instance built with the main looper, and the
 * constructor keeps only the handler.
 */
package app.gms.api;

import app.callbacks.MessageHandler;

import android.os.Looper;

public final class MainDispatcher {
    public static final MainDispatcher MAIN = new MainDispatcher(new MessageHandler(9), Looper.getMainLooper());
    public final MessageHandler handler;

    public MainDispatcher(MessageHandler messageHandler, Looper looper) {
        this.handler = messageHandler;
    }
}
