/*
 * A plain holder with public mutable fields, each null until something assigns it.
 */
package app.binding;

import android.view.View;

/** Views of the native appointment tab (layout fragment_tabs) that TabsFragment keeps. */
public final class TabViews {
    public View header;
    public View progress;
    public View welcomeText;
    public View pager;
}
