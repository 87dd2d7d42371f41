/*
 * Holds typed references to the views of the time-worked bar, so callers need no lookups of their
 * own. inflate builds the layout through the given inflater and hands its root to the private
 * constructor, which finds each child once by id and keeps it in a final field; TimeWorkedFragment
 * keeps the result while its view exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import de.norvevio.mystaffpilot.R;

/** View binding of the time-worked bar (layout fragment_time_worked). */
public final class FragmentTimeWorkedBinding {
    public final View root;
    public final View timeWorkedLayout;
    public final TextView timeWorkerItemJobTitle;
    public final TextView appointmentState;
    public final ImageButton toggleAppointmentStateButton;
    public final ImageView iconTime;
    public final TextView bgItem;
    public final ImageView pauseIcon;
    public final TextView pauseTitle;
    public final TextView pauseSinceTitle;
    public final TextView pauseSummaryTitle;
    public final ImageButton pauseButton;

    /**
     * findViewById gives null for an id that is not in the inflated tree, so a field is null, not
     * an error, if the layout lacks that view.
     */
    private FragmentTimeWorkedBinding(View root) {
        this.root = root;
        this.timeWorkedLayout = root.findViewById(R.id.timeWorkedLayout);
        this.timeWorkerItemJobTitle = root.findViewById(R.id.timeWorkerItemJobTitle);
        this.appointmentState = root.findViewById(R.id.appointmentState);
        this.toggleAppointmentStateButton = root.findViewById(R.id.toggleAppointmentStateButton);
        this.iconTime = root.findViewById(R.id.iconTime);
        this.bgItem = root.findViewById(R.id.bgItem);
        this.pauseIcon = root.findViewById(R.id.pauseIcon);
        this.pauseTitle = root.findViewById(R.id.pauseTitle);
        this.pauseSinceTitle = root.findViewById(R.id.pauseSinceTitle);
        this.pauseSummaryTitle = root.findViewById(R.id.pauseSummaryTitle);
        this.pauseButton = root.findViewById(R.id.pauseButton);
    }

    /**
     * With attachToParent false the parent only supplies layout parameters; a fragment passes
     * false because the fragment manager attaches the view returned from onCreateView.
     */
    public static FragmentTimeWorkedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentTimeWorkedBinding(inflater.inflate(R.layout.fragment_time_worked, parent, attachToParent));
    }
}
