package messaging;

/**
 * Stub: androidx.lifecycle's MethodCallsLogger as the shrunk generated adapters call it:
 * approveCall(name) is the real approveCall(name, 1), a call without arguments.
 */
public final class MethodCallsLogger {
    public final androidx.lifecycle.MethodCallsLogger logger;

    public MethodCallsLogger(androidx.lifecycle.MethodCallsLogger logger) {
        this.logger = logger;
    }

    public boolean approveCall(String name) {
        return logger.approveCall(name, 1);
    }
}
