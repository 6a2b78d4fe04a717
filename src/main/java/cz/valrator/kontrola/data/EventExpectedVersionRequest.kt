/*
 * Wraps the single expected version integer, which has no default value.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class EventExpectedVersionRequest(
    @b_2("expected_version")
    val expectedVersion: Int,
)
