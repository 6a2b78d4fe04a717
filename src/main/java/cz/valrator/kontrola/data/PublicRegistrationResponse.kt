/*
 * Holds the reply to a public registration: status, message and the next step.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicRegistrationResponse(
    val status: String,
    val message: String,
    @b_2("next_step") val nextStep: String,
)
