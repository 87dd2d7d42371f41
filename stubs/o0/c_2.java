package o0;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Stand-in for androidx.lifecycle CreationExtras under its shrunk name; holds the real extras. */
public final class c_2 {
    public final CreationExtras extras;

    public c_2(CreationExtras extras) {
        this.extras = extras;
    }
}
