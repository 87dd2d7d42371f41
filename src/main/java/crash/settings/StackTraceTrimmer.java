/*
 * Caps stack traces at maxStackDepth frames (1024 by default) and reports that limit through a,
 * while b always answers 0.
 */
package crash.settings;

import android.content.Context;

public final class StackTraceTrimmer implements F2.a_2, k1.c_2 {
    public final int maxStackDepth;

    public StackTraceTrimmer() {
        this.maxStackDepth = 1024;
    }

    @Override // k1.c_2
    public int b(Context context, String key, boolean flag) {
        return 0;
    }

    @Override // k1.c_2
    public int a(Context context, String key) {
        return this.maxStackDepth;
    }

    // Keeps the head and the tail of an over-long trace and drops its middle.
    @Override // F2.a_2
    public StackTraceElement[] h(StackTraceElement[] stackTrace) {
        // Traces at or under the limit come back as the same array, not a copy.
        if (stackTrace.length <= this.maxStackDepth) {
            return stackTrace;
        }
        // The head gets the odd frame: a limit of 5 keeps 3 leading and 2 trailing, and 1030
        // frames with a limit of 1024 keep frames 0 to 511 and 518 to 1029.
        int tailLength = this.maxStackDepth / 2;
        int headLength = this.maxStackDepth - tailLength;
        StackTraceElement[] trimmed = new StackTraceElement[this.maxStackDepth];
        System.arraycopy(stackTrace, 0, trimmed, 0, headLength);
        System.arraycopy(stackTrace, stackTrace.length - tailLength, trimmed, headLength, tailLength);
        return trimmed;
    }

    public StackTraceTrimmer(int maxStackDepth) {
        this.maxStackDepth = maxStackDepth;
    }
}
