/*
 * Holds a newsletter signup: name, email and phone strings plus separate privacy and marketing
 * consent flags, none defaulted.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicNewsletterSignupRequest(
    val name: String,
    val email: String,
    val phone: String,
    @b_2("privacy_consent") val privacyConsent: Boolean,
    @b_2("marketing_consent") val marketingConsent: Boolean,
)
