package app.gms.api;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

import android.os.Looper;

public final class MainDispatcher {
    /**
     * Shared instance, created once when the class loads, using the main looper.
     */
    public static final MainDispatcher MAIN = new MainDispatcher(new ApiExceptionMapper(), Looper.getMainLooper());
    public final ApiExceptionMapper handler;

    public MainDispatcher(ApiExceptionMapper messageHandler, Looper looper) {
        this.handler = messageHandler;
    }
}
