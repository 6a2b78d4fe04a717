/*
 * Holds a contact message's kind, sender, subject, body and consent flag, the values
 * publicOrganizationContactError checks.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicOrganizationContactRequest(
    val kind: String,
    val name: String,
    val email: String,
    val subject: String,
    val body: String,
    @b_2("privacy_consent") val privacyConsent: Boolean,
)
