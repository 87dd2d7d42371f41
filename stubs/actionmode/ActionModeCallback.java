package actionmode;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import menu.CompatMenu;

/**
 * Stub: an invented name for appcompat's ActionMode.Callback, with the parameter types the
 * callback-wrapper copy declares; it is the real interface, each call handing on to the copy's.
 */
public interface ActionModeCallback extends ActionMode.Callback {
    boolean onCreateActionMode(CompatActionMode mode, CompatMenu menu);

    boolean onPrepareActionMode(CompatActionMode mode, Menu menu);

    boolean onActionItemClicked(CompatActionMode mode, MenuItem item);

    void onDestroyActionMode(CompatActionMode mode);

    @Override
    default boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Appcompat may pass any ActionMode and Menu here; these casts make any other type throw
        // ClassCastException.
        return onCreateActionMode((CompatActionMode) mode, (CompatMenu) menu);
    }

    @Override
    default boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return onPrepareActionMode((CompatActionMode) mode, menu);
    }

    @Override
    default boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return onActionItemClicked((CompatActionMode) mode, item);
    }

    @Override
    default void onDestroyActionMode(ActionMode mode) {
        onDestroyActionMode((CompatActionMode) mode);
    }
}
