package styles;

/** Stub: an invented name for the library's R.styleable arrays; LAYOUT_PARAMS is CoordinatorLayout_Layout. */
public final class Styleables {
    public static final int[] LAYOUT_PARAMS = androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout;

    private Styleables() {
    }
}
