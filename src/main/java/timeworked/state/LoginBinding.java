/*
 * One binding type with three ways to build it. The five-argument constructor takes every slot and
 * a kind, and treats first as the root. The three-argument constructor sets root separately and
 * uses kind 0. bind builds a kind 1 overlay binding from a view. root is a View or null, and the
 * other slots are untyped, so callers cast them according to the form that built them.
 */
package timeworked.state;

import android.view.View;

import com.google.android.gms.internal.measurement.ScriptValue;

import de.norvevio.mystaffpilot.R;

import views.TabViews;

/**
 * View binding shared by several screens' layouts. The five-slot form fills its views in order
 * (first is the root); the web page screen's form is (root, its loading overlay binding, its
 * WebView); bind(View) binds the loading overlay: first is its root, second its spinner.
 */
public final class LoginBinding {
    public final View root;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public LoginBinding(Object first, Object second, Object third, Object fourth, int kind) {
        // first must be a View or null, or this cast throws ClassCastException; in this form root
        // and first are the same object.
        this.root = (View) first;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /** Kind 6 of the shrunk, merged class: play-services-measurement's script evaluator (library-internal). */
    public LoginBinding(int kind) {
        this(null, null, null, null, kind);
    }

    public LoginBinding(View root, Object first, Object second) {
        this.root = root;
        this.first = first;
        this.second = second;
        // The slots after second stay null, and kind 0 marks this form.
        this.third = null;
        this.fourth = null;
        this.kind = 0;
    }

    /** The loading overlay (layout view_loading_overlay): first is its root, second its spinner. */
    public static LoginBinding bind(View view) {
        View spinner = view.findViewById(R.id.loadingSpinner);
        // findViewById gives null when the id is missing from the view's tree; this check turns
        // that into an exception naming the id, so a wrong layout fails here rather than later.
        if (spinner == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.loadingSpinner));
        }
        // Goes through the five-argument constructor, so the view becomes both root and first.
        return new LoginBinding(view, spinner, null, null, 1);
    }

    public View getRoot() {
        return root;
    }

    /** The measurement script evaluator's evaluation of a value in a scope (kind 6); not copied. */
    public ScriptValue evaluate(TabViews scope, ScriptValue value) {
        throw new UnsupportedOperationException("play-services-measurement's script evaluator is not copied");
    }
}
