/*
 * Inflates the product selection layout and looks up its toolbar, search field and list once,
 * keeping them in fields for the activity.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import de.norvevio.mystaffpilot.R;

/**
 * View binding of activity_select_product.
 */
public final class ActivitySelectProductBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final EditText searchInput;
    public final RecyclerView recyclerView;

    /**
     * Each findViewById runs once here. If the layout has no view with one of these ids, that
     * field is left null.
     */
    private ActivitySelectProductBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.searchInput = rootView.findViewById(R.id.searchInput);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    public static ActivitySelectProductBinding inflate(LayoutInflater inflater) {
        // A null parent and false leave the root unattached, so the caller must install it as the
        // content view. The cast requires the layout's root to be a LinearLayout.
        return new ActivitySelectProductBinding((LinearLayout) inflater.inflate(R.layout.activity_select_product, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
