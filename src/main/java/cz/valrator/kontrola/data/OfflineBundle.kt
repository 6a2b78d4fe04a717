/*
 * Holds one ride's data for offline checking: the ride, its tickets, and optional validation
 * targets, entitlements, a minimum app version, and raw JSON objects for ticket trust and segment
 * data.
 */
package cz.valrator.kontrola.data

import Y4.b_2
import com.google.gson.JsonObject

/**
 * Only ride and tickets are required; the list fields default to empty but are nullable, so
 * readers must handle null.
 */
data class OfflineBundle(
    val ride: RideDto,
    @b_2("generated_at") val generatedAt: String? = null,
    val tickets: List<TicketDto>,
    @b_2("validation_targets") val validationTargets: List<FareValidationTargetDto>? = emptyList(),
    val entitlements: List<TicketEntitlementDto>? = emptyList(),
    @b_2("minimum_entitlement_app_version") val minimumEntitlementAppVersion: String? = null,
    @b_2("offline_ticket_trust") val offlineTicketTrust: JsonObject? = null,
    @b_2("ticket_scope") val ticketScope: String? = null,
    @b_2("segment_offline") val segmentOffline: JsonObject? = null,
)
