/*
 * Inflates the track-sale layout and hands its root, total text and submit button to
 * FormFieldHolder, so form code can drive them. The toolbar and content layout are kept here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.forms.FormFieldHolder;

import de.norvevio.mystaffpilot.R;

/**
 * View binding of activity_track_sale: the root takes the focus back from the fields, the total
 * text shows the price of the chosen quantity, the submit button records the sale.
 */
public final class ActivityTrackSaleBinding extends FormFieldHolder {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout contentLayout;

    private ActivityTrackSaleBinding(LinearLayout rootView) {
        // Java requires the super call first, so the total text and submit button are looked up
        // inline. They are cast to the types FormFieldHolder takes before any field of this class
        // is set.
        super(rootView, (TextView) rootView.findViewById(R.id.totalText), (Button) rootView.findViewById(R.id.submitButton));
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.contentLayout = rootView.findViewById(R.id.contentLayout);
    }

    public static ActivityTrackSaleBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent. The caller installs it as the content view, and
        // the root must be a LinearLayout for the cast to hold.
        return new ActivityTrackSaleBinding((LinearLayout) inflater.inflate(R.layout.activity_track_sale, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
