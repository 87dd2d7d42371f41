package processes;

/**
 * Stub: the process-name lookup the sessions-settings copy falls back to below API 28 (library-
 * internal): asks the platform's ActivityThread, and gives null when it can't.
 */
public final class ProcessNameProvider {
    private ProcessNameProvider() {
    }

    public static String currentProcessName() {
        try {
            return (String) Class.forName("android.app.ActivityThread").getMethod("currentProcessName").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
