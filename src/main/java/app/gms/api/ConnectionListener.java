/*
 * Callback for a connection that becomes ready or reports a changed cause code.
 */
package app.gms.api;

public interface ConnectionListener {
    void onCauseChanged(int i);

    void onReady();
}
