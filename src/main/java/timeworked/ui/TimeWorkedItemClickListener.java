/*
 * Click listener that opens the pause URL of a captured TimeWorkedState in the fragment's context;
 * a null URL makes the click do nothing.
 */
package timeworked.ui;

import android.view.View;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TimeWorkedItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Captured at construction, so a click uses the URL from that snapshot even if the screen
     * state has since changed.
     */
    public final TimeWorkedState state;
    public final TimeWorkedFragment fragment;

    public TimeWorkedItemClickListener(TimeWorkedState timeWorkedState, TimeWorkedFragment timeWorkedFragment, int kind) {
        this.kind = kind;
        this.state = timeWorkedState;
        this.fragment = timeWorkedFragment;
    }

    @Override
    public final void onClick(View view) {
        // The kind value has no effect on the outcome; the default branch mirrors case 0 line for
        // line.
        switch (this.kind) {
            case 0:
                TimeWorkedState state = this.state;
                Intrinsics.checkNotNullParameter(state, "$this_apply");
                TimeWorkedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String pauseUrl = state.pauseUrl;
                if (pauseUrl != null) {
                    // requireContext throws if the fragment is no longer attached when the view is
                    // clicked.
                    TimeWorkedFragment.openUrl(fragment.requireContext(), pauseUrl, false);
                    break;
                }
                break;
            default:
                TimeWorkedState otherState = this.state;
                Intrinsics.checkNotNullParameter(otherState, "$this_apply");
                TimeWorkedFragment otherFragment = this.fragment;
                Intrinsics.checkNotNullParameter(otherFragment, "this$0");
                String otherPauseUrl = otherState.pauseUrl;
                if (otherPauseUrl != null) {
                    TimeWorkedFragment.openUrl(otherFragment.requireContext(), otherPauseUrl, false);
                    break;
                }
                break;
        }
    }
}
