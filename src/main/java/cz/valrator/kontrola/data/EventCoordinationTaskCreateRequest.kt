/*
 * Carries a new coordination task plus an expected version; only expectedVersion and title must be
 * given, and category falls back to "other".
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventCoordinationTaskCreateRequest(
    @b_2("expected_version") val expectedVersion: Int,
    @b_2("organizer_id") val organizerId: String? = null,
    val category: String = "other",
    val title: String,
    val description: String = "",
    @b_2("blocks_publication") val blocksPublication: Boolean = false,
)
