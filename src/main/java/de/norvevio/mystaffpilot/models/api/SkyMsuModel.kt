/*
 * Immutable pairing of an integer appointment id with a string msuNumber.
 */
package de.norvevio.mystaffpilot.models.api

data class SkyMsuModel(
        val appointmentId: Int,
        val msuNumber: String
)
