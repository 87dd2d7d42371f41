/*
 * Immutable pair of a kind number and a root view; it does no view lookups of its own.
 */
package bindings;

import android.view.View;

/**
 * View binding of an included header row; kind tells the merged binding sites apart.
 */
public final class HeaderBinding {
    public final int kind;
    public final View root;

    public HeaderBinding(int kind, View root) {
        this.kind = kind;
        this.root = root;
    }
}
