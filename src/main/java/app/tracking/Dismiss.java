/*
 * A shared, field-less UrlState that keeps Object's identity equality.
 */
package app.tracking;

public final class Dismiss extends UrlState {
    public static final Dismiss INSTANCE = new Dismiss();
}
