/*
 * Result of archiving, with the count of revoked tickets and a message.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedArchiveResponseDto(
    val archived: Boolean,
    @b_2("revoked_tickets") val revokedTickets: Int,
    val message: String,
)
