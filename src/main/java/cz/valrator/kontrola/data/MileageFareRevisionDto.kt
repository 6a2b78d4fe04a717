/*
 * Describes one named, numbered fare revision with its status, its edit and configuration
 * versions, and its per-category rates.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MileageFareRevisionDto(
    val id: String,
    val name: String,
    val revision: Int,
    val status: String,
    @b_2("edit_version") val editVersion: Long,
    @b_2("configuration_version") val configurationVersion: String,
    val rates: List<MileageFareRateDto> = emptyList()
)
