/*
 * Pairs a string value with its expiry, both kept as strings.
 */
package de.norvevio.mystaffpilot.models.api

data class ExpiringValueModel(
    val expires: String,
    val value: String
    )
