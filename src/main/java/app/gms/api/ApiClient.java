/*
 * Declares what a client for a Google Play services API offers: features, endpoint package and
 * minimum APK version, connection state and lifecycle, account and sign-in, scopes, the remote
 * service, and connection and failure callbacks.
 */
package app.gms.api;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Set;

public interface ApiClient {
    Feature[] getAvailableFeatures();

    String getEndpointPackageName();

    int getMinApkVersion();

    boolean isConnected();

    boolean isConnecting();

    void setAccountName(String name);

    boolean requiresSignIn();

    void connect();

    void disconnect();

    Set getScopes();

    void getRemoteService(IAccountAccessor iAccountAccessor, Set set);

    void registerConnectionCallbacks(ConnectionCallbacks connectionCallbacks);

    void registerFailureListener(OnFailureListener onFailureListener);
}
