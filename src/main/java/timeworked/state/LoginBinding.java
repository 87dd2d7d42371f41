package timeworked.state;

import android.view.View;

/**
 * View binding shared by several screens' layouts, each filling its own views in order (first is
 * the root); bind(View) binds the loading overlay that those layouts include.
 */
public final class LoginBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public LoginBinding(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    public LoginBinding(Object first, Object second, Object third) {
        this(first, second, third, null, 0);
    }

    /** The loading overlay, whose root is the included view itself. */
    public static LoginBinding bind(View overlayRoot) {
        if (overlayRoot == null) {
            throw new NullPointerException("rootView");
        }
        return new LoginBinding(overlayRoot, null, null, null, 1);
    }

    public View getRoot() {
        return (View) first;
    }
}
