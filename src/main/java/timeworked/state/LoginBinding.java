package timeworked.state;

import android.view.View;

/**
 * A view binding shared by several screens; kind tells them apart. Kind 10 is the sales tab:
 * root, primary = the add button, secondary = the header's binding, tertiary = the list.
 */
public final class LoginBinding {
    public final View root;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public LoginBinding(View root, Object primary, Object secondary, Object tertiary, int kind) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }
}
