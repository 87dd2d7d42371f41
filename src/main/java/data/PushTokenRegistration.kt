/*
 * Holds a server API client, built once from the base_url string resource, plus the Disposable of
 * the current call. The Disposable starts out already disposed, so disposing it before any call
 * does nothing.
 */
package data

import android.content.Context
import app.appointments.ApiClientFactory
import app.appointments.ServerApi
import de.norvevio.mystaffpilot.R
import io.reactivex.rxjava3.disposables.Disposable

/** The server calls that register and unregister this device's push token, with the running call. */
class PushTokenRegistration(@JvmField val context: Context) {
    val api: ServerApi = ApiClientFactory.createApi(context, context.getString(R.string.base_url))
    var disposable: Disposable = Disposable.disposed()
}
