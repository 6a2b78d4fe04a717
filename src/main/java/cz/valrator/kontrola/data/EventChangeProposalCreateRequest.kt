/*
 * Holds a proposed event change with its expected version, optional organizer, target area and
 * description.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * targetArea defaults to "other" and organizerId to null when left out.
 */
data class EventChangeProposalCreateRequest(
    @b_2("expected_version")
    val expectedVersion: Int,
    @b_2("organizer_id")
    val organizerId: String? = null,
    @b_2("target_area")
    val targetArea: String = "other",
    val description: String,
)
