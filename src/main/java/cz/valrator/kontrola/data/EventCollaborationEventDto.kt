/*
 * Carries the dashboard's event identity, owning organization, collaboration version and publish
 * flag, read from snake_case JSON keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventCollaborationEventDto(
    val id: String,
    val title: String,
    val organization: PublicCatalogOrganizationDto,
    @SerializedName("collaboration_version") val collaborationVersion: Int,
    @SerializedName("is_published") val isPublished: Boolean,
)
