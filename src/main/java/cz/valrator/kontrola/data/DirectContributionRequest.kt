/*
 * Holds the fields of a direct contribution: request token, donor details, amount as text and
 * privacy confirmation.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * occurrenceId defaults to null, so callers may omit it when building the request.
 */
data class DirectContributionRequest(
    @b_2("client_request_token")
    val clientRequestToken: String,
    @b_2("occurrence_id")
    val occurrenceId: String? = null,
    val amount: String,
    @b_2("donor_name")
    val donorName: String,
    @b_2("donor_email")
    val donorEmail: String,
    @b_2("privacy_confirmed")
    val privacyConfirmed: Boolean,
)
