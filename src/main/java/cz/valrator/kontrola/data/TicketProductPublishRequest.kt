/*
 * Request body carrying only the edit version the caller expects when publishing.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketProductPublishRequest(
    @b_2("expected_edit_version") val expectedEditVersion: Int,
)
