/*
 * Turns broadcasts into a plain callback. Unregistering is left to whoever built it with a
 * context.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build

/**
 * A BroadcastReceiver that runs its listener on every broadcast it is registered for. Built with a
 * Context it registers itself for connectivity changes, so the listener runs when the network
 * comes back or goes.
 */
class EventReceiver() : BroadcastReceiver() {
    /**
     * Read at each broadcast, so it can be set or replaced after registration; while null,
     * broadcasts do nothing.
     */
    var listener: (() -> Unit)? = null

    @Suppress("DEPRECATION")
    constructor(context: Context) : this() {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED keeps other apps from
        // sending to this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.invoke()
    }
}
