/*
 * Holds one shared C4.p_2, built with the argument 7, in a static field.
 */
package app.coroutines;

public abstract class FlowDefaults {
    public static final C4.p_2 fallback = new C4.p_2(7);
}
