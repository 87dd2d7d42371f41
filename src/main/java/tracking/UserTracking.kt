/*
 * Stores or forgets the id of the user for each of the two usage reports, each under its own key
 * in one private preferences file.
 */
package tracking

import android.content.Context
import de.norvevio.mystaffpilot.models.api.UserModel

/**
 * The user that usage reports name (remote configuration and the handy tracking): set after login,
 * cleared (null) at logout. No reporting service is reachable here, so the user is kept in the
 * app's analytics preferences only.
 */
fun Context.trackUserWithRemoteConfig(user: UserModel?) = storeTrackedUser("remote_config_user", user)

fun Context.trackUserWithHandy(user: UserModel?) = storeTrackedUser("handy_user", user)

private fun Context.storeTrackedUser(key: String, user: UserModel?) {
    val preferences = getSharedPreferences("de.norvevio.mystaffpilot.tracking_user", Context.MODE_PRIVATE)
    // A null user removes the key; apply updates the in-memory preferences at once and writes to
    // disk in the background.
    if (user == null) {
        preferences.edit().remove(key).apply()
    } else {
        preferences.edit().putInt(key, user.id).apply()
    }
}
