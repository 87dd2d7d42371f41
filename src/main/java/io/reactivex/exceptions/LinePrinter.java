/*
 * Adapts either a PrintStream or a PrintWriter to the single println call that CompositeException
 * printing uses, choosing the target type by mode.
 */
package io.reactivex.exceptions;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter extends CompositeException.PrintStreamOrWriter {
    // Mode 0 prints to a PrintStream target, any other mode to a PrintWriter.
    public final int mode;
    public final Object target;

    public LinePrinter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    final void println(Object str) {
        // The cast follows mode, so a target of the other type throws ClassCastException on the
        // first println.
        switch (this.mode) {
            case 0:
                ((PrintStream) this.target).println((Object) str);
                break;
            default:
                ((PrintWriter) this.target).println((Object) str);
                break;
        }
    }
}
