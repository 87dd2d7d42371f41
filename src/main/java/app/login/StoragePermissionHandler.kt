/*
 * Checks and requests write storage permission for downloads, treating it as granted on any API
 * level above 28. A single shared instance is exposed at top level.
 */
package app.login

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The storage permission a download needs up to API 28 (request code 1112). */
class StoragePermissionHandler {
    fun hasWriteStoragePermission(activity: Activity): Boolean =
        Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun requestWriteStoragePermission(activity: Activity) {
        // The user's answer arrives in the activity's onRequestPermissionsResult under request
        // code 1112, which the activity has to check for.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1112)
    }
}

val storagePermissionHandler = StoragePermissionHandler()
