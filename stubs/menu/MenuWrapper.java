package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/** Stub: an invented name for appcompat's MenuWrapperICS; it is the real class. */
public class MenuWrapper extends MenuWrapperICS {
    public MenuWrapper(Context context, CompatMenu menu) {
        super(context, menu);
    }
}
