package de.norvevio.mystaffpilot.models.api

/**
 * @param sapId The SAP id.
 * @param samsungPowerSchoolLink The link to samsungs powerschool page.
 */
data class SamsungSpecificModel(
        val sapId: String,
        val samsungPowerSchoolLink: String
)
