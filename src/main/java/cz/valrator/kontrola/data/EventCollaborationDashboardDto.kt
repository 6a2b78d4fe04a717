/*
 * Holds one event's collaboration dashboard as parsed from JSON: the event header, the caller's
 * access, optional map branding and read-only info, and lists of organizers, organization choices,
 * tasks, proposals, messages and preflight issues. Gson's SerializedName annotations map the
 * snake_case JSON keys onto these properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventCollaborationDashboardDto(
    val event: EventCollaborationEventDto,
    val access: EventCollaborationAccessDto,
    @SerializedName("map_branding") val mapBranding: EventMapBrandingDto? = null,
    @SerializedName("event_info") val eventInfo: EventReadOnlyInfoDto? = null,
    @SerializedName("partner_publications") private val partnerPublicationItems: List<PartnerEventPublicationDto>? = null,
    val organizers: List<EventOrganizerDto> = emptyList(),
    @SerializedName("organizer_organization_choices") val organizerOrganizationChoices: List<PublicCatalogOrganizationDto> = emptyList(),
    @SerializedName("preflight_issues") val preflightIssues: List<String> = emptyList(),
    val tasks: List<EventCoordinationTaskDto> = emptyList(),
    val proposals: List<EventChangeProposalDto> = emptyList(),
    val messages: List<EventCollaborationMessageDto> = emptyList(),
    @SerializedName("web_url") val webUrl: String = "",
) {
    /**
     * The backing list is private and nullable, so this getter turns a missing or null array into
     * an empty list and callers never handle null.
     */
    val partnerPublications: List<PartnerEventPublicationDto> get() = partnerPublicationItems.orEmpty()
}
