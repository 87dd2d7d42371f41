/*
 * Describes a button that opens a URL, with its title and position.
 */
package de.norvevio.mystaffpilot.models.api

data class WebModalModel(val buttonTitle: String, val position: Int, val url: String)
