/*
 * Carries the minimum Android version number reported by the API.
 */
package de.norvevio.mystaffpilot.models.api

data class VersionCode(val minAndroidVersion: Int) {
}
