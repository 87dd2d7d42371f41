/*
 * Holds a location's address, optional coordinates and geolocation-check settings; Gson
 * annotations map several properties to differently named JSON keys.
 */
package de.norvevio.mystaffpilot.models.api

import com.google.gson.annotations.SerializedName

data class JobLocationModel(
    val city: String,
    val name: String,
    val streetNumber: String,
    val country: String,
    val street: String,
    val zipCode: String,
    val lat: Double?,
    val long: Double?,
    @SerializedName("geolocation_min_distance") val radius: Int?,
    @SerializedName("is_geolocation_check_required") val isGeolocationCheckRequired: Boolean?,
    @SerializedName("url_geolocation_failed") val urlGeolocationFailed: String?,
    @SerializedName("display_debug_info")val displayDebugInfo: Boolean
)
