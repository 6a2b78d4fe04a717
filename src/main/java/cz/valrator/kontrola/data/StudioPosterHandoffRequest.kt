/*
 * Carries just the event id, tagged b_2 as event_id.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioPosterHandoffRequest(
    @b_2("event_id") val eventId: String
)
