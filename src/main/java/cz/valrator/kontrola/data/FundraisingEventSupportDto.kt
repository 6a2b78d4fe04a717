/*
 * Describes one event's fundraising support for a single organization, with flags for direct
 * support and for showing campaigns, plus the campaigns attached to it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The occurrence and source placement IDs may be null, and the campaigns list is empty unless one
 * is given.
 */
data class FundraisingEventSupportDto(
    @b_2("event_id") val eventId: String,
    @b_2("event_slug") val eventSlug: String,
    @b_2("event_title") val eventTitle: String,
    @b_2("occurrence_id") val occurrenceId: String? = null,
    val organization: FundraisingOrganizationDto,
    @b_2("direct_support_enabled") val directSupportEnabled: Boolean,
    @b_2("show_campaigns_enabled") val showCampaignsEnabled: Boolean,
    @b_2("source_placement_id") val sourcePlacementId: String? = null,
    val campaigns: List<FundraisingCampaignDto> = emptyList(),
)
