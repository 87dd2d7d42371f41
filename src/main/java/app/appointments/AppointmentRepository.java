/*
 * Keeps a BehaviorSubject of network reachability for the life of the instance. The constructor
 * seeds it from the active network, then registers a callback that pushes later changes. Because
 * it is a BehaviorSubject, each new subscriber first receives the latest value.
 */
package app.appointments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * App-wide sources of the tracking screens, built once from the application context (Koin single).
 * connectionState tells whether a connected network is there; it starts with the current answer
 * and follows the system's network callbacks.
 */
public final class AppointmentRepository {
    public final Context context;

    public final BehaviorSubject<Boolean> connectionState;

    public AppointmentRepository(Context context) {
        // The application context outlives any activity, so the long-lived callback below holds no
        // screen.
        this.context = context.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, the state starts false and never changes, since no
        // callback is registered.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        this.connectionState = BehaviorSubject.createDefault(networkInfo != null && networkInfo.isConnected());
        if (connectivityManager != null) {
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            connectivityManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    connectionState.onNext(true);
                }

                @Override
                public void onLost(Network network) {
                    // Losing one network need not mean offline, so the active network is asked
                    // again. For example, dropping wifi while mobile data is connected still
                    // reports true.
                    NetworkInfo active = connectivityManager.getActiveNetworkInfo();
                    connectionState.onNext(active != null && active.isConnected());
                }
            });
        }
    }
}
