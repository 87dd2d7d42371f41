package conditions;

import com.google.android.gms.common.internal.Preconditions;

/** Stub: the shrunk name of Play services' Preconditions.checkState (message first); hands on to it. */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
