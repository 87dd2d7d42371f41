/*
 * Holds a choice's integer id, its value string and its title.
 */
package de.norvevio.mystaffpilot.models.api

data class ChoiceModel(
    val id: Int,
    val value: String,
    val title: String
)
