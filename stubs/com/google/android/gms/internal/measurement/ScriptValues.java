package com.google.android.gms.internal.measurement;

import views.TabViews;

/**
 * Stub: play-services-measurement's internal helpers of its script interpreter, as the
 * interpreter copy calls them: checkScope requires the scope, toValue (turning a statement into
 * a value) is not copied.
 */
public final class ScriptValues {
    private ScriptValues() {
    }

    public static ScriptValue toValue(ScriptStatement statement) {
        // Always throws here, where the library's helper returns a value.
        throw new UnsupportedOperationException("play-services-measurement's statement reading is not copied");
    }

    public static void checkScope(TabViews scope) {
        if (scope == null) {
            throw new NullPointerException();
        }
    }
}
