/*
 * Models an organization's published data (its id, name, freshness and events) from snake_case
 * JSON keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioPublishedDataDto(
    @SerializedName("organization_id") val organizationId: String,
    @SerializedName("organization_name") val organizationName: String,
    val freshness: String,
    val events: List<StudioPublishedEventDto> = emptyList(),
)
