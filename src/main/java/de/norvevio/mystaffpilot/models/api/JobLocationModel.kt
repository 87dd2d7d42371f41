package de.norvevio.mystaffpilot.models.api

import g3.b_2

/**
 * Coordinates, radius and the geolocation-check fields are all nullable and need a fallback when
 * absent; only displayDebugInfo is always present.
 */
data class JobLocationModel(
    val city: String,
    val name: String,
    val streetNumber: String,
    val country: String,
    val street: String,
    val zipCode: String,
    val lat: Double?,
    val long: Double?,
    @b_2("geolocation_min_distance") val radius: Int?,
    @b_2("is_geolocation_check_required") val isGeolocationCheckRequired: Boolean?,
    @b_2("url_geolocation_failed") val urlGeolocationFailed: String?,
    @b_2("display_debug_info")val displayDebugInfo: Boolean
)
