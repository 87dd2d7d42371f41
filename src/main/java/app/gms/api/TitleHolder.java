/*
 * Base holder that keeps a single Toolbar reference, under the name titleView, for subclasses.
 */
package app.gms.api;

import androidx.appcompat.widget.Toolbar;

/** A screen binding whose toolbar shows a title set from a LiveData (O4.a_2 case 11). */
public class TitleHolder {
    public final Toolbar titleView;

    public TitleHolder(Toolbar titleView) {
        this.titleView = titleView;
    }
}
