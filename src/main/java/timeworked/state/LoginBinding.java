package timeworked.state;

import android.view.View;

import de.norvevio.mystaffpilot.R;

/**
 * A view binding of two views under a root: the loading overlay (bind: root and its spinner) and
 * the web page screen (its loading overlay binding and its WebView).
 */
public final class LoginBinding {
    public final View root;
    public final Object first;
    public final Object second;

    public LoginBinding(View root, Object first, Object second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }

    /** The loading overlay (layout view_loading_overlay): first is its root, second its spinner. */
    public static LoginBinding bind(View view) {
        View spinner = view.findViewById(R.id.loadingSpinner);
        if (spinner == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.loadingSpinner));
        }
        return new LoginBinding(view, view, spinner);
    }
}
