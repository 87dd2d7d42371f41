/*
 * Holds the views of the appointment group detail screen in final fields, so the activity reaches
 * its list, toolbar and title directly instead of looking them up itself.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import de.norvevio.mystaffpilot.views.TextViewMedium;

/**
 * View binding of activity_appointment_group_detail.
 */
public final class ActivityAppointmentGroupDetailBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextViewMedium titleView;

    /**
     * Takes every view ready-made and finds nothing itself, so the caller must pass views that
     * come from one inflated layout.
     */
    public ActivityAppointmentGroupDetailBinding(LinearLayout rootView, RecyclerView recyclerView, Toolbar toolbar, TextViewMedium titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
