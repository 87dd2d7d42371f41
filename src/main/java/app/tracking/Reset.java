/*
 * A shared, field-less MapState that keeps Object's identity equality.
 */
package app.tracking;

public final class Reset extends MapState {
    public static final Reset INSTANCE = new Reset();
}
