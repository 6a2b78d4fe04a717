/*
 * Holds the data for saving one volunteer opportunity, with its positions nested as a list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only eventId and closesAt are optional, and both default to null when omitted.
 */
data class VolunteerOpportunitySaveRequest(
    val kind: String,
    val status: String,
    @b_2("event_id") val eventId: String? = null,
    val title: String,
    val summary: String,
    val description: String,
    val region: String,
    val municipality: String,
    @b_2("closes_at") val closesAt: String? = null,
    val positions: List<VolunteerPositionSaveRequest>
)
