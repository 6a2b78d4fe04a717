/*
 * Handoff record of six string fields, each tagged with a snake_case b_2 name; acceptedAt stays
 * unparsed text.
 */
package cz.valrator.kontrola.data

import Y4.b_2

internal data class StudioPosterHandoffDto(
    @b_2("handoff_id") val handoffId: String,
    @b_2("event_id") val eventId: String,
    @b_2("event_title") val eventTitle: String,
    @b_2("artifact_id") val artifactId: String,
    @b_2("revision_id") val revisionId: String,
    @b_2("accepted_at") val acceptedAt: String
)
