package common;

import androidx.core.util.Preconditions;

/** Stub: an invented name for androidx.core's Preconditions; require hands on to checkArgument. */
public final class Requirements {
    private Requirements() {
    }

    public static void require(String message, boolean condition) {
        Preconditions.checkArgument(condition, message);
    }
}
