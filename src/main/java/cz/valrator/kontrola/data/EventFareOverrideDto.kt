/*
 * Wraps an override payload together with its edit and configuration versions.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventFareOverrideDto(
    @b_2("edit_version") val editVersion: Long,
    @b_2("configuration_version") val configurationVersion: String,
    val payload: EventFareOverridePayloadDto
)
