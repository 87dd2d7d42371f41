/*
 * Describes one menu entry with a numeric position, identifier, title and default URL.
 */
package de.norvevio.mystaffpilot.models.api

data class MenuItemModel(
    val position: Int,
    val identifier: String,
    val title: String,
    val defaultUrl: String
)
