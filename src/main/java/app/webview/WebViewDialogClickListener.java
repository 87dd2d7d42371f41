/*
 * Dialog button handler for WebViewActivity; the action fixed at construction picks the behaviour.
 * Action 0 and any unlisted action cancel the dialog and finish the activity with a result. Action
 * 1 cancels and trims the view model's disposables. Action 2 resets the view model to its empty
 * state and then cancels.
 */
package app.webview;

import android.content.DialogInterface;

import de.norvevio.mystaffpilot.webView.WebViewActivity;

public final class WebViewDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final WebViewActivity activity;

    public WebViewDialogClickListener(WebViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WebViewActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i2 = WebViewActivity.defaultCode;
                b5.h_2.f(activity, "this$0");
                // The dialog is cancelled before the activity finishes with its result.
                dialogInterface.cancel();
                activity.finishWithResult();
            }
            break;
            case 1: {
                int i3 = WebViewActivity.defaultCode;
                b5.h_2.f(activity, "this$0");
                dialogInterface.cancel();
                // The dialog closes first, and only then are the view model's disposables trimmed.
                activity.getViewModel().trimDisposables();
            }
            break;
            case 2: {
                int i4 = WebViewActivity.defaultCode;
                b5.h_2.f(activity, "this$0");
                // Here the state reset runs before the cancel, the reverse of the other actions.
                activity.getViewModel().emitEmptyState();
                dialogInterface.cancel();
            }
            break;
            default: {
                b5.h_2.f(activity, "this$0");
                dialogInterface.cancel();
                int i5 = WebViewActivity.defaultCode;
                activity.finishWithResult();
            }
            break;
        }
    }
}
