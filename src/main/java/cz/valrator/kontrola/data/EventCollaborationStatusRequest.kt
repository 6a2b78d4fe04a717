/*
 * Carries a requested status together with the version the caller expects.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventCollaborationStatusRequest(
    @b_2("expected_version") val expectedVersion: Int,
    val status: String,
)
