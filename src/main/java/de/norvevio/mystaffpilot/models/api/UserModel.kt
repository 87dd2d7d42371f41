/*
 * Holds the basic identity and contact fields of a user.
 */
package de.norvevio.mystaffpilot.models.api

data class UserModel(val firstName: String, val lastName: String, val id: Int, val email: String)
