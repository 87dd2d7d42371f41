/*
 * Extension functions that hand a mailto: or tel: URL to the system as an implicit intent. Both go
 * through startView, which ignores the case where no app matches.
 */
package app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the mail app for a mailto: link of a web page. */
fun Activity.openEmailClient(url: String) = startView(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))

/** Opens the phone app's dialer for a tel: link of a web page. */
fun Activity.openDialer(url: String) = startView(Intent(Intent.ACTION_DIAL, Uri.parse(url)))

private fun Activity.startView(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // no app on the device handles the link
    }
}
