/*
 * Looks up every view of the inflated web-screen layout once, in the private constructor, so all
 * fields can be final. inflate is the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.layout.CheckinBarBinding;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.views.TextViewMedium;

/**
 * View binding of the web screen (layout activity_web_view), written by hand: the header, the
 * WebView, the loading overlay, the offline container (offlineFragmentContainer, also
 * called fragmentContainer) and the check-in bar with its map (container, binding, title,
 * distanceText, label).
 */
public final class CheckinViewHolder {
    public final ConstraintLayout root;
    public final LoadingOverlay loadingOverlay;
    public final WebView webView;
    public final ImageView backIcon;
    public final TextView headerTitle;
    public final FragmentContainerView offlineFragmentContainer;
    public final FragmentContainerView fragmentContainer;
    public final LinearLayout container;
    public final CheckinBarBinding binding;
    public final TextViewMedium title;
    public final TextView distanceText;
    public final TextViewMedium label;

    private CheckinViewHolder(ConstraintLayout root) {
        this.root = root;
        // findViewById returns null for an id missing from the layout. For the overlay, that
        // throws NullPointerException right here; the other fields would just stay null.
        View overlay = root.findViewById(R.id.loadingOverlay);
        this.loadingOverlay = new LoadingOverlay(overlay, overlay.findViewById(R.id.loadingSpinner));
        this.webView = root.findViewById(R.id.webView);
        this.backIcon = root.findViewById(R.id.backIcon);
        this.headerTitle = root.findViewById(R.id.headerTitle);
        this.offlineFragmentContainer = root.findViewById(R.id.offlineFragment);
        // Both names hold the same view, so code using either one works on the same container.
        this.fragmentContainer = offlineFragmentContainer;
        this.container = root.findViewById(R.id.checkinContainer);
        // The check-in bar gets its own binding, yet the title, distance and label below are
        // looked up from the root. findViewById returns the first match, so their ids must be
        // unique in the whole layout.
        this.binding = new CheckinBarBinding(root.findViewById(R.id.checkinBar));
        this.title = root.findViewById(R.id.checkinTitle);
        this.distanceText = root.findViewById(R.id.distanceText);
        this.label = root.findViewById(R.id.checkinLabel);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CheckinViewHolder inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must attach the root
        // itself, for example as the content view.
        return new CheckinViewHolder((ConstraintLayout) inflater.inflate(R.layout.activity_web_view, null, false));
    }

    /** The included loading overlay: its root and spinner. */
    public static final class LoadingOverlay {
        public final View root;
        public final View loadingSpinner;

        public LoadingOverlay(View root, View loadingSpinner) {
            this.root = root;
            this.loadingSpinner = loadingSpinner;
        }
    }
}
