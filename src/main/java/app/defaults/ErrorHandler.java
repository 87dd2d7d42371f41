/*
 * An RxJava Action whose run does nothing. kind is stored in the field, but run never reads it.
 */
package app.defaults;

import io.reactivex.rxjava3.functions.Action;

/**
 * The completion action of a reload whose result is published on the way (kind 19: the tracking
 * status reload of the manual resync); nothing is left to do.
 */
public final class ErrorHandler implements Action {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
