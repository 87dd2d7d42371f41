/*
 * Keeps the drawer menu's root, button, list and toolbar together as one object.
 */
package menubinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.gms.api.TitleHolder;

/** View binding of the drawer menu (layout fragment_main_menu); the toolbar is its title view. */
public final class FragmentMainMenuBinding extends TitleHolder {
    public final LinearLayout root;
    public final Button button;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public FragmentMainMenuBinding(LinearLayout root, Button button, RecyclerView recyclerView, Toolbar toolbar) {
        // Java runs super first, so TitleHolder receives the toolbar before this binding's own
        // fields are assigned.
        super(toolbar);
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
