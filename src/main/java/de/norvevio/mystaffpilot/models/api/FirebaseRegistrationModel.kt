/*
 * Wraps one non-null registration identifier string under a snake_case property name.
 */
package de.norvevio.mystaffpilot.models.api

data class FirebaseRegistrationModel(
    val registration_id: String
)
