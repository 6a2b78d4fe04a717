/*
 * Carries one ride notice as immutable values: kind, severity, message, station, platform,
 * optional route and stop links, validity window and resolution details.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Timestamps stay unparsed strings; delayMinutes and validUntil are nullable yet have no default,
 * so callers must pass them, while route, stop and resolution fields fall back to null, false or
 * empty strings.
 */
data class RideNoticeDto(
    val id: String,
    val kind: String,
    @b_2("kind_label") val kindLabel: String,
    val severity: String,
    val message: String,
    @b_2("station_name") val stationName: String,
    val platform: String,
    @b_2("delay_minutes") val delayMinutes: Int?,
    @b_2("occurrence_route") val occurrenceRoute: Long? = null,
    @b_2("occurrence_route_label") val occurrenceRouteLabel: String? = null,
    @b_2("railml_stop") val railmlStop: Long? = null,
    @b_2("railml_stop_name") val railmlStopName: String? = null,
    @b_2("railml_stop_position") val railmlStopPosition: Int? = null,
    @b_2("auto_resolve_on_passage") val autoResolveOnPassage: Boolean = false,
    @b_2("valid_from") val validFrom: String,
    @b_2("valid_until") val validUntil: String?,
    @b_2("is_active") val isActive: Boolean,
    @b_2("created_by_name") val createdByName: String,
    @b_2("resolved_at") val resolvedAt: String?,
    @b_2("resolved_by_name") val resolvedByName: String?,
    @b_2("resolution_reason") val resolutionReason: String = "",
    @b_2("resolution_reason_label") val resolutionReasonLabel: String = "",
    @b_2("created_at") val createdAt: String,
    @b_2("updated_at") val updatedAt: String,
)
