/*
 * Dialog button listener for TimeWorkedFragment: kind 0 cancels the dialog and then trims the view
 * model's pending items, any other kind clears the pending items and then cancels; the clicked
 * button index is ignored.
 */
package timeworked.ui;

import android.content.DialogInterface;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimeWorkedDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TimeWorkedFragment fragment;

    /**
     * In the alert built by TimeWorkedDialogLambda, kind 0 serves the positive button and kind 1
     * the negative one.
     */
    public TimeWorkedDialogClickListener(TimeWorkedFragment timeWorkedFragment, int kind) {
        this.kind = kind;
        this.fragment = timeWorkedFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                TimeWorkedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.cancel();
                fragment.getViewModel().trimPendingItems();
                break;
            default:
                TimeWorkedFragment cancelFragment = this.fragment;
                Intrinsics.checkNotNullParameter(cancelFragment, "this$0");
                cancelFragment.getViewModel().clearPendingItems();
                dialog.cancel();
                break;
        }
    }
}
