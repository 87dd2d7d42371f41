/*
 * Groups MenuItemModel entries into a section with its own position, identifier and title.
 */
package de.norvevio.mystaffpilot.models.api

data class MenuSectionModel(
    val position: Int,
    val identifier: String,
    val title: String,
    val items: List<MenuItemModel>
)
