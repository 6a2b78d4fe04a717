/*
 * Holds one event as Gson reads it, mapping snake_case JSON keys such as starts_at and
 * status_label onto properties and exposing organizers only through a non-null view.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedCollaborationEventDto(
    val id: String,
    val title: String,
    val slug: String,
    @SerializedName("starts_at")
    val startsAt: String,
    val status: String,
    @SerializedName("status_label")
    val statusLabel: String,
    val organization: PublicCatalogOrganizationDto,
    @SerializedName("organizers")
    private val organizerItems: List<EventOrganizerDto>? = null,
    @SerializedName("web_url")
    val webUrl: String = "",
    @SerializedName("collaboration_url")
    val collaborationUrl: String = "",
) {
    /**
     * Gson can leave the nullable backing list null when the organizers key is absent, so callers
     * get an empty list instead.
     */
    val organizers: List<EventOrganizerDto>
        get() = organizerItems.orEmpty()
}
