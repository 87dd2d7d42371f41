/*
 * An Rx completion action that resumes one of two view models, casting target according to kind.
 */
package app.actions;

import app.webview.WebViewModel;

import io.reactivex.rxjava3.functions.Action;

import timeworked.ui.TrackingViewModel;

/**
 * Completion of a submitted MSU number; kind picks the screen: 13 the time-worked bar goes on with
 * its pending steps, 21 the web view goes on with its check-in steps.
 */
public final class ActionHandler implements Action {
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any kind other than 13 is treated as the web view case, so target must then be a
        // WebViewModel, or run throws ClassCastException.
        if (kind == 13) {
            ((TrackingViewModel) target).trimPendingItems();
        } else {
            ((WebViewModel) target).continueWithoutMsuNumber();
        }
    }
}
