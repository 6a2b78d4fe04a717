/*
 * Holds a revealed key and its token for a client ID; rotatedFromId defaults to null, so it may be
 * left out.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class IntegrationKeyRevealDto(
    @b_2("client_id") val clientId: String,
    val key: RevealedIntegrationKeyDto,
    val token: String,
    @b_2("rotated_from_id") val rotatedFromId: String? = null,
    @b_2("reveal_once") val revealOnce: Boolean,
)
