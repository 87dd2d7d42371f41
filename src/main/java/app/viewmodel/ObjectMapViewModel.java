/*
 * Keeps a static pool object shared by all instances and a map owned by each view model; when the
 * view model is cleared, onCleared works through the map's backing array and count.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import d2.e_2;

import r.l_2;

import text.Strings;

public final class ObjectMapViewModel extends ViewModel {
    public static final e_2 pool = new e_2(16);
    public final l_2 map = new l_2();

    @Override
    public final void onCleared() {
        l_2 entries = this.map;
        int size = entries.q;
        if (size > 0) {
            Strings.checkElement(entries.p[0]);
            throw null;
        }
        Object[] values = entries.p;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        entries.q = 0;
    }
}
