/*
 * Carries a public user's registration details and their privacy-consent flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicRegistrationRequest(
    @b_2("display_name") val displayName: String,
    val email: String,
    val phone: String,
    @b_2("privacy_consent") val privacyConsent: Boolean
)
