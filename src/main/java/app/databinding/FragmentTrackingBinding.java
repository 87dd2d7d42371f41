/*
 * Gathers the tracking tab's views in public final fields. The map, the web view, the navigation
 * area and the direction and cancel buttons are passed in. The sibling, web-modal, event-action
 * and POS buttons are found by id under root.
 */
package app.databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;

import de.norvevio.mystaffpilot.R;

/** View binding of layout fragment_tracking (the tracking tab), filled by TrackingFragment. */
public final class FragmentTrackingBinding {
    public final ConstraintLayout root;
    public final Button googleMapsButton;
    public final Button appleMapsButton;
    public final Button wazeButton;
    public final Button cancelButton;
    public final LinearLayout directionButtons;
    public final MapView Map;
    public final LinearLayout navigationButton;
    public final WebView url;
    /** The switch to the other of today's appointments, the web-modal buttons and the event actions. */
    public final Button siblingButton;
    public final LinearLayout webModals;
    public final LinearLayout eventActions;
    public final Button posHomeButton;
    public final Button posSalesButton;

    /**
     * The parameter map is stored in the capitalised field Map. The five lookups at the end depend
     * only on root, so they must find their ids inside that ConstraintLayout. A missing id leaves
     * its field null.
     */
    public FragmentTrackingBinding(ConstraintLayout root, Button googleMapsButton, Button appleMapsButton, Button wazeButton,
            Button cancelButton, LinearLayout directionButtons, MapView map, LinearLayout navigationButton, WebView url) {
        this.root = root;
        this.googleMapsButton = googleMapsButton;
        this.appleMapsButton = appleMapsButton;
        this.wazeButton = wazeButton;
        this.cancelButton = cancelButton;
        this.directionButtons = directionButtons;
        this.Map = map;
        this.navigationButton = navigationButton;
        this.url = url;
        this.siblingButton = root.findViewById(R.id.SiblingButton);
        this.webModals = root.findViewById(R.id.WebModals);
        this.eventActions = root.findViewById(R.id.EventActions);
        this.posHomeButton = root.findViewById(R.id.PosHomeButton);
        this.posSalesButton = root.findViewById(R.id.PosSalesButton);
    }
}
